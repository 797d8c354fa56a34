package com.library.zomato.ordering.views.genericbottomsheet

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource

/** Shows the success overlay, if any, and optionally updates the sheet state. */
internal class ActionButtonClickHandler(
    private val sheet: GenericBottomSheet
) : (Boolean) -> Unit {
    /**
     * The success overlay shows whenever the view model supplies one; only the state update
     * depends on isClickable.
     */
    override fun invoke(isClickable: Boolean) {
        sheet.viewModel?.getOverlayContent(Resource.Status.SUCCESS)?.let { overlayData: NitroOverlayData ->
            sheet.showNitroOverlay(overlayData, true)
        }
        // This passes false, while DismissWhenActive passes true.
        if (isClickable) sheet.updateSheetState(false)
    }
}
