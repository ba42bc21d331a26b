/*
 * Wraps a single MoPub interstitial behind the AdLc interface. init creates the interstitial,
 * attaches this object as its listener and starts the first load. showInterstitial shows the ad
 * when it is ready, and dismissal starts a reload so the next call can find an ad. Banner and
 * reward calls report that nothing is available. The lifecycle methods pass the activity stored by
 * init on to MoPub, so init must run before them.
 */
package lc.lcsdk.ads.network;

import android.app.Activity;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubAd extends AdLc implements MoPubInterstitial.InterstitialAdListener {

    /**
     * Set only in init, so show, reload and destroy calls need init to have run first.
     */
    private MoPubInterstitial mInterstitial;
    @Override
    public void init(Activity context) {
        this.context = context;
        String fullad_id = "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID";

        mInterstitial = new MoPubInterstitial(context, fullad_id);
        mInterstitial.setInterstitialAdListener(this);
        // Loading starts at once so that an ad may be ready by the first showInterstitial call.
        mInterstitial.load();
    }

    @Override
    public boolean showInterstitial() {

        if(mInterstitial.isReady()){
            mInterstitial.show();
            return true;
        }
        // On a miss this requests a load, so a failed load is tried again.
        mInterstitial.load();
        return false;
    }

    @Override
    public boolean showBanner() {
        // This class offers no banner or reward ads, so these methods return false and hideBanner
        // does nothing.
        return false;
    }

    @Override
    public void hideBanner() {

    }

    @Override
    public boolean showReward() {
        return false;
    }

    @Override
    public boolean hasRewardAds() {
        return false;
    }

    @Override
    public void onStart() {
        MoPub.onStart(context);
    }

    @Override
    public void onResume() {
        MoPub.onResume(context);
    }

    @Override
    public void onPause() {
        MoPub.onPause(context);
    }

    @Override
    public void onStop() {
        MoPub.onStop(context);
    }

    @Override
    public void onDestroy() {
        // The interstitial is released before the destroy event is passed to MoPub.
        mInterstitial.destroy();
        MoPub.onDestroy(context);
    }

    @Override
    public void onBackPressed() {
        MoPub.onBackPressed(context);
    }

    @Override
    public void onRestart() {
        MoPub.onRestart(context);
    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Reloading on dismiss replaces the ad just shown, so a later showInterstitial does not
        // have to start from an empty state.
        mInterstitial.load();
    }
}
