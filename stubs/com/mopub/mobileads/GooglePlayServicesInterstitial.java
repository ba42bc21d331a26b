// Stand-in for MoPub's Google Play Services adapter: its settings are the banner adapter's.
package com.mopub.mobileads;

import android.os.Bundle;

public class GooglePlayServicesInterstitial {
    public static class GooglePlayServicesMediationSettings
            extends GooglePlayServicesBanner.GooglePlayServicesMediationSettings {
        public GooglePlayServicesMediationSettings(Bundle bundle) {
            super(bundle);
        }
    }
}
