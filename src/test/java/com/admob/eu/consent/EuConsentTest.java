/*
 * Runs the consent flow on Robolectric through GameHelper. A first start opens the consent screen.
 * The stored answer changes how the next start configures MoPub and AppLovin, showConsentDialog
 * lets the user answer again, and the privacy button opens the configured page. The checks read
 * the SDK stubs' log text and the list of started screens.
 */
package com.admob.eu.consent;

import static lc.lcsdk.GameHelper.click;
import static lc.lcsdk.GameHelper.logs;
import static lc.lcsdk.GameHelper.startGame;
import static lc.lcsdk.GameHelper.startedScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quadetra.strike.shoot.fire.fssc.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import lc.lcsdk.AdsManagerMopub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EuConsentTest {

    /**
     * Expected MoPub init log under the non-personalised answer: each of the four Google Play
     * Services settings carries a Bundle with npa=1, written in the stubs' toString format.
     */
    private static final String NPA_START = "initializeSdk YOUR_MOPUB_BANNER_AD_UNIT_ID mediationSettings=["
            + "com.mopub.mobileads.GooglePlayServicesBanner$GooglePlayServicesMediationSettings Bundle[{npa=1}], "
            + "com.mopub.mobileads.GooglePlayServicesInterstitial$GooglePlayServicesMediationSettings Bundle[{npa=1}], "
            + "com.mopub.mobileads.GooglePlayServicesRewardedVideo$GooglePlayServicesMediationSettings Bundle[{npa=1}], "
            + "com.mopub.nativeads.GooglePlayServicesNative$GooglePlayServicesMediationSettings Bundle[{npa=1}]]";
    /**
     * Under the personalised answer, the mediation settings array is empty.
     */
    private static final String PERSONALISED_START = "initializeSdk YOUR_MOPUB_BANNER_AD_UNIT_ID mediationSettings=[]";

    /**
     * A new dialog instance works here because the answer goes to shared preferences, not to the
     * activity that opened the dialog.
     */
    private static void choose(String label) {
        EuConsentDialog dialog = Robolectric.buildActivity(EuConsentDialog.class).setup().get();
        click(dialog, label);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void firstStartAsksAndNonPersonalisedStartsMoPubWithNpaWithoutConsent() {
        MainActivity game = startGame().get();
        // With no stored answer, the start opens exactly one screen: the consent dialog.
        assertEquals(Arrays.asList("com.admob.eu.consent.EuConsentDialog"), startedScreens(game));
        choose("No, non-personalised ads");

        // Clearing the log means the checks below see only the second start's messages.
        ShadowLog.clear();
        game = startGame().get();
        // The stored answer means this start opens no dialog.
        assertEquals(Collections.emptyList(), startedScreens(game));
        assertTrue(logs("MoPub").contains(NPA_START));
        assertEquals(Arrays.asList("setHasUserConsent false"), logs("AppLovin"));
    }

    @Test
    public void showConsentDialogAsksAgainAndTheNewChoiceReplacesTheOld() {
        startGame();
        choose("No, non-personalised ads");
        MainActivity game = startGame().get();
        // Drains the screens recorded so far, so the next check sees only the one that
        // showConsentDialog opens.
        startedScreens(game);
        AdsManagerMopub.showConsentDialog();
        assertEquals(Arrays.asList("com.admob.eu.consent.EuConsentDialog"), startedScreens(game));
        choose("Yes, personalised ads");

        ShadowLog.clear();
        startGame();
        assertTrue(logs("MoPub").contains(PERSONALISED_START));
        assertEquals(Arrays.asList("setHasUserConsent true"), logs("AppLovin"));
    }

    @Test
    public void privacyPolicyLinkOpensTheConfiguredPage() {
        // The start loads privacyPolicyUrl from the config; wrapping it in startedScreens drains
        // that start's screens.
        startedScreens(startGame().get());
        EuConsentDialog dialog = Robolectric.buildActivity(EuConsentDialog.class).setup().get();
        click(dialog, "Privacy policy");
        assertEquals(Arrays.asList("https://example.com/privacy-policy"), startedScreens(dialog));
    }
}
