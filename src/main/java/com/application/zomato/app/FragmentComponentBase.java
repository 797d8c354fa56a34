/*
 * Declares the abstract fragment component type: the Hilt fragment component and view-model
 * factory entry point, plus the injector interfaces for the account settings and settings
 * fragments.
 */
package com.application.zomato.app;

import com.zomato.profile.account_settings.AccountSettingsInjector;
import com.zomato.profile.settings.SettingsFragmentInjector;

public abstract class FragmentComponentBase
        implements AccountSettingsInjector,
                SettingsFragmentInjector,
                dagger.hilt.android.components.FragmentComponent,
                dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
                dagger.hilt.internal.GeneratedComponent {}
