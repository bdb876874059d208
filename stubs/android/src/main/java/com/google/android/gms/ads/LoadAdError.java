// Stands in for AdMob's LoadAdError (com.google.android.gms:play-services-ads 19.x, not served here): the no-fill error.
package com.google.android.gms.ads;

public final class LoadAdError {
    LoadAdError() {
    }
}
