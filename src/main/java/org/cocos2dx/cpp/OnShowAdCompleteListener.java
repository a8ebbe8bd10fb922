/*
 * No-argument callback that AppOpenAdManager calls when a show attempt ends.
 */
package org.cocos2dx.cpp;

/**
 * Hears that an app-open ad is done: dismissed, failed to show, or none was there to show.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
