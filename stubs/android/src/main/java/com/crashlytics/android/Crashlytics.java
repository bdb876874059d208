// Stands in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served here): reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void logException(Throwable throwable) {
    }
}
