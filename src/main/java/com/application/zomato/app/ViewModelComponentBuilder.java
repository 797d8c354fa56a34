package com.application.zomato.app;

import java.util.Objects;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.a {
    public final ZomatoAppComponent appModule;
    public final ActivityRetainedComponentImpl retainedComponent;
    public androidx.lifecycle.h0 owner;
    public dagger.hilt.android.b hiltModule;

    @Override
    public final ViewModelComponentBuilder a(androidx.lifecycle.h0 owner) {
        // A null owner fails here, at the call, and not later in build().
        this.owner = Objects.requireNonNull(owner);
        return this;
    }

    public final ViewModelComponentImpl build() {
        // Both values go through this check before construction, even though the component built
        // below takes only appModule and retainedComponent.
        com.google.android.play.core.appupdate.d.o(androidx.lifecycle.h0.class, owner);
        com.google.android.play.core.appupdate.d.o(dagger.hilt.android.b.class, hiltModule);
        return new ViewModelComponentImpl(appModule, retainedComponent);
    }

    public ViewModelComponentBuilder(
            ZomatoAppComponent appModule,
            ActivityRetainedComponentImpl retainedComponent) {
        this.appModule = appModule;
        this.retainedComponent = retainedComponent;
    }
}
