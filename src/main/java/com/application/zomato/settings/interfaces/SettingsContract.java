/*
 * Declares an empty interface with no members, for the settings package.
 */
package com.application.zomato.settings.interfaces;

public interface SettingsContract {
}
