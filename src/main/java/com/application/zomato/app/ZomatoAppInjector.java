/*
 * Declares a single method that takes the application object for injection.
 */
package com.application.zomato.app;

public interface ZomatoAppInjector {

    void inject(ZomatoApp zomatoApp);
}
