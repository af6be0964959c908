// Stand-in for the banner ad SDK, which serves ads from an ad service that is not contacted here.
package com.facebook.ads;

/** Why an ad failed to load. */
public class AdError {
}
