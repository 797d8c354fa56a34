/*
 * Injection entry point that the fragment's generated component is cast to in onAttach.
 */
package com.zomato.profile.account_settings;

public interface AccountSettingsInjector {
    void inject( AccountSettingsFragment fragment );
}
