/*
 * Callback with one method, run, that takes no arguments and returns nothing.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

interface SimpleCallback {
    fun run()
}
