package com.zomato.profile.settings;

/**
 * Obtained by casting this fragment's component in onAttach; the injected flag there limits it to
 * one call per instance.
 */
public interface SettingsFragmentInjector {
  /**
   * Injects the members of the given fragment.
   * @param fragment The fragment to inject
   */
  void inject(SettingsFragment fragment);
}
