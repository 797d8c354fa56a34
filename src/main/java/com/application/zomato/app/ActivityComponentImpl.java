/*
 * Activity-level dependency component built from a singleton component and an activity-retained
 * component, which it keeps in final fields. It hands both to the view-model factory and fragment
 * builder it creates, and fills ChooseLanguageActivity's two fields from singleton providers.
 * onReady has no work to do.
 */
package com.application.zomato.app;

import com.application.zomato.language.sideProfile.ChooseLanguageActivity;
import com.google.common.collect.ImmutableSet;

public final class ActivityComponentImpl extends ComponentBase {

    public final ActivityComponentImpl	self;
    public final ZomatoAppComponent	singletonComponent;
    public final ActivityRetainedComponentImpl activityComponent;

    public ActivityComponentImpl(ZomatoAppComponent zomatoappcomponent, ActivityRetainedComponentImpl activityretainedcomponentimpl)
    {
        self = this;
        singletonComponent = zomatoappcomponent;
        activityComponent = activityretainedcomponentimpl;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {

        // The factory gets the fully qualified names of two view-model classes and a new builder
        // over the same two parent components. Each call makes a new factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of("com.zomato.profile.account_settings.AccountSettingsViewModel",
                "com.zomato.profile.settings.SettingsViewModel"), new ViewModelComponentBuilder(singletonComponent, activityComponent));
    }

    @Override
    public final FragmentComponentHolder fragmentComponentBuilder() {

        // Passing self lets each fragment component reach this activity component as well as both
        // parents.
        return new FragmentComponentHolder(singletonComponent, activityComponent, self);
    }

    @Override
    public final void injectActivity(ChooseLanguageActivity chooselanguageactivity)
    {
        // Each get() asks the singleton component's provider for a value.
        chooselanguageactivity.appSession = singletonComponent.zomatoFeaturesProvider.get();
        chooselanguageactivity.vernacRepo = singletonComponent.vernacStringsRepoProvider.get();
    }

    @Override
    public final void onReady() {}
}
