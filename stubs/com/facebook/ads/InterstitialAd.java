// Stand-in for the Audience Network SDK (an ad service): nothing is fetched or drawn. A load with
// a placement id reports loaded, one without reports an error; show() displays a loaded ad once;
// destroy() drops it. A show is logged under the tag AudienceNetwork. Listener calls come on
// the main looper after the call returns.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(InterstitialAd.this, new AdError("No placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded)
            return false;
        loaded = false;
        Log.i("AudienceNetwork", "Interstitial " + placementId + " displayed");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
            }
        });
        return true;
    }

    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
