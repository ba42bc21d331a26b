package lc.lcsdk;

import static lc.lcsdk.GameHelper.banner;
import static lc.lcsdk.GameHelper.idle;
import static lc.lcsdk.GameHelper.logs;
import static lc.lcsdk.GameHelper.startGame;
import static lc.lcsdk.GameHelper.startedScreens;

import android.view.View;

import com.quadetra.strike.shoot.fire.fssc.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The example that the README's start command runs: it plays the game's part on Robolectric and
 * prints what came back. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        MainActivity game = startGame().get();
        idle();
        AdsManagerMopub.displayBanner();
        AdsManagerMopub.showInterstitialAd();
        AdsManagerMopub.showRewardedVideoAd();
        idle();

        System.out.println("Messages the game received: " + logs("Unity"));
        System.out.println("Banner: " + (banner(game).getVisibility() == View.VISIBLE ? "visible" : "hidden")
                + ", " + banner(game).getChildCount() + " ad shown");
        System.out.println("Screens opened: " + startedScreens(game));
    }
}
