// Stand-in for MoPub's Google Play Services adapter: only the settings that carry a Bundle of
// request extras (such as "npa") to the mediated network.
package com.mopub.mobileads;

import android.os.Bundle;

import com.mopub.common.MediationSettings;

public class GooglePlayServicesBanner {
    public static class GooglePlayServicesMediationSettings implements MediationSettings {
        private final Bundle bundle;

        public GooglePlayServicesMediationSettings(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public String toString() {
            return getClass().getName() + " " + bundle;
        }
    }
}
