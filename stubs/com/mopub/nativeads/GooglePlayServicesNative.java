// Stand-in for MoPub's Google Play Services adapter: its settings are the banner adapter's.
package com.mopub.nativeads;

import android.os.Bundle;

import com.mopub.mobileads.GooglePlayServicesBanner;

public class GooglePlayServicesNative {
    public static class GooglePlayServicesMediationSettings
            extends GooglePlayServicesBanner.GooglePlayServicesMediationSettings {
        public GooglePlayServicesMediationSettings(Bundle bundle) {
            super(bundle);
        }
    }
}
