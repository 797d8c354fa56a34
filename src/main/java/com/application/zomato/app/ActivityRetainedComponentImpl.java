/*
 * Implements the activity-retained component: it keeps the application component and returns a new
 * DependencyBundle of that component and itself for each activity component request. The retained
 * lifecycle is created on first request and reused afterwards.
 */
package com.application.zomato.app;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl selfComponent = this;
    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    public final ZomatoAppComponent appModule;

    @Override
    public final DependencyBundle activityComponentBuilder() {
        return new DependencyBundle(appModule, selfComponent);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    public ActivityRetainedComponentImpl(ZomatoAppComponent appModule) {

        this.appModule = appModule;
        // DoubleCheck makes the first get() build a RetainedLifecycleImpl and every later get()
        // return that same instance, so all callers share one retained lifecycle.
        lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider<>());
    }

    public static final class ActivityRetainedLifecycleProvider<T> implements javax.inject.Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
