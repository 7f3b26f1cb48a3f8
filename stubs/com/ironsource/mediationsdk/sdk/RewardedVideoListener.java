// Stand-in for the IronSource ad SDK's rewarded video listener (not served); the stand-in shows no
// rewarded video, so it calls nothing here.
package com.ironsource.mediationsdk.sdk;

/**
 * Empty here, while IronSource's interface declares opened, closed, availability-changed, rewarded
 * and other callbacks.
 */
public interface RewardedVideoListener {
}
