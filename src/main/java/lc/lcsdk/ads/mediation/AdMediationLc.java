package lc.lcsdk.ads.mediation;

import android.app.Activity;

/**
 * A network that another network mediates to. Init hands it the settings it needs; the lifecycle
 * calls do nothing unless a mediation needs them.
 */
public abstract class AdMediationLc {

    public abstract void Init(Activity activity);

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onBackPressed(Activity activity) {
    }
}
