/*
 * Initializes IronSource ad units with one app key read from the string resource keyiron, one unit
 * per method call. SplashActivity calls all three methods at launch, and InterstitialCallback
 * calls initInterstitial again after each interstitial closes. The class also holds twenty public
 * static counters, each set to 1 when the class loads.
 */
package com.obtavan.evil.lunch.lady;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

public final class AdHelper {
    /**
     * Each counter starts at 1 from the static block, and nothing in this class reads or changes
     * them afterwards.
     */
    public static int counter1;
    public static int counter10;
    public static int counter11;
    public static int counter12;
    public static int counter13;
    public static int counter14;
    public static int counter15;
    public static int counter16;
    public static int counter17;
    public static int counter18;
    public static int counter19;
    public static int counter20;
    public static int counter4;
    public static int counter5;
    public static int counter6;
    public static int counter7;
    public static int counter8;
    public static int counter9;
    public static int counter2;
    public static int counter3;

    static {
        counter1 = 1;
        counter2 = 1;
        counter3 = 1;
        counter4 = 1;
        counter5 = 1;
        counter6 = 1;
        counter7 = 1;
        counter8 = 1;
        counter9 = 1;
        counter10 = 1;
        counter11 = 1;
        counter12 = 1;
        counter13 = 1;
        counter14 = 1;
        counter15 = 1;
        counter16 = 1;
        counter17 = 1;
        counter18 = 1;
        counter19 = 1;
        counter20 = 1;
    }

    /**
     * All three init methods pass the same key and differ only in the ad unit. The activity
     * supplies both the context for IronSource and the resources the key is read from.
     */
    public static void initBanner(Activity activity) {
        IronSource.init(activity, activity.getResources().getString(R.string.keyiron), IronSource.AD_UNIT.BANNER);
    }

    /**
     * InterstitialCallback calls this again from onInterstitialAdClosed so that a new interstitial
     * can load after each close.
     */
    public static void initInterstitial(Activity activity) {
        IronSource.init(activity, activity.getResources().getString(R.string.keyiron), IronSource.AD_UNIT.INTERSTITIAL);
    }

    public static void initRewardedVideo(Activity activity) {
        IronSource.init(activity, activity.getResources().getString(R.string.keyiron), IronSource.AD_UNIT.REWARDED_VIDEO);
    }

    public interface AdCallback {}
}
