package lc.lcsdk.mopub.mediation;

import android.app.Activity;

import com.admob.eu.consent.AdMobEUConsent;
import com.applovin.sdk.AppLovinPrivacySettings;

import lc.lcsdk.LogLc;
import lc.lcsdk.ads.mediation.AdMediationLc;

/**
 * AppLovin, which MoPub mediates to. It is told the user's consent choice.
 */
public class ApplovinMopubLc extends AdMediationLc {

    @Override
    public void Init(Activity activity) {
        boolean hasUserConsent = !AdMobEUConsent.isShowNonPersonalizedAdRequests;
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, activity);
        LogLc.Log("AppLovin hasUserConsent:" + hasUserConsent);
    }
}
