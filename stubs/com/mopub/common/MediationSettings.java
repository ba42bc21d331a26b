// Stand-in for the MoPub SDK: settings that the SDK hands on to a mediated network.
package com.mopub.common;

public interface MediationSettings {
}
