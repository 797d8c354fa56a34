/*
 * Declares a callback with a single method, onAction, that takes no arguments and returns nothing.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

interface ActionCallback {

    fun onAction()

}
