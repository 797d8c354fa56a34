/*
 * Holds a NetworkClient built from the PreferencesManager instance, plus a volatile static slot
 * for a shared holder.
 */
package com.library.zomato.jumbo2.network;

import com.library.zomato.jumbo2.pref.PreferencesManager;

public final class ApiClientHolder {
  public static volatile ApiClientHolder sharedInstance;
  public NetworkClient apiClient;

  public ApiClientHolder() {
    apiClient = new NetworkClient(PreferencesManager.getInstance());
  }
}
