/*
 * Collects the SavedStateHandle and ViewModelLifecycle supplied for a view model, then builds a
 * ViewModelComponentImpl over the application and retained components. Both setters must be called
 * before build(). The built component receives neither value, only the two components given at
 * construction.
 */
package com.application.zomato.app;

import java.util.Objects;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ZomatoAppComponent appModule;
    public final ActivityRetainedComponentImpl retainedComponent;
    public androidx.lifecycle.SavedStateHandle owner;
    public dagger.hilt.android.ViewModelLifecycle hiltModule;

    @Override
    public final ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle owner) {
        // A null handle fails here with NullPointerException instead of at build().
        this.owner = Objects.requireNonNull(owner);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        // Null is rejected here as well.
        this.hiltModule = java.util.Objects.requireNonNull(lifecycle);
        return this;
    }

    @Override
    public final ViewModelComponentImpl build() {
        // These checks make build() fail if either setter was never called, even though neither
        // value is passed on.
        dagger.internal.Preconditions.checkBuilderRequirement(owner, androidx.lifecycle.SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(hiltModule, dagger.hilt.android.ViewModelLifecycle.class);
        return new ViewModelComponentImpl(appModule, retainedComponent);
    }

    public ViewModelComponentBuilder(
            ZomatoAppComponent appModule,
            ActivityRetainedComponentImpl retainedComponent) {
        this.appModule = appModule;
        this.retainedComponent = retainedComponent;
    }
}
