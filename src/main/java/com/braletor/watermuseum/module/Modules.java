/*
 * Builds the root module list: a one-element array holding an ApplicationModule around the given
 * application.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.application.MyApplication;

public class Modules {
    private Modules() {
    }

    public static Object[] list(final MyApplication application) {
        return new Object[]{new ApplicationModule(application)};
    }
}
