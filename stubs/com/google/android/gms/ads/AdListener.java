// Stand-in for the Google Mobile Ads SDK, which is not served here; an ad service is not rebuilt.
// Only the members MainActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdClosed()
    {
    }
}
