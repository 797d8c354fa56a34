/*
 * Injects the settings and account settings fragments by setting each fragment's navigation field
 * from the application component's navigation provider. View-model factory lookups go to the
 * activity component.
 */
package com.application.zomato.app;

import com.zomato.profile.account_settings.AccountSettingsFragment;
import com.zomato.profile.settings.SettingsFragment;

public final class FragmentInjector extends FragmentComponentBase {
    public final ZomatoAppComponent appModule;
    public final ActivityComponentImpl activityComponent;

    @Override
    public final void inject(SettingsFragment fragment) {
        // The value comes from navigationProvider.get() at injection time, so it must run before
        // the fragment reads navigationHelper.
        fragment.navigationHelper = appModule.navigationProvider.get();
    }

    @Override
    public final void inject(AccountSettingsFragment fragment) {
        fragment.settingsNavigator = appModule.navigationProvider.get();
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments use the activity component's factory source rather than their own.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    public FragmentInjector(
            ZomatoAppComponent appModule,
            ActivityComponentImpl activityComponent) {
        this.appModule = appModule;
        this.activityComponent = activityComponent;
    }
}
