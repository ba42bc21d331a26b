package lc.lcsdk.lc.v2;

import lc.lcsdk.lc.v1.AdsExitLc;

/**
 * The exit prompt that AdsManagerMopub.showAdsExitLc opens; it asks what AdsExitLc asks.
 */
public class AdsExitLcV2 extends AdsExitLc {
}
