package lc.lcsdk.lc.v1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lc.lcsdk.ads.AdsId;

/**
 * The house ad, shown in place of a network interstitial: it promotes the publisher's other
 * games on the store.
 */
public class LcAds extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = createLayout(this, "Like this game? Try our other games!");
        addMoreGames(this, layout);
        addButton(layout, "Close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** A centred column that holds the message and is the activity's content. */
    public static LinearLayout createLayout(Activity activity, String message) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        activity.setContentView(layout);
        return layout;
    }

    public static void addButton(LinearLayout layout, String label, View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(label);
        button.setOnClickListener(listener);
        layout.addView(button);
    }

    /** "More games" opens the store's page of the publisher named by AdsId.publicId. */
    public static void addMoreGames(final Activity activity, LinearLayout layout) {
        addButton(layout, "More games", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:" + AdsId.publicId)));
            }
        });
    }
}
