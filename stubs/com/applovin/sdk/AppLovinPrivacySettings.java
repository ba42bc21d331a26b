// Stand-in for the AppLovin SDK, the ad network that MoPub mediates to: only the consent call.
// It writes what it got to Android's log under the tag "AppLovin".
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        Log.d("AppLovin", "setHasUserConsent " + hasUserConsent);
    }
}
