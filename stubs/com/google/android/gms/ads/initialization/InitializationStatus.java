// Stand-in for AdMob's InitializationStatus: initialisation is done.
package com.google.android.gms.ads.initialization;

/**
 * No adapter statuses, unlike AdMob.
 */
public class InitializationStatus {
}
