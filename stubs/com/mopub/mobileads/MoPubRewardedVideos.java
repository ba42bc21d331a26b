// Stand-in for the MoPub SDK's rewarded videos: a load fills later, on the main thread; a show
// reports started, completed with a reward, then closed, and the video must be loaded again.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads here always succeed with no network request, and a show reports started, completed and
 * closed at once; the MoPub SDK instead fetches real ads, can fail, and plays video.
 */
public class MoPubRewardedVideos {
    private static final Set<String> loaded = new HashSet<String>();
    private static MoPubRewardedVideoListener rewardedVideoListener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo(final String adUnitId) {
        Log.d("MoPub", "loadRewardedVideo " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded.add(adUnitId);
                rewardedVideoListener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return loaded.contains(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId) {
        if (!loaded.remove(adUnitId)) return;
        Log.d("MoPub", "showRewardedVideo " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                rewardedVideoListener.onRewardedVideoStarted(adUnitId);
                rewardedVideoListener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                rewardedVideoListener.onRewardedVideoClosed(adUnitId);
            }
        });
    }
}
