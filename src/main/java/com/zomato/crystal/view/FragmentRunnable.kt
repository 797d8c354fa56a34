/*
 * Runs one of two fragment tasks picked by actionType: padding update or response observation.
 */
package com.zomato.crystal.view

class FragmentRunnable(val fragment: CrystalFragmentV2, val actionType: Int) : Runnable {

    override fun run() {

        when (actionType) {

            0 -> fragment.run {
                // Padding updates only while the fragment is added and its activity is alive.
                takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    updateMapPadding()
                }
            }
            else -> fragment.observeCrystalResponse()
        }
    }
}
