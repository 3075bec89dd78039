package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Stand-in for Google Mobile Ads' rewarded ad: show() reports the ad shown, one reward earned,
 * then the ad dismissed.
 */
public class RewardedAd {

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback loadCallback) {
        AdLoadCallback.deliver(adUnitId, new RewardedAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback shown = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown != null) {
                shown.onAdShowedFullScreenContent();
            }
            // The reward is granted at once, always one of type "reward", where Google Mobile Ads
            // reports the ad unit's own reward.
            rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            if (shown != null) {
                shown.onAdDismissedFullScreenContent();
            }
        });
    }
}
