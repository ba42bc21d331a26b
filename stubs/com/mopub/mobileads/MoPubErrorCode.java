// Stand-in for the MoPub SDK: the stand-in's loads always fill, so it names no error.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
