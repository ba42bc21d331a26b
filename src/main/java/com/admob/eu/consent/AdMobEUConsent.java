package com.admob.eu.consent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import lc.lcsdk.AdsManagerMopub;

/**
 * Keeps the user's choice between personalised and non-personalised ads on the device.
 */
public class AdMobEUConsent {
    private static final String PREFS = "eu_consent";
    private static final String KEY_NPA = "npa";

    /** True when the user chose non-personalised ads. MopubLc reads it in init. */
    public static boolean isShowNonPersonalizedAdRequests = false;

    private Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    /** Takes the stored choice, or opens the consent screen when there is none. */
    public void checkConsentStatus() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.contains(KEY_NPA)) {
            isShowNonPersonalizedAdRequests = prefs.getBoolean(KEY_NPA, false);
        } else {
            AdsManagerMopub.showConsentDialog();
        }
    }

    /** Stores the choice, replacing an earlier one. */
    public static void setNonPersonalized(Context context, boolean nonPersonalized) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_NPA, nonPersonalized).apply();
        isShowNonPersonalizedAdRequests = nonPersonalized;
    }
}
