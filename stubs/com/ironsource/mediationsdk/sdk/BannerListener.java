// Stand-in for the IronSource ad SDK's banner listener (not served).
package com.ironsource.mediationsdk.sdk;

/**
 * Only the loaded callback exists here; IronSource's interface also has load-failed and click
 * callbacks.
 */
public interface BannerListener {
    void onBannerAdLoaded();
}
