package lc.lcsdk;

import android.widget.TextView;

/**
 * Writes to Android's log and, when TestLog is set in config.xml, to the overlay that
 * AdsManagerMopub.addLog creates.
 */
public class LogLc {
    private static final String TAG = "LcSdk";

    public static TextView textView;

    public static void Log(String msg) {
        android.util.Log.d(TAG, msg);
        if (textView != null) textView.append(msg + "\n");
    }
}
