/*
 * Observes fragment state by type. Type 0 shows or hides the fragment's overlay based on a
 * NitroOverlayData, and any other type renders an optional TextData as the grey footer label.
 */
package com.application.zomato.brandreferral.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class BrandReferralOverlayObserver(
    val fragment: BrandReferralFragment,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val it = value as NitroOverlayData
                // overlayType 0 hides the overlay and calls setAppBarHeightEnabled(true); any
                // other value shows the overlay and passes false. The item is set in both cases,
                // so the overlay always holds the latest data.
                if (it.overlayType == 0) {
                    fragment.setAppBarHeightEnabled(true)
                    fragment.nitroOverlay?.visibility = View.GONE
                } else {
                    fragment.setAppBarHeightEnabled(false)
                    fragment.nitroOverlay?.visibility = View.VISIBLE
                }
                fragment.nitroOverlay?.setItem(it)
            }
            else -> {
                val it = value as TextData?
                fragment.footerLabel?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        22,
                        textData = it,
                        colorRes = R.color.sushi_grey_700
                    )
                )
            }
        }
    }

}
