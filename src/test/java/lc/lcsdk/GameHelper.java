package lc.lcsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mopub.mobileads.MoPubView;
import com.quadetra.strike.shoot.fire.fssc.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Plays the game's part for the tests and the example. */
public class GameHelper {

    /**
     * Starts MainActivity as Android does; the work it posts waits for idle(). A real start has a
     * new process; here the networks of an earlier start are dropped from the static lists.
     */
    public static ActivityController<MainActivity> startGame() {
        AdsManagerMopub.adsLc.clear();
        AdsManagerMopub.adsMediation.clear();
        return Robolectric.buildActivity(MainActivity.class).create().start().resume();
    }

    /** Runs the work posted to the main thread, such as the SDK's callbacks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /** The screens (class names) and pages (links) started since the last call, oldest first. */
    public static List<String> startedScreens(Activity activity) {
        List<String> screens = new ArrayList<String>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            screens.add(0, intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName());
        }
        return screens;
    }

    public static MoPubView banner(Activity game) {
        return (MoPubView) find(game.findViewById(android.R.id.content), MoPubView.class, null);
    }

    public static void click(Activity screen, String label) {
        find(screen.findViewById(android.R.id.content), Button.class, label).performClick();
    }

    private static View find(View view, Class<?> type, String label) {
        if (type.isInstance(view) && (label == null || label.equals(((Button) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
