/*
 * Hands delivery background data to the fragment's setBackground 200 ms later, posted through the
 * fragment's main handler.
 */
package com.zomato.crystal.view

import com.zomato.crystal.data.DeliveryBgData2

internal class DataPostDelayed(
    private val fragment: CrystalFragmentV2
) : (DeliveryBgData2) -> Unit {
    override fun invoke(data: DeliveryBgData2) {
        fragment.mainHandler.postDelayed({
            fragment.setBackground(data)
        }, 200)
    }
}
