// Stand-in for the MoPub SDK: only what this project calls.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
