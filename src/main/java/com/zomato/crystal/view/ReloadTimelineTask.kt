/*
 * Runnable that asks the fragment's view model, when present, to refresh the map.
 */
package com.zomato.crystal.view

class ReloadTimelineTask(private val fragment: CrystalTopFragmentV2) : Runnable {
    override fun run() {
        fragment.crystalViewModel?.refreshMap()
    }
}
