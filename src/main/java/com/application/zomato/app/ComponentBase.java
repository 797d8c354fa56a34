package com.application.zomato.app;

import com.zomato.profile.ProfileActions;

/**
 * Declares no members of its own. It only gathers the injector and Hilt interfaces that
 * ActivityComponentImpl implements.
 */
public abstract class ComponentBase
        implements com.application.zomato.language.sideProfile.ChooseLanguageInjector,
ProfileActions, dagger.hilt.android.internal.lifecycle.a.a_2,
        dagger.hilt.android.internal.managers.f.a, dagger.hilt.internal.a
{
}
