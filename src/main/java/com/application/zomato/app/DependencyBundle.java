/*
 * Builder for the activity component. It keeps the singleton and activity-retained components it
 * was given. activity() returns the builder itself, so calls can be chained before build().
 */
package com.application.zomato.app;

public final class DependencyBundle
        implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final ZomatoAppComponent	singletonComponent;
    public final ActivityRetainedComponentImpl		activityComponent;

    public DependencyBundle(ZomatoAppComponent zomatoappcomponent, ActivityRetainedComponentImpl activityretainedcomponentimpl)
    {
        singletonComponent = zomatoappcomponent;
        activityComponent = activityretainedcomponentimpl;
    }

    /**
     * The activity is not kept: the activity component takes only the two components.
     */
    @Override
    public final DependencyBundle activity(android.app.Activity activity) {
        return this;
    }

    @Override
    public final ActivityComponentImpl build() {
        // Each build makes a new component; two builds from one bundle share the parent components
        // but not the result.
        return new ActivityComponentImpl(singletonComponent, activityComponent);
    }
}
