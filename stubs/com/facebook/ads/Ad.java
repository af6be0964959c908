// Stand-in for the banner ad SDK, which serves ads from an ad service that is not contacted here.
package com.facebook.ads;

/** An ad, as the listener's callbacks name it. */
public interface Ad {
}
