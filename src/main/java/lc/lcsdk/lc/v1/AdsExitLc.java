/*
 * Exit finishes both the game activity and the prompt, and Cancel closes only the prompt. A "More
 * games" button opens the publisher's store page.
 */
package lc.lcsdk.lc.v1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import lc.lcsdk.AdsManagerMopub;

/**
 * The exit prompt that the game opens when the player wants to leave.
 */
public class AdsExitLc extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = LcAds.createLayout(this, "Do you want to quit the game?");
        LcAds.addButton(layout, "Exit", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game is reached through AdsManagerMopub.currentActivity; in the tests that
                // is the MainActivity from startGame.
                AdsManagerMopub.currentActivity.finish();
                finish();
            }
        });
        LcAds.addButton(layout, "Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LcAds.addMoreGames(this, layout);
    }
}
