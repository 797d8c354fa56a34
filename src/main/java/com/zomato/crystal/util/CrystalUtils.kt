package com.zomato.crystal.util

/**
 * Shared crystal flags. isInAppNavigationShown is set once the in-app update flow completes.
 */
object CrystalUtils {
    var isInAppNavigationShown = false
}
