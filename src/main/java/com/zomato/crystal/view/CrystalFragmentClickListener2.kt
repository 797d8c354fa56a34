/*
 * Handles clicks for two fragments, picked by kind. Kind 0 dismisses the support page fragment,
 * and any other kind opens a map at the customer coordinates held in the top fragment's view
 * model.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.fragment.app.Fragment

class CrystalFragmentClickListener2(
    val fragment: Fragment?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (fragment as CrystalSupportPageFragment).dismissIfAttached()
            }
            else -> {
                // For this kind the fragment must be a CrystalTopFragmentV2, or the cast throws.
                val topFragment = fragment as CrystalTopFragmentV2
                topFragment.crystalViewModel?.let {
                    val addressLat =
                        it.crystalMapLiveData?.value?.customerDetails?.latitude?.toString() ?: ""
                    val addressLng =
                        topFragment.crystalViewModel?.crystalMapLiveData?.value?.customerDetails?.longitude?.toString() ?: ""
                    it.openMapIntent(addressLat, addressLng)
                }
            }
        }
    }
}
