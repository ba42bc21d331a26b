/*
 * Runs MoPub banner, interstitial and rewarded video ads for one activity. init stores the
 * activity and starts SDK initialization, adding an "npa" bundle for the Google Play Services
 * adapters when the AdMobEUConsent flag is set. It then attaches the banner view, creates the
 * interstitial and registers the reward listener. When the SDK reports that initialization is
 * finished, all three formats are loaded. The flags bBannerLoaded, bRewardVideoLoaded and
 * bShowBanner are written by ad callbacks and read by the show and has methods. Each show method
 * starts a load when nothing is ready.
 */
package lc.lcsdk.mopub.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.admob.eu.consent.AdMobEUConsent;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.GooglePlayServicesRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.GooglePlayServicesNative;

import java.util.Set;

import lc.lcsdk.LogLc;
import lc.lcsdk.UnitySendMsg;
import lc.lcsdk.ads.network.AdLc;

public class MopubLc extends AdLc implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener {

    /**
     * Activity given to init; it hosts the banner view and the toast and is passed on every
     * lifecycle call.
     */
    private Activity context;
    private MoPubView moPubView;
    private MoPubInterstitial mInterstitial;
    private MoPubRewardedVideoListener rewardedVideoListener;

    /**
     * Public static ad unit ids. banner is also the SDK configuration id. loadBanner and the
     * reward calls read their id on every call, but fullads is read only in init.
     */
    public static String banner = "YOUR_MOPUB_BANNER_AD_UNIT_ID";
    public static String fullads = "YOUR_MOPUB_FULLSCREEN_AD_UNIT_ID";
    public static String reward = "YOUR_MOPUB_REWARD_AD_UNIT_ID";

    /**
     * Set by the banner callbacks; showBanner makes the view visible only once this is true.
     */
    private boolean bBannerLoaded = false;
    /**
     * Cached rewarded state for hasRewardAds, written by the load callbacks and by
     * loadRewardedVideoAd.
     */
    private boolean bRewardVideoLoaded = false;
    /**
     * Requested visibility, visible by default; onBannerLoaded uses it to decide whether a new
     * banner is shown or hidden.
     */
    private boolean bShowBanner = true;

    public MopubLc(){

    }


    public void init(Activity context){

        this.context = context;

        MoPub.onCreate(this.context);
        // Both branches use initBannerSdkListener, so no ad format loads until SDK initialization
        // finishes.
        if (AdMobEUConsent.isShowNonPersonalizedAdRequests) {
            initMopubNpa(context);
        } else {
            initMopub(context);
        }

        // The view is attached to the activity before any ad loads, so later visibility changes
        // act on a view that is already in the layout.
        moPubView = new MoPubView(this.context);
        moPubView.setAdUnitId(banner);
        moPubView.setBannerAdListener(this);
        addContentView();
        LogLc.Log("Create Banner View");

        mInterstitial = new MoPubInterstitial(this.context, fullads);
        mInterstitial.setInterstitialAdListener(this);
        LogLc.Log("Create InterstitialAd");

        // A single listener registered through the static MoPubRewardedVideos setter receives the
        // rewarded events.
        rewardedVideoListener = new MoPubRewardedVideoListener() {

            public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
                bRewardVideoLoaded = true;
            }

            @Override
            public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                bRewardVideoLoaded = false;
            }

            @Override
            public void onRewardedVideoStarted(@NonNull String adUnitId) {
                // A reload is requested as soon as playback starts; loadRewardedVideoAd only loads
                // when the unit has no video.
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
            }

            @Override
            public void onRewardedVideoClicked(@NonNull String adUnitId) {
            }

            @Override
            public void onRewardedVideoClosed(@NonNull String adUnitId) {
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, MoPubReward moPubReward) {
                // Completion, not closing, sends the "AdmobReward" message; closing only reloads.
                new UnitySendMsg().Send("AdmobReward");
            }
        };

        MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoListener);
    }

    private void initMopub(Activity activity){
        MoPub.initializeSdk(activity,
                new SdkConfiguration.Builder(banner)
                        .build(),
                initBannerSdkListener());
    }
    private void initMopubNpa(Activity activity){
        Bundle bundle = new Bundle();
        bundle.putString("npa", "1");
        // The same bundle goes to the banner, interstitial, rewarded video and native adapter
        // settings, so each of them receives npa=1.
        MoPub.initializeSdk(activity,
                new SdkConfiguration.Builder(banner)
                        .withMediationSettings(
                                new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(bundle),
                                new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(bundle),
                                new GooglePlayServicesRewardedVideo.GooglePlayServicesMediationSettings(bundle),
                                new GooglePlayServicesNative.GooglePlayServicesMediationSettings(bundle))
                        .build(),
                initBannerSdkListener());
    }

    /**
     * Both init paths use this listener, which loads banner, interstitial and rewarded video in
     * that order.
     */
    private SdkInitializationListener initBannerSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /**
                 * The MoPub SDK is initialized and we are ready to load an ad.
                 */
                /** for banner */
                loadBanner();
                /** for interstitial ad */
                loadInterstitialAd();
                /** for reward ad */
                loadRewardedVideoAd();
            }
        };
    }
    private SdkInitializationListener initFullScreenSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /**
                 * The MoPub SDK is initialized and we are ready to load an ad.
                 */
                loadInterstitialAd();
            }
        };
    }
    private SdkInitializationListener initRewardSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /**
                 * The MoPub SDK is initialized and we are ready to load an ad.
                 */
                loadRewardedVideoAd();
            }
        };
    }

    public boolean showBanner(){

        // Returns false if init has not yet created the view.
        if(moPubView == null) return false;

        // Example: a first call before any load has finished starts loadBanner and returns false.
        // If bShowBanner is still true when onBannerLoaded fires, it calls showBanner again, and
        // this time the view becomes visible.
        if(!bBannerLoaded){
            loadBanner();
            return false;
        }

        bShowBanner = true;
        moPubView.setVisibility(View.VISIBLE);
        return true;
    }
    public void hideBanner(){
        bShowBanner = false;
        // GONE takes the banner out of the layout, and the cleared flag stops the next load from
        // showing it again.
        moPubView.setVisibility(View.GONE);
    }

    public void loadBanner(){
        moPubView.setAdUnitId(banner);
        moPubView.loadAd();
    }

    private void addContentView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Wrap-content size with bottom and horizontal-center gravity places the banner at the
        // bottom middle of the activity content.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        context.addContentView(moPubView, params);
    }
    @Override
    public void onBannerLoaded(MoPubView banner) {

        bBannerLoaded = true;

        // After each load, visibility follows the last request that reached the flag.
        if(bShowBanner) showBanner();
        else hideBanner();
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // A failed load only clears the flag; the next showBanner call starts another load.
        bBannerLoaded = false;
    }

    @Override
    public void onBannerClicked(MoPubView banner) {

    }

    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }


    public boolean showInterstitial(){
        if(mInterstitial.isReady()){
            mInterstitial.show();
            LogLc.Log("Show InterstitialAd");
            return true;
        }

        loadInterstitialAd();
        return false;
    }
    private void loadInterstitialAd(){
        // The isReady guard keeps a second load from replacing an ad that is already ready,
        // because this is called from init, from show misses, and from the shown and dismissed
        // events.
        if(!mInterstitial.isReady()) {
            mInterstitial.load();
            LogLc.Log("Load InterstitialAd");
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        // The opening is reported when the ad is shown, not when it is dismissed.
        new UnitySendMsg().Send("AdmobFullOpened");
        LogLc.Log("Opened InterstitialAd");
        loadInterstitialAd();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        loadInterstitialAd();
    }

    public boolean showReward(){

        // Availability is asked of MoPubRewardedVideos directly, not read from bRewardVideoLoaded.
        if(MoPubRewardedVideos.hasRewardedVideo(reward)){
            MoPubRewardedVideos.showRewardedVideo(reward);
            LogLc.Log("Show RewardedVideoAd");
            return true;
        }
        // On a miss the user sees a long toast, a load starts and the method returns false.
        Toast.makeText(context, "No Reward Ad.", Toast.LENGTH_LONG).show();

        loadRewardedVideoAd();
        return false;
    }
     public void loadRewardedVideoAd(){

         // Keeps the flag in step with the SDK. An existing video sets it true and nothing loads.
         // Otherwise it is cleared and a load is requested, and onRewardedVideoLoadSuccess sets it
         // later.
         if(!MoPubRewardedVideos.hasRewardedVideo(reward)) {
             bRewardVideoLoaded = false;
             MoPubRewardedVideos.loadRewardedVideo(reward);
         }
         else
             bRewardVideoLoaded = true;

    }

    public boolean hasRewardAds(){
        // This is the cached flag, so it can lag behind the SDK between a load request and its
        // callback.
        return bRewardVideoLoaded;
    }


    @Override
    public void onStart() {
        MoPub.onStart(context);
    }
    public void onRestart() {
        MoPub.onRestart(context);
    }
    public void onStop() {
        MoPub.onStop(context);
    }


    public void onDestroy() {
        // Both the banner view and the interstitial are created in init, so that call must have
        // come first.
        moPubView.destroy();
        mInterstitial.destroy();
        MoPub.onDestroy(context);
    }
    public void onBackPressed() {
        MoPub.onBackPressed(context);
    }
    public void onPause() {
        MoPub.onPause(context);
    }
    public void onResume() {
        MoPub.onResume(context);
    }

}
