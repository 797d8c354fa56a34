/*
 * Shared LiveData observer whose kind picks both the fragment it drives and how the emitted value
 * is read. Kind 0 binds a HeaderData value to a GiftCardCustomisationFragment's back arrow, title
 * and first header button. Any other kind passes a NitroOverlayData value to a GiftCartFragment's
 * overlay and adjusts the cart button and view model from its overlay type.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.HeaderData

class FragmentDataObserver(private val fragment: ZomatoFragment, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val baseFragment = fragment as GiftCardCustomisationFragment
                val data = value as HeaderData?
                with(baseFragment) {
                    // The back listener is set again on every emission, even when the data is
                    // null.
                    backArrow?.setOnClickListener { activity?.onBackPressed() }
                    headerTitle?.bindTextDataWithDefaults(
                        ZTextData.create(35, data?.title)
                    )
                    // Only the first entry of buttonList is shown. When that entry has no font, a
                    // default is written into the button data object itself before it is bound.
                    data?.buttonList?.let { getItemAt(0, it) }?.let {
                        it.font = it.font ?: TextSizeData("semibold", "400")
                        button?.setButtonData(it, R.dimen.sushi_spacing_micro)
                        button?.setOnClickListener(ClickActionDispatcher(baseFragment, 18, it))
                    }
                }
            }
            else -> {
                val baseFragment = fragment as GiftCartFragment
                // This is a non-null cast, so a null emission for this kind throws.
                val data = value as NitroOverlayData
                with(baseFragment) {
                    (nitroOverlay as NitroOverlay<NitroOverlayData>).setItem(data)
                    // Overlay type 0 leaves the container's visibility unchanged rather than
                    // showing it again. Any non-zero type hides the container, and type 1 also
                    // reports to the view model that the retry overlay is shown.
                    if (data.overlayType != 0) {
                        cartButtonContainer?.visibility = View.GONE
                    }
                    if (data.overlayType == 1) {
                        viewModel?.onRetryOverlayShown()
                    }
                }
            }
        }
    }
}
