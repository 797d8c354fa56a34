/*
 * Injection entry point that the activity component is cast to when the context becomes available.
 */
package com.application.zomato.language.sideProfile;

public interface ChooseLanguageInjector {
    void injectActivity(ChooseLanguageActivity chooseLanguageActivity);
}
