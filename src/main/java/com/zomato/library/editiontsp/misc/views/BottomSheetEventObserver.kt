/*
 * Reacts to LiveData events for an EditionGenericBottomSheet, with behaviour fixed by the type
 * passed in. Type 0 pushes overlay data into the sheet's overlay view and expands the sheet when
 * that data is present. Any other type hands an action item to EditionTSPHelper together with the
 * sheet's activity.
 */
package com.zomato.library.editiontsp.misc.views

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionActionItemData

class BottomSheetEventObserver(private val sheet: EditionGenericBottomSheet, private val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(type){
            0 -> {
                // A null value is not returned on: the overlay still receives null, and only the
                // expansion is skipped.
                val overlayData: NitroOverlayData? = (t as NitroOverlayData?)
                with(sheet){
                    overlay?.let {
                        EditionTSPHelper.setOverlayData(it, overlayData, 3)
                    }
                    overlayData?.let {
                        expandBottomSheet()
                    }
                }
            }
            else -> {
                // A null action is dropped before any lifecycle checks.
                val actionData: EditionActionItemData = (t as EditionActionItemData?) ?: return
                // Only act while the sheet is attached and its activity is still alive
                sheet.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    EditionTSPHelper.handleEditionAction(it, actionData)
                }
            }
        }

    }
}
