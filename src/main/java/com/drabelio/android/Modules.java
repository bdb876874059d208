/*
 * Returns the module list, here one GolesModule bound to the given application.
 */
package com.drabelio.android;

final class Modules {
    static Object[] list(GolesApplication app) {
        return new Object[]{
                new GolesModule(app),
        };
    }

    private Modules() {
    }
}
