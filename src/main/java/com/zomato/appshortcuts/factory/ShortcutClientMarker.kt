/*
 * Empty marker interface; a validation error message in BaseShortcutManager names it.
 */
package com.zomato.appshortcuts.factory

interface ShortcutClientMarker
