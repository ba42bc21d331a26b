/*
 * Checks which activity class each show call opens and what the buttons on those screens do. The
 * calls without a suffix and the V2 calls open the v2 classes; the V1 calls open the v1 classes.
 * The button checks use screens built directly with Robolectric.
 */
package lc.lcsdk.lc;

import static lc.lcsdk.GameHelper.click;
import static lc.lcsdk.GameHelper.startGame;
import static lc.lcsdk.GameHelper.startedScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quadetra.strike.shoot.fire.fssc.MainActivity;

import java.util.Arrays;

import lc.lcsdk.AdsManagerMopub;
import lc.lcsdk.lc.v2.AdsExitLcV2;
import lc.lcsdk.lc.v2.LcAdsV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void houseAdOpensThePublishersStorePageAndCloses() {
        MainActivity game = startGame().get();
        // Drains the screens the start opened, such as a consent dialog, so only the three calls
        // below are counted.
        startedScreens(game);
        AdsManagerMopub.showAdsLc();
        AdsManagerMopub.showAdsLcV1();
        AdsManagerMopub.showAdsLcV2();
        assertEquals(Arrays.asList("lc.lcsdk.lc.v2.LcAdsV2", "lc.lcsdk.lc.v1.LcAds", "lc.lcsdk.lc.v2.LcAdsV2"), startedScreens(game));

        Activity houseAd = Robolectric.buildActivity(LcAdsV2.class).setup().get();
        click(houseAd, "More games");
        // The link is a market search for the publisher id read from the config.
        assertEquals(Arrays.asList("market://search?q=pub:YOUR_PUBLISHER_NAME"), startedScreens(houseAd));
        click(houseAd, "Close");
        assertTrue(houseAd.isFinishing());
    }

    @Test
    public void exitPromptEndsTheGameOnExitOnly() {
        MainActivity game = startGame().get();
        startedScreens(game);
        AdsManagerMopub.showAdsExitLc();
        AdsManagerMopub.showAdsExitLcV1();
        AdsManagerMopub.showAdsExitLcV2();
        assertEquals(Arrays.asList("lc.lcsdk.lc.v2.AdsExitLcV2", "lc.lcsdk.lc.v1.AdsExitLc", "lc.lcsdk.lc.v2.AdsExitLcV2"), startedScreens(game));

        Activity prompt = Robolectric.buildActivity(AdsExitLcV2.class).setup().get();
        click(prompt, "Cancel");
        assertTrue(prompt.isFinishing());
        // Cancel closes only the prompt, and the game keeps running.
        assertFalse(game.isFinishing());

        prompt = Robolectric.buildActivity(AdsExitLcV2.class).setup().get();
        click(prompt, "Exit");
        assertTrue(prompt.isFinishing());
        // Exit reaches the game through AdsManagerMopub.currentActivity, which holds the activity
        // from startGame.
        assertTrue(game.isFinishing());
    }
}
