/*
 * Open base class whose getSpacing returns null unless a subclass overrides it.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

open class DefaultSpacing {
    open fun getSpacing(): Int? {
        return null
    }
}
