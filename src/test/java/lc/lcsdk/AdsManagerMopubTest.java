/*
 * Checks AdsManagerMopub against the MoPub stubs: config loading, banner placement and show/hide,
 * interstitials and rewarded videos with and without a loaded ad, and lifecycle forwarding. The
 * stubs post their callbacks to the main looper. idle() therefore marks the point where an ad has
 * loaded or a show has finished, and any call before it sees nothing loaded.
 */
package lc.lcsdk;

import static lc.lcsdk.GameHelper.banner;
import static lc.lcsdk.GameHelper.idle;
import static lc.lcsdk.GameHelper.logs;
import static lc.lcsdk.GameHelper.startGame;
import static lc.lcsdk.GameHelper.startedScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;
import com.quadetra.strike.shoot.fire.fssc.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.network.MopubAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerMopubTest {

    @Test
    public void startReadsTheConfigAndShowsTheBannerAtTheBottom() {
        MainActivity game = startGame().get();
        // Both values come from the test config: the publisher name and a weight of 90 for AdMob.
        assertEquals("YOUR_PUBLISHER_NAME", AdsId.publicId);
        assertEquals(90, AdsManagerMopub.admobWeight);
        MoPubView banner = banner(game);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // The banner view is placed at once but stays empty until the posted callbacks run; idle()
        // gives it one child.
        assertEquals(0, banner.getChildCount());

        idle();
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void displayBannerAsksForABannerUntilOneArrivesAndHideBannerHidesIt() {
        MainActivity game = startGame().get();
        AdsManagerMopub.displayBanner();
        // Called before idle(), when no banner has arrived, displayBanner asks MoPub to load one.
        assertTrue(logs("MoPub").contains("MoPubView.loadAd YOUR_MOPUB_BANNER_AD_UNIT_ID"));

        AdsManagerMopub.hideBanner();
        // The hidden state is checked only after idle() has run the posted work.
        idle();
        assertEquals(View.GONE, banner(game).getVisibility());
        AdsManagerMopub.displayBanner();
        // Showing a hidden banner takes effect without waiting for idle().
        assertEquals(View.VISIBLE, banner(game).getVisibility());
    }

    @Test
    public void interstitialShowsWhenReadyElseTellsTheGameAndOpensTheHouseAd() {
        MainActivity game = startGame().get();
        startedScreens(game);
        // Nothing is loaded yet, so the Only variant opens no screen, while showInterstitialAd
        // falls back to LcAdsV2. Both calls send NotAdmobFull, which is why two messages are
        // expected.
        AdsManagerMopub.showInterstitialAdOnly();
        assertEquals(Collections.emptyList(), startedScreens(game));
        AdsManagerMopub.showInterstitialAd();
        assertEquals(Arrays.asList("lc.lcsdk.lc.v2.LcAdsV2"), startedScreens(game));
        assertEquals(Arrays.asList("AdsManager.OnAdsMessage(NotAdmobFull)", "AdsManager.OnAdsMessage(NotAdmobFull)"), logs("Unity"));

        // Each show uses up the loaded ad. The idle() between the two shows lets the next load
        // fill, so both find an ad ready.
        idle();
        AdsManagerMopub.showInterstitialAd();
        idle();
        AdsManagerMopub.showInterstitialAdOnly();
        idle();
        // With an ad ready, neither call opens the house ad, and each one reports AdmobFullOpened.
        assertEquals(Collections.emptyList(), startedScreens(game));
        assertEquals(2, Collections.frequency(logs("Unity"), "AdsManager.OnAdsMessage(AdmobFullOpened)"));
    }

    @Test
    public void interstitialOnlyNetworkLoadsTheNextOneAfterEachShow() {
        // Drives MopubAd directly, without AdsManagerMopub picking a network by weight.
        MopubAd network = new MopubAd();
        network.init(startGame().get());
        idle();
        assertTrue(network.showInterstitial());
        idle();
        assertTrue(network.showInterstitial());
    }

    @Test
    public void rewardedVideoRewardsTheGameWhenLoadedElseSaysSoAndLoadsOne() {
        startGame();
        idle();
        assertTrue(AdsManagerMopub.hasRewardAds());
        // The first call uses the loaded video. The second finds none, so it shows the toast and
        // starts a new load.
        AdsManagerMopub.showRewardedVideoAd();
        AdsManagerMopub.showRewardedVideoAdOnly();
        assertEquals("No Reward Ad.", ShadowToast.getTextOfLatestToast());
        assertFalse(AdsManagerMopub.hasRewardAds());

        // Running the posted work delivers one reward message, for the first show, and fills the
        // new load.
        idle();
        assertEquals(Arrays.asList("AdsManager.OnAdsMessage(AdmobReward)"), logs("Unity"));
        assertTrue(AdsManagerMopub.hasRewardAds());
    }

    @Test
    public void lifecycleReachesMoPub() {
        ActivityController<MainActivity> game = startGame();
        // The back press is called on the activity itself, between the two pause/stop runs.
        game.pause().stop().restart().resume();
        game.get().onBackPressed();
        game.pause().stop().destroy();
        // containsAll ignores order and repeats, so pause and stop, which run twice, need to
        // appear only once.
        assertTrue(logs("MoPub").containsAll(Arrays.asList("onCreate MainActivity", "onStart MainActivity",
                "onResume MainActivity", "onPause MainActivity", "onStop MainActivity", "onRestart MainActivity",
                "onBackPressed MainActivity", "onDestroy MainActivity")));
    }
}
