/*
 * Builds the consent screen from the LcAds layout helpers: a question, a privacy-policy button and
 * two answer buttons. Each answer button saves its flag through AdMobEUConsent.setNonPersonalized
 * and then closes the screen. The privacy button opens a viewer for the link and leaves the screen
 * open.
 */
package com.admob.eu.consent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import lc.lcsdk.ads.AdsId;
import lc.lcsdk.lc.v1.LcAds;

/**
 * Asks whether ads may be personalised. The choice is stored through AdMobEUConsent and takes
 * effect the next time the ads start.
 */
public class EuConsentDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = LcAds.createLayout(this,
                "We care about your privacy. May we use your data to show you ads that suit you?");
        LcAds.addButton(layout, "Privacy policy", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdsManagerMopub.initIds fills this link from the config, so it is null until
                // that has run.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdsId.privacyPolicyUrl)));
            }
        });
        // The flag means non-personalised, so "Yes" passes false and "No" passes true.
        LcAds.addButton(layout, "Yes, personalised ads", choice(false));
        LcAds.addButton(layout, "No, non-personalised ads", choice(true));
    }

    /**
     * Gives each answer button its own listener, fixed to one flag value.
     */
    private View.OnClickListener choice(final boolean nonPersonalized) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdMobEUConsent.setNonPersonalized(EuConsentDialog.this, nonPersonalized);
                // Closing after the call means the answer is already saved when the screen goes
                // away.
                finish();
            }
        };
    }
}
