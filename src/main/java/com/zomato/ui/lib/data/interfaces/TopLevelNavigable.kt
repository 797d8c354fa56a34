/*
 * Asks an implementer to go to its top level, returning a Boolean result.
 */
package com.zomato.ui.lib.data.interfaces

interface TopLevelNavigable {
    fun goToTopLevel(): Boolean
}
