/*
 * Unpacks the pair and starts the fragment's rotation animation, passing first and second as its
 * two arguments in that order.
 */
package com.zomato.crystal.view

class ObserveLiveData45(private val fragment: CrystalFragmentV2) : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(pair: Pair<Boolean, Boolean>) {
        val fragment = fragment
        val x = pair.first
        val y = pair.second
        fragment.startRotationAnimation(x, y)
    }
}
