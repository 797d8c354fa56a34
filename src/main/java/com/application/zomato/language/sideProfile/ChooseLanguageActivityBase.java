/*
 * Hilt base for the language chooser activity. The constructor registers a context listener that
 * injects the activity once. generatedComponent builds the activity component lazily, and the
 * default ViewModel factory is wrapped so Hilt can supply view models.
 */
package com.application.zomato.language.sideProfile;

import androidx.lifecycle.ViewModelProvider;

import com.zomato.ui.android.baseClasses.ToolbarActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ChooseLanguageActivityBase extends ToolbarActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set by ChooseLanguageContextListener just before it injects, so injection happens at most
     * once per activity instance.
     */
    public boolean injected;

    public ChooseLanguageActivityBase() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ChooseLanguageContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read see a fully built manager, and the recheck
        // under componentLock means racing threads create at most one ActivityComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
