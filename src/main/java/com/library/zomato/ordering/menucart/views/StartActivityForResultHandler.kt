/*
 * Lets a callback start an activity for result through the cart fragment, pairing the intent with
 * its request code.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent

internal class StartActivityForResultHandler(private val fragment: BaseCartFragment) :
    (Pair<Intent, Int>) -> Unit {
    override fun invoke(pair: Pair<Intent, Int>) {

        // When this returns null, the request is dropped without error or retry.
        fragment.getSupportFragmentManager()?.apply {
            startActivityForResult(pair.first, pair.second)
        }
    }
}
