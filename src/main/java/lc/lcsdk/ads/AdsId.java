/*
 * Shared static strings, each null until initIds runs. The house ad reads publicId, and the
 * consent screen reads privacyPolicyUrl.
 */
package lc.lcsdk.ads;

/**
 * Ids and links read from assets/games/config.xml by AdsManagerMopub.initIds.
 */
public class AdsId {
    public static String privacyPolicyUrl;
    public static String publicId;
    public static String appId;
    public static String admobBannerId;
    public static String admobFullId;
    public static String admobRewardId;
    public static String unityId;
    public static String chartboostAppId;
    public static String chartboostAppSign;
    public static String vungleFullId;
    public static String vungleRewardId;
    public static String appKey;
}
