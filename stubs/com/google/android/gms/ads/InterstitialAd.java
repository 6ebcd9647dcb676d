// Stand-in for the Google Mobile Ads SDK, which is not served here; an ad service is not rebuilt.
// Only the members MainActivity calls: loadAd makes an ad loaded at once, and show() of a loaded
// ad shows nothing real but logs it, unloads and tells the listener the ad was closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        loaded = true;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public boolean isLoading()
    {
        // A load finishes within loadAd, so none is ever running.
        return false;
    }

    public void show()
    {
        if (loaded)
        {
            Log.i("InterstitialAd", "Interstitial of " + adUnitId + " shown");
            loaded = false;
            if (adListener != null)
            {
                adListener.onAdClosed();
            }
        }
    }
}
