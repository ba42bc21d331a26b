/*
 * Sets up and drives one static ad layer for an Android activity. init reads ad ids and weights
 * from the games/config.xml asset and starts the EU consent check. It then registers one network
 * in adsLc and one mediation adapter in adsMediation. The public show methods post work to the UI
 * thread, where a network is picked by weight and, if it fails to show, the others are tried in
 * list order. Interstitial failures send a message through UnitySendMsg and may open an in-house
 * ad activity, and lifecycle callbacks are fanned out to every registered network and adapter.
 * init must run first, since most methods use currentActivity or the lists it fills.
 */
package lc.lcsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.admob.eu.consent.AdMobEUConsent;
import com.admob.eu.consent.EuConsentDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import lc.lcsdk.ads.AdsId;
import lc.lcsdk.ads.mediation.AdMediationLc;
import lc.lcsdk.ads.network.AdLc;
import lc.lcsdk.lc.v1.AdsExitLc;
import lc.lcsdk.lc.v1.LcAds;
import lc.lcsdk.lc.v2.AdsExitLcV2;
import lc.lcsdk.lc.v2.LcAdsV2;
import lc.lcsdk.mopub.mediation.ApplovinMopubLc;
import lc.lcsdk.mopub.mediation.MopubLc;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdsManagerMopub {
    /**
     * Result of the last show attempt. showInterstitial reads it right after showInterstitialOnly
     * sets it, which works because both run in the same UI-thread Runnable.
     */
    private static boolean bRet = false;

    /**
     * initIds overwrites these weights from config. admobWeight keeps its current value if its tag
     * is missing or not an integer, while the other four fall back to 0 in that case.
     */
    public static int admobWeight = 90;

    public static int unityAdsWeight = 10;

    public static int chartboostWeight;

    public static int ironSourceWeight;

    public static int facebookWeight;

    /**
     * Set from the TestLog config entry; when true, initIds adds an on-screen EditText and hands
     * it to LogLc.
     */
    public static boolean bTestLog;

    /**
     * Network that currently owns the banner. init sets it to the only network, so displayBanner's
     * search loop runs only while it is null.
     */
    public static AdLc adBannerLc;

    /**
     * After the weighted pick fails, the remaining networks are tried in this list's order.
     */
    public static ArrayList<AdLc> adsLc = new ArrayList<AdLc>();

    public static ArrayList<AdMediationLc> adsMediation = new ArrayList<AdMediationLc>();

    public static AdMobEUConsent adMobEUConsent;

    public static MopubLc mopubLc;

    /**
     * Set by init and used for UI-thread posting, asset access, Toasts and starting activities.
     */
    public static Activity currentActivity;

    public static void init(Activity activity) {
        // Must be assigned before initIds, which opens the config asset through it. initIds then
        // runs before the consent helper and network objects are created, so AdsId fields and
        // weights already hold config values.
        currentActivity = activity;

        // ids
        initIds();

        // EU consent
        adMobEUConsent = new AdMobEUConsent();
        adMobEUConsent.init(currentActivity);
        adMobEUConsent.checkConsentStatus();

        // Lc
        AdLc adLc = new MopubLc();
        // This is fixed here and not read from the config weights. As the only entry in adsLc, it
        // makes getWeightedRandomAdLc always return this network.
        adLc.weight = 100;
        // The network is initialised before it is added to adsLc and made banner owner.
        adLc.init(currentActivity);
        adsLc.add(adLc);
        adBannerLc = adLc;

        // mediation
        AdMediationLc adMediationLc;
        adMediationLc = new ApplovinMopubLc();
        // Added to adsMediation so each lifecycle callback below reaches it along with
        // currentActivity.
        adMediationLc.Init(currentActivity);
        adsMediation.add(adMediationLc);
    }

    /**
     * Unlike showInterstitialAd, a failure here does not open the in-house ad activity.
     */
    public static void showInterstitialAdOnly() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitialOnly();
            }
        });
    }

    /**
     * If no network shows an interstitial, falls back to the in-house activity through showAdsLc.
     */
    public static void showInterstitialAd() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showInterstitial();
            }
        });
    }

    public static void showRewardedVideoAdOnly() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardOnly();
            }
        });
    }

    /**
     * Behaves the same as showRewardedVideoAdOnly, because showReward only calls showRewardOnly.
     */
    public static void showRewardedVideoAd() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showReward();
            }
        });
    }

    public static boolean hasRewardAds() {
        boolean has = false;
        for (int i = 0; i < adsLc.size(); ++i) {
            // |= does not short-circuit, so every network's hasRewardAds is called. An empty list
            // gives false.
            has |= adsLc.get(i).hasRewardAds();
        }
        return has;
    }

    public static void displayBanner() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no owner, networks are tried in list order and the first that reports a
                // shown banner is kept. If none does, adBannerLc stays null and the next call
                // searches again.
                if (adBannerLc == null) {
                    for (int i = 0; i < adsLc.size(); ++i) {
                        boolean shown = adsLc.get(i).showBanner();
                        if (shown) {
                            adBannerLc = adsLc.get(i);
                            return;
                        }
                    }
                }
                else {
                    adBannerLc.showBanner();
                }
            }
        });
    }

    public static void hideBanner() {
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides only through the remembered owner; a null owner means nothing is hidden.
                if (adBannerLc != null) adBannerLc.hideBanner();
            }
        });
    }

    private static void showReward() {
        showRewardOnly();
    }

    private static void showRewardOnly() {
        AdLc adLc = AdsManagerMopub.getWeightedRandomAdLc();
        // The weighted pick is tried first, then every other network in list order until one
        // shows. With the single network from init, a failure leaves bRet false with no further
        // attempt, and no message is sent for rewards.
        bRet = adLc.showReward();
        if (!bRet) {
            for (int i = 0; i < adsLc.size(); ++i) {
                if (adLc == adsLc.get(i)) {
                    continue;
                }
                bRet = adsLc.get(i).showReward();
                if (bRet) break;
            }
        }
    }

    private static void showInterstitial() {
        // bRet here is the value just set by showInterstitialOnly.
        showInterstitialOnly();
        if (!bRet) {
            showAdsLc();
        }
    }

    private static void showInterstitialOnly() {
        AdLc adLc = AdsManagerMopub.getWeightedRandomAdLc();
        bRet = adLc.showInterstitial();
        if (!bRet) {
            for (int i = 0; i < adsLc.size(); ++i) {
                if (adLc == adsLc.get(i)) {
                    continue;
                }
                bRet = adsLc.get(i).showInterstitial();
                if (bRet) break;
            }
        }
        // The message is sent only after every network has failed. Callers of
        // showInterstitialAdOnly get this signal but no fallback activity.
        if (!bRet) {
            UnitySendMsg unitySendMsg = new UnitySendMsg();
            unitySendMsg.Send("NotAdmobFull");
        }
    }

    // Picks a network at random, weighted by each network's weight
    private static AdLc getWeightedRandomAdLc() {
        int sum = 0;
        for (int i = 0; i < adsLc.size(); ++i) {
            sum += adsLc.get(i).weight;
        }
        // nextInt(sum) needs sum above zero, so adsLc must hold weights totalling more than zero.
        // An empty list or all-zero weights throws IllegalArgumentException.
        int val = new Random().nextInt(sum);
        int rangeStart = 0;
        // Each network owns the half-open range [rangeStart, rangeStart + weight). With weights 70
        // and 30, sum is 100: val 42 falls in [0,70) and picks the first, val 85 falls in [70,100)
        // and picks the second. With init's single weight of 100, any val from 0 to 99 picks it.
        for (int i = 0; i < adsLc.size(); i++) {
            int left = rangeStart;
            int right = rangeStart + adsLc.get(i).weight;
            if (val >= left && val < right) {
                return adsLc.get(i);
            }
            rangeStart = right;
        }
        // Reached only when no range held val, which needs a negative weight; a uniform pick is
        // made instead.
        return adsLc.get(new Random().nextInt(adsLc.size()));
    }

    /**
     * showAdsLc and showAdsExitLc route to the V2 activities; the V1 ones open only when their
     * methods are called directly.
     */
    public static void showAdsLc() {
        showAdsLcV2();
    }

    public static void showAdsExitLc() {
        showAdsExitLcV2();
    }

    public static void showAdsLcV1() {
        Intent intent= new Intent();
        intent.setClass(currentActivity, LcAds.class);
        currentActivity.startActivity(intent);
    }

    public static void showAdsExitLcV1() {
        Intent intent= new Intent();
        intent.setClass(currentActivity, AdsExitLc.class);
        currentActivity.startActivity(intent);
    }

    public static void showAdsLcV2() {
        Intent intent= new Intent();
        intent.setClass(currentActivity, LcAdsV2.class);
        currentActivity.startActivity(intent);
    }

    public static void showAdsExitLcV2() {
        Intent intent= new Intent();
        intent.setClass(currentActivity, AdsExitLcV2.class);
        currentActivity.startActivity(intent);
    }

    /**
     * Opens the consent dialog as its own activity on top of currentActivity.
     */
    public static void showConsentDialog() {
        Intent intent= new Intent();
        intent.setClass(currentActivity, EuConsentDialog.class);
        currentActivity.startActivity(intent);
    }

    private static void initIds() {
        try
        {
            // The path is relative to the assets folder. A missing file or bad XML jumps to the
            // outer catch, leaving every AdsId field and weight as it was.
            String xml = "games/config.xml";
            AssetManager assetManager = currentActivity.getAssets();
            InputStream inputStream = assetManager.open(xml);

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document;
            try {
                // The stream is closed in finally, so it is released even when parsing throws.
                document = builder.parse(inputStream);
            } finally {
                inputStream.close();
            }
            Element root = document.getDocumentElement();

            // TestLog is read first, so the on-screen log view is added before the first LogLc.Log
            // call below.
            bTestLog = getItemValueBool(root, "TestLog", false);
            if (bTestLog) addLog();
            LogLc.Log("bTestLog:" + bTestLog);

            AdsId.privacyPolicyUrl = getItemValueStr(root, "privacyPolicyUrl", AdsId.privacyPolicyUrl);
            LogLc.Log("AdsId.privacyPolicyUrl:" + AdsId.privacyPolicyUrl);

            AdsId.publicId = getItemValueStr(root, "publicId", AdsId.publicId);
            LogLc.Log("AdsId.publicId:" + AdsId.publicId);

            AdsId.appId = getItemValueStr(root, "appId", AdsId.appId);
            LogLc.Log("AdsId.appId:" + AdsId.appId);

            AdsId.admobBannerId = getItemValueStr(root, "admobBannerId", AdsId.admobBannerId);
            LogLc.Log("AdsId.admobBannerId:" + AdsId.admobBannerId);

            AdsId.admobFullId = getItemValueStr(root, "admobFullId", AdsId.admobFullId);
            LogLc.Log("AdsId.admobFullId:" + AdsId.admobFullId);

            AdsId.admobRewardId = getItemValueStr(root, "admobRewardId", AdsId.admobRewardId);
            LogLc.Log("AdsId.admobRewardId:" + AdsId.admobRewardId);

            AdsId.unityId = getItemValueStr(root, "unityId", AdsId.unityId);
            LogLc.Log("AdsId.unityId:" + AdsId.unityId);

            AdsId.chartboostAppId = getItemValueStr(root, "chartboostAppId", AdsId.chartboostAppId);
            LogLc.Log("AdsId.chartboostAppId:" + AdsId.chartboostAppId);

            AdsId.chartboostAppSign = getItemValueStr(root, "chartboostAppSign", AdsId.chartboostAppSign);
            // Logs only whether the signing value is set, not the value itself.
            LogLc.Log("AdsId.chartboostAppSign:" + (AdsId.chartboostAppSign != null && !AdsId.chartboostAppSign.isEmpty() ? "<set>" : "<empty>"));

            AdsId.vungleFullId = getItemValueStr(root, "vungleFullId", AdsId.vungleFullId);
            LogLc.Log("AdsId.vungleFullId:" + AdsId.vungleFullId);

            AdsId.vungleRewardId = getItemValueStr(root, "vungleRewardId", AdsId.vungleRewardId);
            LogLc.Log("AdsId.vungleRewardId:" + AdsId.vungleRewardId);

            // The config tag is appKeyUmeng, but the field written is AdsId.appKey.
            AdsId.appKey = getItemValueStr(root, "appKeyUmeng", AdsId.appKey);
            LogLc.Log("AdsId.appKeyUmeng:" + AdsId.appKey);

            AdsManagerMopub.admobWeight = getItemValueInt(root, "admobWeight", AdsManagerMopub.admobWeight);
            LogLc.Log("admobWeight:" + AdsManagerMopub.admobWeight);

            // Falls back to 0, not to the field's current value, when the tag is missing or not an
            // integer.
            AdsManagerMopub.unityAdsWeight = getItemValueInt(root, "unityAdsWeight", 0);
            LogLc.Log("unityAdsWeight:" + AdsManagerMopub.unityAdsWeight);

            AdsManagerMopub.chartboostWeight = getItemValueInt(root, "chartboostWeight", 0);
            LogLc.Log("chartboostWeight:" + AdsManagerMopub.chartboostWeight);

            AdsManagerMopub.ironSourceWeight = getItemValueInt(root, "ironSourceWeight", 0);
            LogLc.Log("ironSourceWeight:" + AdsManagerMopub.ironSourceWeight);

            AdsManagerMopub.facebookWeight = getItemValueInt(root, "facebookWeight", 0);
            LogLc.Log("facebookWeight:" + AdsManagerMopub.facebookWeight);
        }
        catch (Exception e)
        {
            Toast.makeText(currentActivity, "Get Ids Error!" + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    private static String getItemValueStr(Element root, String itemId, String defaultValue) {
        try {
            // getElementsByTagName searches all descendants, so the first matching tag anywhere
            // under root wins. A missing tag makes item(0) return null and getTextContent throw,
            // which is caught: a Toast is shown and defaultValue is returned. An empty tag returns
            // an empty string, not the default.
            NodeList nodeList = root.getElementsByTagName(itemId);
            Node node = nodeList.item(0);
            return node.getTextContent();
        } catch (Exception e) {
            Toast.makeText(currentActivity, "Get Ids Error!" + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        return defaultValue;
    }

    private static boolean getItemValueBool(Element root, String itemId, boolean defaultValue) {
        try {
            NodeList nodeList = root.getElementsByTagName(itemId);
            Node node = nodeList.item(0);
            // parseBoolean is true only for "true" in any letter case. Any other text that is
            // present, such as "yes" or "1", gives false rather than defaultValue.
            return Boolean.parseBoolean(node.getTextContent());
        } catch (Exception e) {
            Toast.makeText(currentActivity, "Get Ids Error!" + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        return defaultValue;
    }

    private static int getItemValueInt(Element root, String itemId, int defaultValue) {
        try {
            NodeList nodeList = root.getElementsByTagName(itemId);
            Node node = nodeList.item(0);
            // parseInt throws NumberFormatException on text such as " 5" or "5.0", so those fall
            // back to defaultValue after a Toast.
            return Integer.parseInt(node.getTextContent());
        } catch (Exception e) {
            Toast.makeText(currentActivity, "Get Ids Error!" + e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void onStart() {
        // Networks are forwarded first, then mediation adapters, which also receive
        // currentActivity. Every lifecycle method below keeps the same order.
        for (int i = 0; i < adsLc.size(); ++i) {
            adsLc.get(i).onStart();
        }

        for (int i = 0; i < adsMediation.size(); ++i) {
            adsMediation.get(i).onStart(currentActivity);
        }
    }

    public static void onRestart() {
        for (int i = 0; i < adsLc.size(); ++i) {
            adsLc.get(i).onRestart();
        }

        for (int i = 0; i < adsMediation.size(); ++i) {
            adsMediation.get(i).onRestart(currentActivity);
        }
    }

    public static void onResume() {
        for (int i = 0; i < adsLc.size(); ++i) {
            adsLc.get(i).onResume();
        }

        for (int i = 0; i < adsMediation.size(); ++i) {
            adsMediation.get(i).onResume(currentActivity);
        }
    }

    public static void onPause() {
        for (int i = 0; i < adsLc.size(); ++i) {
            adsLc.get(i).onPause();
        }

        for (int i = 0; i < adsMediation.size(); ++i) {
            adsMediation.get(i).onPause(currentActivity);
        }
    }

    public static void onStop() {
        for (int i = 0; i < adsLc.size(); ++i) {
            adsLc.get(i).onStop();
        }

        for (int i = 0; i < adsMediation.size(); ++i) {
            adsMediation.get(i).onStop(currentActivity);
        }
    }

    public static void onDestroy() {
        for (int i = 0; i < adsLc.size(); ++i) {
            adsLc.get(i).onDestroy();
        }

        for (int i = 0; i < adsMediation.size(); ++i) {
            adsMediation.get(i).onDestroy(currentActivity);
        }
    }

    public static void onBackPressed() {
        // Each network and adapter sees the back press; nothing here consumes it or reports a
        // result.
        for (int i = 0; i < adsLc.size(); ++i) {
            adsLc.get(i).onBackPressed();
        }

        for (int i = 0; i < adsMediation.size(); ++i) {
            adsMediation.get(i).onBackPressed(currentActivity);
        }
    }

    private static void addLog() {
        // The EditText is sized to its text and pinned top centre over the existing content.
        // Storing it in LogLc.textView replaces any earlier reference there.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER;
        LogLc.textView = new EditText(currentActivity);
        currentActivity.addContentView(LogLc.textView, params);
    }
}
