// Stand-in for the ad service's full-screen ad (stubs/, see README). No network and nothing shown:
// loadAd makes the ad ready at once, and show() uses it up and closes it at once, calling the
// listener's onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    /**
     * The context is ignored here.
     */
    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here, while the library keeps it and refuses loadAd when none was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoading() {
        // Always false here, since loading ends at once; in the library it is true while a request
        // is in flight.
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
