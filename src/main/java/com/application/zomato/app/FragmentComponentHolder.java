package com.application.zomato.app;

public final class FragmentComponentHolder {
    public final ZomatoAppComponent appModule;
    public final ChooseLanguageInjector activityComponent;

    /**
     * activityRetainedComponent is accepted but not kept, so only the app and activity components
     * are stored.
     */
    public FragmentComponentHolder(
            ZomatoAppComponent appModule,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ChooseLanguageInjector activityComponent) {
        this.appModule = appModule;
        this.activityComponent = activityComponent;
    }
}
