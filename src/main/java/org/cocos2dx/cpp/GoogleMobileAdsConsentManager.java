/*
 * Wraps the consent information that UMP gives for one context. gatherConsent refreshes it and, on
 * success, loads and shows the consent form only if one is required, then reports the outcome
 * through the listener. canRequestAds and isPrivacyOptionsRequired read the state that gathering
 * leaves behind.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent for ads through Google's consent platform.
 */
public final class GoogleMobileAdsConsentManager {
    private final ConsentInformation consentInformation;

    /** Hears that consent gathering is done, with the form error or null. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    private GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Each call makes a new manager; nothing is cached here.
        return new GoogleMobileAdsConsentManager(context);
    }

    /** Updates the consent information, then shows the consent form where it is required. */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // The update's failure and the form step's result both reach the same listener, with a
        // FormError on failure and null otherwise.
        consentInformation.requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        // Compares with REQUIRED only, so a status that is unknown or not required gives false.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
