// Stand-in for the consent platform's ConsentForm: the listener that hears the form is done.
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
