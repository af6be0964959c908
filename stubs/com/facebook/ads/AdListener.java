// Stand-in for the banner ad SDK, which serves ads from an ad service that is not contacted here.
package com.facebook.ads;

/** Callbacks of an ad's life. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
