/*
 * Abstract supertype that gathers the Hilt activity-component interfaces, the language-activity
 * injector and ProfileActions into one type. It declares nothing itself; ActivityComponentImpl
 * supplies the methods.
 */
package com.application.zomato.app;

import com.zomato.profile.ProfileActions;

public abstract class ComponentBase
        implements com.application.zomato.language.sideProfile.ChooseLanguageInjector,
ProfileActions, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
