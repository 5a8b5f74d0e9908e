// Stand-in for the ad service's listener (stubs/, see README): only the close callback that the
// app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
