// Stands in for Fabric (io.fabric.sdk.android:fabric, not served here): starts nothing, sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
