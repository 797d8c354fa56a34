/*
 * Supplies the map that Hilt uses to create the account settings and settings view models. Each
 * entry maps a fully qualified class name to a ViewModelSupplier. The supplier builds a new view
 * model on every get(), choosing the kind by an integer id fixed at construction.
 */
package com.application.zomato.app;

import com.google.common.collect.ImmutableMap;
import com.zomato.profile.account_settings.AccountSettingsViewModel;
import com.zomato.profile.settings.SettingsViewModel;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public ViewModelSupplier accountSettingsProvider;
    public ViewModelSupplier settingsProvider;

    @Override
    @SuppressWarnings("unchecked")
    public final java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // ImmutableMap.of rejects null keys and values, so both provider fields must be non-null
        // when this runs. The raw Map cast lets the generic suppliers pass as Provider<ViewModel>.
        return (java.util.Map) ImmutableMap.of("com.zomato.profile.account_settings.AccountSettingsViewModel", accountSettingsProvider, "com.zomato.profile.settings.SettingsViewModel", settingsProvider);
    }

    /**
     * retainedComponent is accepted but not used.
     */
    public ViewModelComponentImpl(
            ZomatoAppComponent appModule,
            ActivityRetainedComponentImpl retainedComponent) {
        // Ids 0 and 1 must match the cases in ViewModelSupplier.get().
        this.accountSettingsProvider = new ViewModelSupplier<>(appModule, 0);
        this.settingsProvider = new ViewModelSupplier<>(appModule, 1);
    }

    public static final class ViewModelSupplier<T> implements javax.inject.Provider<T> {
        public final ZomatoAppComponent appModule;
        public final int providerId;

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Each call returns a fresh view model. Id 0 needs no dependencies. Id 1 takes the
            // navigation dependency from the application component at that moment. Any other id
            // throws AssertionError.
            switch (providerId) {
                case 0:
                    return (T) new AccountSettingsViewModel();

                case 1:
                    return (T) new SettingsViewModel(appModule.navigationProvider.get());

                default:
                    throw new AssertionError(providerId);
            }
        }

        public ViewModelSupplier(
                ZomatoAppComponent appModule,
                int providerId) {
            this.appModule = appModule;
            this.providerId = providerId;
        }
    }
}
