// Stand-in for the Unity Ads SDK (an ad service): nothing is fetched or drawn. Initializing with
// a game id makes ready the placements the app has asked about and tells every listener so;
// showing a ready placement reports its start and a completed finish. Listener calls come on
// the main looper after the call returns.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener, boolean testMode) {
        if (gameId == null || gameId.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No game id");
                }
            });
            return;
        }
        listeners.add(listener);
        for (final String placementId : asked) {
            if (ready.add(placementId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (IUnityAdsListener each : new ArrayList<>(listeners))
                            each.onUnityAdsReady(placementId);
                    }
                });
            }
        }
    }

    public static void show(Activity activity, final String placementId) {
        post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener each : new ArrayList<>(listeners)) {
                    if (!ready.contains(placementId)) {
                        each.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                    } else {
                        each.onUnityAdsStart(placementId);
                        each.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                    }
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
