/*
 * Sets the app bar's elevation from a nullable flag: only true applies the fragment's elevation
 * value, while false and null flatten it to zero.
 */
package com.library.zomato.ordering.searchv14

class AppBarElevationObserver(private val fragment: SearchV14Fragment) : (Boolean?) -> Unit {
    override fun invoke(data: Boolean?) {
        if (data == true) {
            fragment.appBarLayout?.elevation = fragment.appBarElevation
        } else {
            fragment.appBarLayout?.elevation = 0f
        }
    }
}
