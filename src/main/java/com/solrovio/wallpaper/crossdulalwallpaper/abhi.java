/*
 * Shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, picking the network
 * by comparing the lower-cased name from setNetwork with the three type strings that setup reads
 * from the "hogan" preferences. There are two paths. loadAndShow loads and shows once the ad is
 * ready, while preload fills separate instances that isPreloaded polls and showPreloaded displays.
 * Both show paths add to daily per-tag counters and may open marietta first, in which case
 * onResult calls showAd. All state is static and shared, so setup and setNetwork must run before
 * any load call.
 */
package com.solrovio.wallpaper.crossdulalwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Holds only static members, so every caller shares one set of ad instances, tags and preference
 * handles, and each new load call replaces what the last one stored.
 */
public class abhi {
    /**
     * The three type strings are what setNetwork's value is compared against. A non-null
     * facebookType marks setup as done. A key missing from "hogan" gives the empty string here,
     * not null.
     */
    private static String facebookType, admobType, unityType, intDefault, dateSeparator, currentNetwork, emptyString, errorSuffix;
    /**
     * The unity fields hold loadAndShow's split Unity id and the preload fields hold preload's.
     * shownTag is the tag of the most recent show.
     */
    public static String shownTag, unityGameId = "", unityPlacement = "", preloadGameId = "", preloadPlacement = "";
    /**
     * preloadedAdmob and preloadedFacebook are filled by preload. admobInterstitial and
     * fbInterstitial are filled by loadAndShow. showAd picks between the pairs with
     * fromLoadListener.
     */
    public static com.google.android.gms.ads.InterstitialAd preloadedAdmob;
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private static InterstitialAd preloadedFacebook;
    private static InterstitialAd fbInterstitial;
    /**
     * registeredActivity is set by both load methods and is the activity that Unity shows and
     * showLoaded's reward screen are started from. currentActivity is set only by showPreloaded.
     */
    private static Activity registeredActivity, currentActivity;
    /**
     * The click callbacks read these tags when they fire, not when they are created, so a later
     * load call changes the tag that an earlier ad's clicks are counted under.
     */
    public static String loadTag, preloadTag;
    public static String lastTag;
    private static Context appContext, toastContext;
    private static AdRequest adRequest;
    private static SharedPreferences prefs;
    /**
     * requestCode comes from the "santiago" preference and pairs marietta's result with onResult.
     * loadCount rises with every load call and is reset only by setup's first full run.
     */
    private static int requestCode, loadCount;
    /**
     * Set by showPreloaded (false) and showLoaded (true) and read by showAd, which may run later
     * from onResult.
     */
    private static boolean fromLoadListener;

    public static void setNetwork(String network) {
        // The network types from setup are compared with equals, so they must be stored in lower
        // case to match. A null network throws here.
        currentNetwork = network.toLowerCase();
    }

    public static void setup(Activity activity) {
        // Everything below runs once. A later call with a different activity keeps the values read
        // the first time.
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
            // Resetting here means isPreloaded reports false until a load call has run since
            // setup.
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("graham", emptyString);
            intDefault = prefs.getString("karan", emptyString);
            facebookType = prefs.getString("tread", emptyString);
            admobType = prefs.getString("aperture", emptyString);
            unityType = prefs.getString("compelled", emptyString);
            // If "santiago" is absent and the "karan" fallback is empty or not numeric, as before
            // stems has loaded the settings, setup is left to run again on the next call.
            try {
                // For example, "santiago" holding "7" gives requestCode 7. With no "santiago", the
                // "karan" string is parsed instead, so "12" there gives 12.
                requestCode = Integer.parseInt(prefs.getString("santiago", intDefault));
            } catch (NumberFormatException e) {
                facebookType = null;
            }
            // This is set outside the try, so the date-keyed counters work even when parsing
            // failed and setup will rerun.
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's count of "instantly" entries for adId, which showPreloaded and showLoaded
     * increment each time they go ahead with a show.
     */
    public static long todayShows(Activity activity, String adId) {
        // java.sql.Date.toString() gives yyyy-mm-dd, so stripping the separator gives a yyyymmdd
        // key part. The counter therefore starts from 0 on each new day. dateSeparator is set only
        // by setup, so setup must run first or replace() throws a NullPointerException.
        String adCounterId = "instantly" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adId;
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        return prefs.getLong(adCounterId, 0);
    }

    /**
     * Returns today's "arab" count for adId. The click callbacks add to it: AdMob
     * onAdLeftApplication, Facebook onAdClicked, and Unity finishes in the COMPLETED or ERROR
     * state. The key is "arab" + yyyymmdd + adId, so the count restarts each day. setup must have
     * run first.
     */
    public static long todayClicks(Activity activity, String adId) {
        String adCounterId = "arab" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + adId;
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        return prefs.getLong(adCounterId, 0);
    }

    // Counts a request and allows an ad after showFrom requests, every everyTime requests, while under showUpto
    public static Boolean isDue(Activity activity, String adId, Long showFrom, Long everyTime, Long showUpto) {
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String id = "detroit" + adId;
        // The "detroit" counter is stored per adId with no date, so it grows on every call,
        // whatever the result, and never resets.
        Long adCount = prefs.getLong(id, 0);
        adCount = adCount + 1;
        editor.putLong(id, adCount);
        editor.apply();
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        id = "manith" + adId;
        // The "manith" count is read here and compared with showUpto but is not changed by this
        // method.
        Long ctr = prefs.getLong(id, 0);
        // Worked case with showFrom 2 and everyTime 3: calls 1 and 2 fail adCount > showFrom. Call
        // 3 gives adVal 0 and is due, calls 4 and 5 give 1 and 2 and are not, and call 6 gives 3
        // and is due. Because && short-circuits, the remainder is only taken once adCount passes
        // showFrom. An everyTime of 0 then throws ArithmeticException, and a null Long argument
        // throws on unboxing. Neither is caught.
        Long adVal = adCount - showFrom - 1;

        if (adCount > showFrom && (adVal) % everyTime == 0 && ctr < showUpto) {
            return true;
        }
        return false;
    }

    /**
     * Loads an ad and shows it as soon as it is ready. AdMob goes through showLoaded, Facebook shows
     * directly in onAdLoaded, and Unity shows from onUnityAdsReady. Its instances are the ones
     * showAd uses when fromLoadListener is true.
     */
    public static void loadAndShow(String adUnitId, Activity activity, final Long rewardValue, final String adTag) {
        // This sits outside the try, so a null activity throws to the caller instead of being
        // toasted.
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        try {
            // Both are assigned first so the catch block and the callbacks have a context even if
            // a later step fails.
            registeredActivity = activity;
            toastContext = activity;
            loadTag = adTag;
            lastTag = adTag;
            // Counted before the request even starts, so isPreloaded's loadCount check passes
            // after a failed load as well.
            loadCount++;

            // With a network that matches none of the three types, nothing is loaded and, unlike
            // in preload, nothing is reported.
            if (currentNetwork.equals(admobType)) {
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // showLoaded either shows the ad right away or, for a nonzero rewardValue,
                        // first opens marietta and waits for its result.
                        if (admobInterstitial != null)
                            showLoaded(registeredActivity, rewardValue, adTag);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is printed with errorSuffix appended. The toast appears
                        // only when the "patricia" preference is true, as with every toast in this
                        // class.
                        System.out.println(errorCode + errorSuffix);
                        if (prefs.getBoolean("patricia", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    // Leaving the app is treated as a click. Two daily counters are raised: one
                    // keyed by loadTag and one keyed by the "ignorance" preference. For example,
                    // both keys begin "arab" + yyyymmdd and end in the tag or that value.
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currDate = new Date(System.currentTimeMillis()).toString();

                        String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + loadTag;
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        editor.apply();
                        // prefs is reassigned from the activity that made the request, which is
                        // the handle later methods will read.
                        prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {
                    }
                });
                admobInterstitial.loadAd(adRequest);
            } else if (currentNetwork.equals(facebookType)) {
                // For Facebook the unit id goes straight into the constructor, and there is no
                // request object.
                fbInterstitial = new InterstitialAd(activity, adUnitId);
                fbInterstitial.setAdListener(new InterstitialAdListener() {

                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("patricia", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Unlike AdMob, the Facebook ad is shown directly. It skips showLoaded, so
                        // no "instantly" count is added and no marietta reward step runs.
                        if (fbInterstitial != null)
                            fbInterstitial.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two-key daily click count as AdMob's onAdLeftApplication, triggered
                        // here by a real click callback.
                        SharedPreferences.Editor editor = prefs.edit();
                        String currDate = new Date(System.currentTimeMillis()).toString();

                        String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + loadTag;
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        editor.apply();
                        prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                fbInterstitial.loadAd();
            } else if (currentNetwork.equals(unityType)) {
                // Unity ids are given as "gameId#placementId"
                String ids[] = adUnitId.split("#");
                // Clearing both first means a malformed id leaves them empty, not holding the
                // previous call's values.
                unityGameId = "";
                unityPlacement = "";
                if (ids.length == 2) {
                    unityGameId = ids[0];
                    unityPlacement = ids[1];
                    // If the placement is already ready, this call neither initializes nor shows
                    // anything.
                    if(!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(registeredActivity, unityGameId, new IUnityAdsListener() {
                            public void onUnityAdsReady(String placementId) {
                                // Readiness of any other placement is ignored, and the show uses
                                // the activity registered at load time.
                                if (placementId.equals(unityPlacement))
                                    UnityAds.show(registeredActivity, unityPlacement);
                            }

                            public void onUnityAdsStart(String s) {

                            }

                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both raise the same click counters as the
                                // other networks, while SKIPPED writes nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currDate = new Date(System.currentTimeMillis()).toString();

                                    String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + loadTag;
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    editor.apply();
                                    prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currDate = new Date(System.currentTimeMillis()).toString();

                                    String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + loadTag;
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    editor.apply();
                                    prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                                }
                            }

                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("patricia", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("patricia", false));
                    }
                } else {
                    if (prefs.getBoolean("patricia", false)) {
                        Toast.makeText(toastContext, prefs.getString("shields", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure inside the try, such as a null currentNetwork before setNetwork, ends
            // here. It is printed and, in debug, toasted instead of thrown.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("patricia", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an ad without showing it. Readiness is checked with isPreloaded and the ad is shown
     * through showPreloaded, which makes showAd use these instances (preloadedAdmob, preloadedFacebook,
     * preloadPlacement).
     */
    public static void preload(String adUnitId, Activity activity, final String adTag) {
        // Same sequence as loadAndShow, but it stores results in the preload instances and
        // preloadTag, so an ad loaded one way can't be shown by the other path.
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);

        try {
            registeredActivity = activity;
            toastContext = activity;
            preloadTag = adTag;
            lastTag = adTag;
            // Shared with loadAndShow, so a load of either kind makes isPreloaded's loadCount
            // check pass.
            loadCount++;
            if (currentNetwork.equals(admobType)) {
                preloadedAdmob = new com.google.android.gms.ads.InterstitialAd(activity);
                preloadedAdmob.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();
                preloadedAdmob.setAdListener(new AdListener() {

                    // Nothing happens on load; isPreloaded asks the instance's isLoaded later.
                    public void onAdLoaded() {
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // Failures here go to Log.e under "AdHelper", where loadAndShow prints to
                        // standard output.
                        Log.e("AdHelper", errorCode + errorSuffix);
                        if (prefs.getBoolean("patricia", false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdOpened() {
                    }

                    // Clicks on preloaded AdMob ads are counted under preloadTag, read when the
                    // click happens.
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currDate = new Date(System.currentTimeMillis()).toString();

                        String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + preloadTag;
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        editor.apply();
                        prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {
                    }
                });
                preloadedAdmob.loadAd(adRequest);
            } else if (currentNetwork.equals(facebookType)) {
                preloadedFacebook = new InterstitialAd(activity, adUnitId);
                preloadedFacebook.setAdListener(new InterstitialAdListener() {

                    public void onError(Ad ad, AdError adError) {
                        Log.e("AdHelper", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("patricia", false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Left empty because readiness is polled through isAdLoaded in isPreloaded.
                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currDate = new Date(System.currentTimeMillis()).toString();

                        // Same two daily "arab" counters as above, keyed by preloadTag instead of
                        // loadTag.
                        String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + preloadTag;
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                        editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                        editor.apply();
                        prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                preloadedFacebook.loadAd();
            } else if (currentNetwork.equals(unityType)) {
                // Unity ids are given as "gameId#placementId"
                String ids[] = adUnitId.split("#");
                preloadGameId = "";
                preloadPlacement = "";
                if (ids.length == 2) {
                    preloadGameId = ids[0];
                    preloadPlacement = ids[1];
                    // An already-ready placement skips initialize, and isPreloaded will report it
                    // ready straight away.
                    if(!UnityAds.isReady(preloadPlacement)) {
                        UnityAds.initialize(registeredActivity, preloadGameId, new IUnityAdsListener() {
                            // Readiness is not acted on here; showPreloaded decides when the ad
                            // appears.
                            public void onUnityAdsReady(String placementId) {
                            }

                            public void onUnityAdsStart(String s) {

                            }

                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // As in loadAndShow, COMPLETED and ERROR each add a click and
                                // SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currDate = new Date(System.currentTimeMillis()).toString();

                                    String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + preloadTag;
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    editor.apply();
                                    prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currDate = new Date(System.currentTimeMillis()).toString();

                                    String adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + preloadTag;
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    adCounterId = "arab" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
                                    editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
                                    editor.apply();
                                    prefs = registeredActivity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
                                }
                            }

                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("patricia", false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("patricia", false));
                    }
                }
            } else {
                // For an unknown network, the "shields" text is shown as a debug toast.
                if (prefs.getBoolean("patricia", false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("hogan", Context.MODE_PRIVATE).getString("shields", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            // Written to both standard output and the log, with errorSuffix on the log line only.
            Log.e("AdHelper", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("patricia", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the ad preloaded by preload can be shown. It returns false for a null
     * activity, before any load, or when the activity's class differs from the one that requested
     * the load.
     */
    public static boolean isPreloaded(Activity activity) {
        // The null checks run before the class-name comparison, which would otherwise throw on a
        // null registeredActivity or null activity.
        if (registeredActivity == null)
            return false;
        if (activity == null)
            return false;
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        // registeredActivity is replaced by loadAndShow too, so a later loadAndShow from another
        // activity class makes this return false even for an ad that is ready.
        if (!registeredActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;
        try {
            // Guards the case where setup has reset the count but instances from an earlier run
            // are still held.
            if (loadCount == 0)
                return false;
            if (currentNetwork.equals(admobType)) {
                if (preloadedAdmob != null) {
                    // isLoaded reports the state of preload's instance only; admobInterstitial is
                    // never consulted here.
                    return preloadedAdmob.isLoaded();
                } else {
                    return false;
                }

            } else if (currentNetwork.equals(facebookType)) {
                if (preloadedFacebook != null) {
                    return preloadedFacebook.isAdLoaded();
                } else {
                    return false;
                }
            } else if (currentNetwork.equals(unityType)) {
                // As a side effect, this clears loadAndShow's Unity game and placement even though
                // it only reads the preload placement.
                unityGameId = "";
                unityPlacement = "";
                // For Unity, readiness is asked of the placement stored by preload, not the one
                // from loadAndShow.
                return UnityAds.isReady(preloadPlacement);
            } else {
                // An unknown network gets a debug toast and then falls through to the final false.
                if (prefs.getBoolean("patricia", false)) {
                    Toast.makeText(activity, prefs.getString("shields", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("AdHelper", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("patricia", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Shows the ad preloaded by preload, but only from the same activity class that loaded it. If
     * no load has run, registeredActivity is null; the resulting exception is caught and reported.
     */
    public static void showPreloaded(Activity activity, long rewardValue, String adTag) {
        // Read before the try, so a null activity throws to the caller.
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        // false routes showAd to the instances created by preload.
        fromLoadListener = false;
        try {
            currentActivity = activity;
            appContext = activity.getApplicationContext();
            // For a different activity class, only the "greetings" debug toast happens. Nothing is
            // counted and no ad is shown.
            if (!registeredActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
                if (prefs.getBoolean("patricia", false)) {
                    Toast.makeText(appContext, prefs.getString("greetings", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownTag = adTag;
            SharedPreferences.Editor editor = prefs.edit();
            String currDate = new Date(System.currentTimeMillis()).toString();

            // Both "instantly" counters are raised here, before the reward screen's result or the
            // instance's readiness is known, so a show that showAd then skips is still counted.
            String adCounterId = "instantly" + currDate.replace(dateSeparator, emptyString) + adTag;
            editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
            adCounterId = "instantly" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
            editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
            // A nonzero rewardValue shows the ad only after marietta returns RESULT_OK to onResult
            // with requestCode. A zero value shows it immediately.
            if (rewardValue != 0) {
                // The reward screen gets the reward under "yuan" and the "occurs" preference text
                // under "occurs".
                Intent intent = new Intent(appContext, marietta.class);
                intent.putExtra("yuan", rewardValue);
                intent.putExtra("occurs", prefs.getString("occurs", emptyString));
                // The result returns to currentActivity, and it must reach onResult with the same
                // requestCode for the ad to appear.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception e) {
            Log.e("AdHelper", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("patricia", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from loadAndShow's AdMob load callback with the activity registered at load time. It runs
     * the same counting and reward gate as showPreloaded, but with no check on the activity class.
     */
    public static void showLoaded(Activity activity, long rewardValue, String adTag) {
        // The activity argument is used only to read preferences. The reward screen below is
        // started from registeredActivity.
        prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
        // true routes showAd to the instances created by loadAndShow.
        fromLoadListener = true;
        try {
            // Counting is the same as in showPreloaded: one daily "instantly" entry for the tag
            // and one for the "ignorance" value.
            shownTag = adTag;
            SharedPreferences.Editor editor = prefs.edit();
            String currDate = new Date(System.currentTimeMillis()).toString();
            String adCounterId = "instantly" + currDate.replace(dateSeparator, emptyString) + adTag;
            editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
            adCounterId = "instantly" + currDate.replace(dateSeparator, emptyString) + prefs.getString("ignorance", emptyString);
            editor.putLong(adCounterId, prefs.getLong(adCounterId, 0) + 1);
            editor.apply();
            prefs = activity.getSharedPreferences("hogan", Context.MODE_PRIVATE);
            if (rewardValue != 0) {
                SharedPreferences.Editor editor1 = prefs.edit();
                // "seasoned" is overwritten with the "waco" value before marietta opens, and
                // showAd replaces it with the "consortium" value right before the show.
                editor1.putString("seasoned", prefs.getString("waco", emptyString)).apply();
                // toastContext is the activity passed to the last load call, so the intent is
                // built from that activity.
                Intent intent = new Intent(toastContext, marietta.class);
                intent.putExtra("yuan", rewardValue);
                intent.putExtra("occurs", prefs.getString("occurs", emptyString));

                // The result comes back to the activity that asked for the load, which must pass
                // it to onResult.
                registeredActivity.startActivityForResult(intent, requestCode);
            } else {
                // With a zero reward, showAd runs at once and uses admobInterstitial because
                // fromLoadListener was set to true.
                showAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("patricia", false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Acts only on the current network's instances. AdMob references are dropped and Facebook ads
     * are destroyed but stay referenced. Unity has nothing to release.
     */
    public static void release(Activity activity) {
        try {
            // Before setNetwork has run this does nothing, which avoids a null dereference in the
            // comparisons.
            if (currentNetwork != null) {
                if (currentNetwork.equals(admobType)) {
                    if (preloadedAdmob != null) {
                        preloadedAdmob = null;
                    }
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                } else if (currentNetwork.equals(facebookType)) {
                    if (preloadedFacebook != null) {
                        preloadedFacebook.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                } else if (currentNetwork.equals(unityType)) {
                } else {
                    // The "shields" toast is shown for a network that is none of the three types.
                    if (prefs.getBoolean("patricia", false)) {
                        Toast.makeText(activity, prefs.getString("shields", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("AdHelper", e.getMessage());
            if (prefs.getBoolean("patricia", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled reward screen, skips the ad. data is
     * not read. showAd uses whichever instance set fromLoadListener last chose.
     */
    static void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == abhi.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows the ad chosen by fromLoadListener: loadAndShow's instances when true, preload's when false.
     * Before each show it stores the "consortium" value under "seasoned". If the chosen instance
     * is null, nothing is shown and nothing is written.
     */
    static void showAd() {
        try {
            // Read from the prefs handle that the last show or load assigned; the value is written
            // to "seasoned" just before each show.
            String vastTag = prefs.getString("consortium", emptyString);

            // Uses the current network, so a setNetwork call made between loading and the reward
            // result sends the show to another network's instances.
            if (currentNetwork.equals(admobType)) {
                if (fromLoadListener) {
                    if (admobInterstitial != null) {
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString("seasoned", vastTag).apply();
                        admobInterstitial.show();
                    }
                } else {
                    if (preloadedAdmob != null) {
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString("seasoned", vastTag).apply();
                        preloadedAdmob.show();
                    }
                }
            } else if (currentNetwork.equals(facebookType)) {
                if (fromLoadListener) {
                    if (fbInterstitial != null) {
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString("seasoned", vastTag).apply();
                        fbInterstitial.show();
                    }
                } else {
                    if (preloadedFacebook != null) {
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString("seasoned", vastTag).apply();
                        preloadedFacebook.show();
                    }
                }
            } else if (currentNetwork.equals(unityType)) {
                // Unlike the AdMob and Facebook branches, Unity writes "seasoned" and calls show
                // without checking readiness, using the placement stored by the matching load
                // path.
                if (fromLoadListener) {
                    SharedPreferences.Editor editor1 = prefs.edit();
                    editor1.putString("seasoned", vastTag).apply();
                    UnityAds.show(registeredActivity, unityPlacement);
                } else {
                    SharedPreferences.Editor editor1 = prefs.edit();
                    editor1.putString("seasoned", vastTag).apply();
                    UnityAds.show(registeredActivity, preloadPlacement);
                }
            } else {
                // appContext is set only by showPreloaded, so on the showLoaded path these toasts
                // use whatever context an earlier showPreloaded stored.
                if (prefs.getBoolean("patricia", false)) {
                    Toast.makeText(appContext, prefs.getString("shields", emptyString), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // Failures from a null currentNetwork or a failed show are logged and, in debug,
            // toasted. Nothing is thrown to onResult's caller.
            Log.e("AdHelper", e.getMessage());
            if (prefs.getBoolean("patricia", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
