/*
 * Copies each emitted flag as it is into the fragment's shouldRestartRotation field.
 */
package com.zomato.crystal.view

class ObserveLiveData43(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(shouldRestart: Boolean) {
        fragment.shouldRestartRotation = shouldRestart
    }
}
