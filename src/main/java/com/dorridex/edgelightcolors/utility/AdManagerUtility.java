/*
 * Keeps one interstitial and one rewarded ad in static fields, loads each with an ad unit ID read
 * from preferences, and shows them on request. The display methods put up a waiting dialog that
 * cannot be cancelled, then after 2000 ms on the main looper try to show the held ad. If no ad is
 * held, the caller's listener runs at once, and for interstitials a new load starts. Each show
 * call stores its listener in the shared static adListener, which the full-screen callbacks
 * attached at load time invoke on dismissal or show failure, so only the most recently set
 * listener is notified.
 */
package com.dorridex.edgelightcolors.utility;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.colorlight.EdgeColors;
import com.dorridex.edgelightcolors.ui.MainActivity;

public class AdManagerUtility {
    /**
     * Null until a load succeeds, and reset to null once the ad has shown, fails to show or fails
     * to load, so a non-null value means an ad is ready to show.
     */
    public static AdManagerInterstitialAd _mInterstitialAd;
    /**
     * Replaced by a new callback instance on every load call.
     */
    public static AdManagerInterstitialAdLoadCallback interstitialAdLoadCallback;
    /**
     * Follows the same readiness rule as the interstitial field, except that it is cleared when
     * the ad is dismissed rather than when it is shown.
     */
    private static RewardedAd rewardedAd;
    /**
     * Shared by both ad types, so whichever _Intent call ran last decides what the dismissal
     * callbacks of both ads call.
     */
    public static AdListener adListener;

    //Interstitial ad
    //Load and show interstitial
    public static void admobInterstitialAd_Load() {
        try {
            // Uses the application context from EdgeColors, so loading does not depend on any
            // activity; the unit ID comes from preferences through CommanUtility.
            CommanUtility commanUtility = new CommanUtility(EdgeColors.getContext());
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            interstitialAdLoadCallback = new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    _mInterstitialAd = interstitialAd;


                    // The callback is attached at load time but reads adListener only when it
                    // fires, so it reaches the listener set by the latest show call, not one from
                    // load time.
                    _mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            if (adListener != null)
                                adListener.onAdDismissed();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            _mInterstitialAd = null;
                            // A failed show still fires the listener, so the caller continues as
                            // if the ad had closed.
                            if (adListener != null)
                                adListener.onAdDismissed();
                        }

                        // Clearing the field on show keeps the same ad from being shown twice,
                        // while the attached callback still delivers the later dismissal to
                        // adListener.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            _mInterstitialAd = null;
                        }
                    });

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    _mInterstitialAd = null;
                }
            };
            // Loading is asynchronous: this returns at once and the field is set later in
            // onAdLoaded, so show calls made before then take the not-loaded branch.
            AdManagerInterstitialAd.load(EdgeColors.getContext(), commanUtility.getPrefString(Constants.ADS_ID_INTERSTITIAL), adRequest,interstitialAdLoadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a load instead of showing when no ad is held; no listener is set here, so any
     * dismissal goes to whatever adListener already holds.
     */
    public static void admobInterstitialAd_Show(Activity context) {
        try {
            if (_mInterstitialAd != null) {
                _mInterstitialAd.show(context);
            } else {
                admobInterstitialAd_Load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A load already in flight is not detected, because the field stays null until it completes,
     * so repeated calls can start overlapping loads.
     */
    public static void loadAdsIfNull() {
        try {
            if (_mInterstitialAd == null) {
                admobInterstitialAd_Load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only while an interstitial is held.
     */
    public static boolean admobInterstitialLoadStatus() {
        boolean _status = false;
        try {
            if (_mInterstitialAd != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _status;
    }

    public static void displayAdmobFulScreenAd(MainActivity mainActivity) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setView(mainActivity.getLayoutInflater().inflate(R.layout.dialog_ads_waiting, null));
            // show() creates and displays the dialog in one step; the cancel settings below are
            // applied to the dialog after it is already visible.
            final AlertDialog dialog = builder.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Returning true for the back key consumes it, so back cannot close the waiting
            // dialog; all other keys are passed on.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });

            // Posting to the main looper keeps the dialog dismissal and the ad show on the UI
            // thread; the 2000 ms delay is how long the dialog stays up.
            Handler handler = new Handler(Looper.getMainLooper());
            // The dialog is dismissed before the ad is shown, so it never sits on top of or behind
            // the ad. An activity destroyed during the wait gets neither.
            handler.postDelayed(() -> {
                if (mainActivity.isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                checkAboutAds(mainActivity);
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkAboutAds(MainActivity mainActivity) {

        // Either way the activity ends in showDefaultView: after the ad is dismissed, or at once
        // when no ad is held.
        admobInterstitialAd_Intent(mainActivity, new AdListener() {
            @Override
            public void onAdDismissed() {
                mainActivity.showDefaultView();
            }
        });
    }

    /**
     * Sets adListener before showing so the callbacks attached at load time reach this listener.
     * With no ad held, the listener runs synchronously first, and then a load starts for the next
     * request.
     */
    public static void admobInterstitialAd_Intent(Activity context, AdListener listener) {
        try {
            adListener = listener;
            if (_mInterstitialAd != null) {
                _mInterstitialAd.show(context);
            } else {
                listener.onAdDismissed();
                admobInterstitialAd_Load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Reward Video Ads
    // Load Reward video ads
    public static void loadRewardVideoAdsIfNull() {
        try {
            // Uses the same lazy-load rule as loadAdsIfNull, with the same blind spot for a load
            // that is still in flight.
            if (rewardedAd == null)
                admobRewardVideoAds_Load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only while a rewarded ad is held.
     */
    public static boolean admobRewardAdslLoadStatus() {
        boolean _status = false;
        try {
            if (rewardedAd != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _status;
    }

    public static void displayRewardVideoAd(MainActivity mainActivity) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            builder.setView(mainActivity.getLayoutInflater().inflate(R.layout.dialog_ads_waiting, null));
            final AlertDialog dialog = builder.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });

            Handler handler = new Handler(Looper.getMainLooper());
            // Uses the same 2000 ms wait and destroyed-activity guard as the interstitial display.
            handler.postDelayed(() -> {
                if (mainActivity.isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                checkAboutRewardVideoAds(mainActivity);
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void admobRewardVideoAds_Load() {
        try {
            CommanUtility commanUtility = new CommanUtility(EdgeColors.getContext());
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            // Uses its own preference key for the unit ID, and the ad is stored only when the load
            // succeeds.
            RewardedAd.load(EdgeColors.getContext(), commanUtility.getPrefString(Constants.ADS_ID_REWARD_ADS), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (adListener != null) {
                                adListener.onAdDismissed();
                            }
                            // Cleared after notifying the listener, so a later display takes the
                            // no-ad branch until a new load completes.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show is handled like a dismissal, so the caller still
                            // reaches its next view.
                            rewardedAd = null;
                            if (adListener != null) {
                                adListener.onAdDismissed();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    rewardedAd = null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkAboutRewardVideoAds(MainActivity mainActivity) {
        // Gems are added in admobRewardVideoAd_Intent: when the reward is earned, or at once when
        // no rewarded ad is held.
        admobRewardVideoAd_Intent(mainActivity, new AdListener() {
            @Override
            public void onAdDismissed() {
                mainActivity.showDefaultView();
            }
        });
    }

    public static void admobRewardVideoAd_Intent(Activity context, AdListener listener) {
        try {
            // Must be set before show so the dismissal callback attached at load time reaches this
            // listener.
            adListener = listener;

            if (rewardedAd != null) {
                // When an ad is shown, gems are added only inside onUserEarnedReward, so closing
                // the ad before earning the reward adds none, though the dismissal still runs the
                // listener.
                rewardedAd.show(context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        int rewardAmount = rewardItem.getAmount();
                        String rewardType = rewardItem.getType();
                        // INT_ONE selects the adding branch of calculateGemsforReward, so a stored
                        // count rises by INT_THREE no matter what amount the reward item carries.
                        new CommanUtility(EdgeColors.getContext()).calculateGemsforReward(Constants.INT_ONE);
                    }
                });
            } else {
                // The credit is written through apply(), which updates the in-memory preferences
                // before the listener runs.
                new CommanUtility(EdgeColors.getContext()).calculateGemsforReward(Constants.INT_ONE);
                listener.onAdDismissed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single callback that both ad types use to continue after an ad closes, fails to show or is
     * skipped.
     */
    public interface AdListener {
        void onAdDismissed();
    }
}
