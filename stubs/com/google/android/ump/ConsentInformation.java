// Stand-in for the consent platform's ConsentInformation: an update answers later on the main
// looper; consent is not required, so once an update has answered ads may be requested, and that
// is remembered for the next launch.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentInformation {
    /** A test's own call sets this: the next update fails (no answer from the consent server). */
    public static boolean failNextUpdate;

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failNextUpdate) {
                failNextUpdate = false;
                failure.onConsentInfoUpdateFailure(new FormError(2, "No answer from the consent server."));
                return;
            }
            // Parameters and region are ignored, so every answered update allows ads, where the
            // platform may first need consent.
            preferences.edit().putBoolean("canRequestAds", true).apply();
            Log.i("UserMessagingPlatform", "Consent info updated: consent not required, ads may be requested");
            success.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return preferences.getBoolean("canRequestAds", false);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Fixed here; the platform also has UNKNOWN and answers by the user's region.
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
