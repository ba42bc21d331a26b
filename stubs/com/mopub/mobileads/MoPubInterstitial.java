// Stand-in for the MoPub SDK's interstitial: a load fills later, on the main thread; a show
// reports shown, then dismissed, and the ad must be loaded again.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener interstitialAdListener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    public void load() {
        Log.d("MoPub", "MoPubInterstitial.load " + adUnitId);
        // Every load in this stub fills on the next main-thread turn; the real SDK may fail
        // instead.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                interstitialAdListener.onInterstitialLoaded(MoPubInterstitial.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        Log.d("MoPub", "MoPubInterstitial.show " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                interstitialAdListener.onInterstitialShown(MoPubInterstitial.this);
                // The stub reports dismissal right after showing; the real SDK reports it only
                // when the user closes the ad.
                interstitialAdListener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
    }
}
