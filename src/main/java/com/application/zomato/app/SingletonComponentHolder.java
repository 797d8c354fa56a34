/*
 * Builder for the activity-retained component. It wraps one singleton component, and each build()
 * makes a new ActivityRetainedComponentImpl over it, so the singleton is shared and retained
 * components are not.
 */
package com.application.zomato.app;

public final class SingletonComponentHolder
        implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

    public final ZomatoAppComponent singletonComponent;

    public SingletonComponentHolder(ZomatoAppComponent zomatoappcomponent)
    {
        singletonComponent = zomatoappcomponent;
    }

    @Override
    public final ActivityRetainedComponentImpl build() {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
