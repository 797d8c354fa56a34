/*
 * Base activity wired to Hilt: it registers a ContextInjector at construction, so injection runs
 * when the context first becomes available. It creates a single ActivityComponentManager lazily
 * and routes the default ViewModel factory through Hilt's activity factory.
 */
package com.zomato.profile;

import androidx.lifecycle.ViewModelProvider;

import com.zomato.ui.common.NavigationActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ProfileBaseActivity extends NavigationActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    public volatile ActivityComponentManager componentManager;

    public boolean injected;

    public ProfileBaseActivity() {
        injected = false;
        addOnContextAvailableListener(new ContextInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures that only one manager is created,
        // even when threads race on first access.
        if ( componentManager == null ) {
            synchronized ( componentLock ) {
                if ( componentManager == null ) {
                    componentManager = new ActivityComponentManager( this );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory( this, super.getDefaultViewModelProviderFactory());
    }
}
