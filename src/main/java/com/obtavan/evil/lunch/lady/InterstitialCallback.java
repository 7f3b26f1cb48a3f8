package com.obtavan.evil.lunch.lady;

import android.app.Activity;

import app.ui.AdCounter;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class InterstitialCallback implements InterstitialListener {
    public final DrawingActivity.AdFlow.Continuation callback;
    public final Activity activity;

    public InterstitialCallback(DrawingActivity activity, DrawingActivity.AdFlow.Continuation adCallback) {
        this.callback = adCallback;
        this.activity = activity;
    }

    @Override
    public final void onInterstitialAdClicked() {
    }

    @Override
    public final void onInterstitialAdClosed() {
        // The interstitial unit is initialised again before the waiting flow continues.
        AdHelper.initInterstitial(this.activity);
        this.callback.proceed();
    }

    /**
     * A load failure still lets the flow continue instead of waiting for an ad.
     */
    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        this.callback.proceed();
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdReady() {
        // Show the interstitial only on every second ready event
        int i = AdCounter.readyCount;
        // At 1 the flow proceeds and the count becomes 2; at 2 the ad is shown, the count resets
        // to 1, and proceeding waits for the close, or for a failed show.
        if (i == 2) {
            IronSource.showInterstitial();
            AdCounter.readyCount = 1;
            return;
        }
        AdCounter.readyCount = i + 1;
        this.callback.proceed();
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        this.callback.proceed();
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }
}
