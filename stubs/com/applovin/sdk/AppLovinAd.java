// Stand-in for an AppLovin ad: a loaded ad, ready to show once.
package com.applovin.sdk;

public class AppLovinAd {
}
