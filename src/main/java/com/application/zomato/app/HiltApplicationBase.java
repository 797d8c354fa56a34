package com.application.zomato.app;

import android.app.Application;

public abstract class HiltApplicationBase
        extends Application
        implements dagger.hilt.internal.b {
    public final dagger.hilt.android.internal.managers.d componentManager =
            new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {});

    @Override
    public final Object Wa() {
        return componentManager.Wa();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag makes injection run only once, and it runs before super.onCreate() so fields
        // are set before the base Application code executes.
        if (!injected) {
            injected = true;
            ((ZomatoAppInjector) Wa()).inject((ZomatoApp) this);
        }
        super.onCreate();
    }
}
