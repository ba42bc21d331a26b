/*
 * On the way up (create, start, restart, resume), super runs first and AdsManagerMopub hears of
 * the event afterwards. On the way down (pause, stop, destroy), AdsManagerMopub hears first, while
 * the activity is still in its earlier state.
 */
package com.quadetra.strike.shoot.fire.fssc;

import android.app.Activity;
import android.os.Bundle;

import lc.lcsdk.AdsManagerMopub;

/**
 * The game's activity. In the shipped game Unity's player activity plays this part: it starts the
 * ad library and hands on its lifecycle.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManagerMopub.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdsManagerMopub.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdsManagerMopub.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManagerMopub.onResume();
    }

    @Override
    protected void onPause() {
        AdsManagerMopub.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        AdsManagerMopub.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        AdsManagerMopub.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The ads hear of the back press before super, because by default super finishes the
        // activity.
        AdsManagerMopub.onBackPressed();
        super.onBackPressed();
    }
}
