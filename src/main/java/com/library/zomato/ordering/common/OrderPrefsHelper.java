/*
 * Reads and writes the ordering module's values in the inherited shared-preferences store. The
 * string-set getters return a fresh HashSet copy of the stored set. Interaction ids are added by
 * reading that copy, adding to it and writing the whole set back. The saved cart config is stored
 * as JSON under one key, and the bookmark animation config is parsed back from JSON. Save and
 * clear errors, and bookmark parse errors, are logged to CrashReporter and not rethrown.
 */
package com.library.zomato.ordering.common;

import com.library.zomato.commonskit.NetworkHelper;
import com.library.zomato.ordering.data.SavedCartConfig;
import com.library.zomato.ordering.db.SavedCartIdentifier;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.GsonHelper;
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonAnimationConfig;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Helper class to expose the shared preferences to the caller
 */
public final class OrderPrefsHelper extends SharedPrefs {

  /**
   * Returns an empty set when nothing is stored; the copy lets callers change it without touching
   * the set the store handed back.
   */
  public static HashSet getSelectedFilters() {
    Set s = getStringSet("selected_filters", new HashSet());
    return new HashSet(s);
  }

  public static HashSet getInteractionIds() {
    Set s = getStringSet("interaction_id", new HashSet());
    return new HashSet(s);
  }

  public static HashSet<String> getInterstitialIds() {
    Set s = getStringSet("interstitial_id", new HashSet());
    return new HashSet(s);
  }

  public static HashSet<String> getDismissedBanners() {
    Set<String> s = getStringSet("dismissed_banners", new HashSet<String>());
    return new HashSet<String>(s);
  }

  /**
   * Removes the key only if it holds a value. Errors are logged, not thrown.
   */
  public static void clearSavedCartConfig() {
    try {
      if (getString("o2_saved_cart_config_for_aerobar", null) != null) {
        remove("o2_saved_cart_config_for_aerobar");
      }
    } catch (Throwable e) {
      CrashReporter.logException(e);
    }
  }

  /**
   * Read-modify-write: adding an id that is already present leaves the set unchanged, because sets
   * drop duplicates.
   */
  public static void addInteractionId(String id) {
    HashSet hashSet = getInteractionIds();
    hashSet.add(id);
    putStringSet("interaction_id", hashSet);
  }

  public static void setSelectedFilters(HashSet filterIds) {
    putStringSet("selected_filters", filterIds);
  }

  /**
   * A null config is ignored. The start time is saved in whole seconds, for example 5,999 ms
   * becomes 5.
   */
  public static void saveSavedCartConfig(SavedCartConfig cartConfig) {
    if (cartConfig == null) {
      return;
    }
    cartConfig.setStartTimeMillis(System.currentTimeMillis() / 1000);
    SavedCartIdentifier cartIdentifier = null;
    // Cart type "o2" maps to O2_CART and "instant" maps to INSTANT_CART. A null or any other type
    // stores a null identifier.
    if (cartConfig.getCartType() != null) {
      if (cartConfig.getCartType().equals("o2")) {
        cartIdentifier = SavedCartIdentifier.O2_CART;
      } else if (cartConfig.getCartType().equals("instant")) {
        cartIdentifier = SavedCartIdentifier.INSTANT_CART;
      }
    }

    cartConfig.setSavedCartIdentifier(cartIdentifier);

    try {
      String cartConfigString = GsonHelper.toJson(cartConfig, "savedCartConfig");
      // Writes only when the new JSON differs from what is stored, so an identical config causes
      // no write.
      if (getString("o2_saved_cart_config_for_aerobar", null) != null) {
        String savedCartConfigFromPref = getString("o2_saved_cart_config_for_aerobar", null);
        if (!Objects.equals(savedCartConfigFromPref, cartConfigString)) {
          remove("o2_saved_cart_config_for_aerobar");
          putString("o2_saved_cart_config_for_aerobar", cartConfigString);
        }
      } else {
        putString("o2_saved_cart_config_for_aerobar", cartConfigString);
      }
    } catch (Throwable e) {
      CrashReporter.logException(e);
    }
  }

  /**
   * Returns null when no JSON is stored or when parsing fails; a parse failure is also logged.
   */
  public static SocialButtonAnimationConfig getBookmarkAnimationConfig() {
    String animationJSON = getString("bookmark_anim_data", null);
    if (animationJSON == null) {
      return null;
    }
    try {
      return NetworkHelper.getGson2().fromJson(animationJSON, SocialButtonAnimationConfig.class);
    } catch (Throwable e) {
      CrashReporter.logException(e);
    }
    return null;
  }
}
