// Stand-in for the MoPub SDK: only what this project calls.
package com.mopub.common;

import java.util.Arrays;

public class SdkConfiguration {
    private final String adUnitId;
    private final MediationSettings[] mediationSettings;

    private SdkConfiguration(String adUnitId, MediationSettings[] mediationSettings) {
        this.adUnitId = adUnitId;
        this.mediationSettings = mediationSettings;
    }

    @Override
    public String toString() {
        return adUnitId + " mediationSettings=" + Arrays.toString(mediationSettings);
    }

    public static class Builder {
        private final String adUnitId;
        private MediationSettings[] mediationSettings = new MediationSettings[0];

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withMediationSettings(MediationSettings... mediationSettings) {
            this.mediationSettings = mediationSettings;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId, mediationSettings);
        }
    }
}
