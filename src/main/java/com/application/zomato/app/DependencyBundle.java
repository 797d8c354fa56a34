package com.application.zomato.app;

/**
 * Pairs the app-wide component with an activity-retained component. Both are fixed at
 * construction.
 */
public final class DependencyBundle {

    public final ZomatoAppComponent	singletonComponent;
    public final ActivityRetainedComponentImpl		activityComponent;

    public DependencyBundle(ZomatoAppComponent zomatoappcomponent, ActivityRetainedComponentImpl activityretainedcomponentimpl)
    {
        singletonComponent = zomatoappcomponent;
        activityComponent = activityretainedcomponentimpl;
    }
}
