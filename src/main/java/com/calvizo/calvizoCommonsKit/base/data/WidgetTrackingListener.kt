/*
 * Declares one callback, onWidgetTracked, which takes no arguments and returns nothing.
 */
package com.calvizo.calvizoCommonsKit.base.data

interface WidgetTrackingListener {
    fun onWidgetTracked()
}
