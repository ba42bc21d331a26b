package lc.lcsdk.lc.v2;

import lc.lcsdk.lc.v1.LcAds;

/**
 * The house ad that AdsManagerMopub.showAdsLc opens; it shows what LcAds shows.
 */
public class LcAdsV2 extends LcAds {
}
