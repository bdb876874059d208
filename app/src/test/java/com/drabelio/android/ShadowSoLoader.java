// Robolectric shadow (robolectric.properties): under Robolectric there are no native libraries, so SoLoader.init
// puts SoLoader in its test mode, which lets Fresco.initialize in GolesApplication.onCreate run.
package com.drabelio.android;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {
    /**
     * Replaces all of init: the flags are ignored and no library is unpacked or loaded.
     */
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
