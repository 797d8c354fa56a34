package com.application.zomato.app;

/**
 * Wraps the app-wide component as one fixed reference.
 */
public final class SingletonComponentHolder {

    public final ZomatoAppComponent singletonComponent;

    public SingletonComponentHolder(ZomatoAppComponent zomatoappcomponent)
    {
        singletonComponent = zomatoappcomponent;
    }
}
