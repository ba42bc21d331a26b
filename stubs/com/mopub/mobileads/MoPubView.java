// Stand-in for the MoPub SDK's banner view: a load fills later, on the main thread, with a plain
// placeholder that names the ad unit.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Loads here always fill with a yellow text view naming the ad unit and never report failure; the
 * MoPub SDK requests a real ad over the network and can fail.
 */
public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener bannerAdListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void loadAd() {
        Log.d("MoPub", "MoPubView.loadAd " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText("Ad: " + adUnitId);
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.YELLOW);
                ad.setPadding(24, 24, 24, 24);
                addView(ad);
                bannerAdListener.onBannerLoaded(MoPubView.this);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
