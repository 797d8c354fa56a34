/*
 * Application base class that owns the root dependency component and injects the app into it once,
 * during onCreate. The component manager asks the supplier for the component, which is built from
 * the application context module and four feature modules. generatedComponent() returns the
 * manager's component.
 */
package com.application.zomato.app;

import android.app.Application;

import com.application.zomato.di.CartModule;
import com.application.zomato.di.DatabaseModule;
import com.application.zomato.di.FeatureModule;
import com.application.zomato.di.UserModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase
        extends Application
        implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new ZomatoAppComponent(new ApplicationContextModule(HiltApplicationBase.this),
                            new FeatureModule(), new DatabaseModule(), new CartModule(), new UserModule());
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag stops a second injection if onCreate runs again on the same instance. Injection
        // happens before super.onCreate(), so injected fields are already set when the superclass
        // runs. The cast needs this instance to be a ZomatoApp.
        if (!injected) {
            injected = true;
            ((ZomatoAppInjector) generatedComponent()).inject((ZomatoApp) this);
        }
        super.onCreate();
    }
}
