/*
 * Builds fragment injectors: it captures the application and activity components at construction
 * and ignores the fragment passed in. Each build() call creates a new FragmentInjector over those
 * two components.
 */
package com.application.zomato.app;

public final class FragmentComponentHolder
        implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ZomatoAppComponent appModule;
    public final ActivityComponentImpl activityComponent;

    /**
     * The retained component argument is accepted but not stored, so nothing built here can reach
     * it.
     */
    public FragmentComponentHolder(
            ZomatoAppComponent appModule,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.appModule = appModule;
        this.activityComponent = activityComponent;
    }

    /**
     * The fragment is not kept: the fragment injector takes only the two components.
     */
    @Override
    public final FragmentComponentHolder fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    @Override
    public final FragmentInjector build() {
        return new FragmentInjector(appModule, activityComponent);
    }
}
