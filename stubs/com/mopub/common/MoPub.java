// Stand-in for the MoPub SDK, whose ad service is retired: only what this project calls. It
// writes each call to Android's log under the tag "MoPub".
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MoPub {
    static final String TAG = "MoPub";

    /** Finishes later, on the main thread, as the SDK does. */
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     final SdkInitializationListener listener) {
        Log.d(TAG, "initializeSdk " + configuration);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFinished();
            }
        });
    }

    public static void onCreate(Activity activity) {
        lifecycle("onCreate", activity);
    }

    public static void onStart(Activity activity) {
        lifecycle("onStart", activity);
    }

    public static void onRestart(Activity activity) {
        lifecycle("onRestart", activity);
    }

    public static void onResume(Activity activity) {
        lifecycle("onResume", activity);
    }

    public static void onPause(Activity activity) {
        lifecycle("onPause", activity);
    }

    public static void onStop(Activity activity) {
        lifecycle("onStop", activity);
    }

    public static void onDestroy(Activity activity) {
        lifecycle("onDestroy", activity);
    }

    public static void onBackPressed(Activity activity) {
        lifecycle("onBackPressed", activity);
    }

    private static void lifecycle(String call, Activity activity) {
        Log.d(TAG, call + " " + activity.getLocalClassName());
    }
}
