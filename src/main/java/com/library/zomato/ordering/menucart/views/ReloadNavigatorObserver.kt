/*
 * Any event makes the fragment's navigator refresh the menu.
 */
package com.library.zomato.ordering.menucart.views

class ReloadNavigatorObserver(private val fragment: BaseCartFragment) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        fragment.navigator.refreshMenu()
    }
}
