package lc.lcsdk.ads.network;

import android.app.Activity;

/**
 * An ad network. AdsManagerMopub picks one by weight and calls it from the UI thread.
 */
public abstract class AdLc {

    public int weight;

    protected Activity context;

    public abstract void init(Activity context);

    /** Returns true when an interstitial is shown. */
    public abstract boolean showInterstitial();

    /** Returns true when a banner is shown. */
    public abstract boolean showBanner();

    public abstract void hideBanner();

    /** Returns true when a rewarded video is shown. */
    public abstract boolean showReward();

    public abstract boolean hasRewardAds();

    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onBackPressed();
}
