/*
 * Forwards each non-null value to updateBottomSheet with the fixed first argument 4, cutting off
 * its fraction with toInt; null values are ignored.
 */
package com.zomato.crystal.view

class ObserveLiveData40(private val fragment: CrystalFragmentV2) : (Double?) -> Unit {
    override fun invoke(y: Double?) {
        if (y != null) {
            val fragment = fragment
            fragment.updateBottomSheet(4, y.toInt())
        }
    }
}
