/*
 * Applies overlay-related cart-page values to the fragment, with the constructor's kind selecting
 * the branch of onChanged for every value. One branch resolves an action item after clearing any
 * dine-out package selection. Another switches between the Nitro overlay and the coordinator
 * layout. The remaining branch styles or hides the ribbon.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.commons.helpers.ResourceHelper

class CartOverlayObserver(
    val kind: Int,
    val f: ZomatoPayV3CartFragment,
) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds other than 0 and 1 fall to the ribbon branch.
        when (kind) {
            0 -> {
                val item = value as ActionItemData?
                with(ZomatoPayV3CartFragment.Companion) {
                    if (item != null) {
                        val fragment = if (f.isAdded) f else null
                        // The action is dropped when the fragment is not added or its activity is
                        // finishing or destroyed.
                        fragment?.activity
                            ?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?.let { activity ->
                                val isDinePackage =
                                    f.viewModel.getCartRepo()?.initModel?.isDineOutPackages() == true
                                // For dine-out package carts, the repo's selected items are
                                // cleared and the saved cart is removed before the action
                                // resolves. The removal is keyed by the view model's getResId
                                // value when multi-cart is enabled; otherwise only the single
                                // dining-packages saved cart is cleared.
                                if (isDinePackage) {
                                    f.viewModel.getCartRepo()?.selectedItems?.clear()
                                    val isMultiCartEnabled: Boolean =
                                        AeroBarManager.isMultiCartEnabled()
                                    if (isMultiCartEnabled) {
                                        ZUtilKT.clearSavedCartForRes(f.viewModel.getResId(), SavedCartIdentifier.DINING_PACKAGES_CART)
                                    } else {
                                        ZUtilKT.clearSavedCart(SavedCartIdentifier.DINING_PACKAGES_CART)
                                    }
                                }
                                resolveActionItem(activity, item, null)
                                // pageActionListener is optional; with none set, the action still
                                // resolves but no callback fires.
                                f.pageActionListener?.onActionResolved()
                            }
                    }
                }
            }
            1 -> {
                // The value must be non-null NitroOverlayData; a null value throws here.
                val overlayData = value as NitroOverlayData
                with(ZomatoPayV3CartFragment.Companion) {
                    val asNitroOverlay = f.binding.nitroOverlay as? NitroOverlay
                    asNitroOverlay?.setItem(overlayData)
                    // Overlay type 1 empties the adapter and hides the coordinator layout; any
                    // other type shows the layout again, and the overlay item is set in both
                    // cases.
                    if (overlayData.overlayType == 1) {
                        f.adapter.clearItems()
                        f.binding.coordinatorLayout.visibility = View.GONE
                    } else {
                        f.binding.coordinatorLayout.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val ribbonData = value as ZomatoPayV3CartPageResponse.RibbonData?
                with(ZomatoPayV3CartFragment.Companion) {
                    if (ribbonData != null) {
                        // Even when ribbon data is present, the page config can keep the ribbon
                        // hidden, while the code below still styles it.
                        f.binding.ribbonContainer.visibility =
                            if (f.getPageConfig().shouldHideRibbon()) View.GONE else View.VISIBLE
                        // Falls back to the default purple when the context is null or
                        // resolveColorData returns null.
                        f.binding.ribbonContainer.setBackgroundColor(
                            f.context?.resolveColorData(ribbonData.bgColor)
                                ?: ResourceHelper.getColor(R.color.sushi_purple_100)
                        )
                        f.binding.ribbonTextView.setMarkdownTextDataWithDefaults(
                            ZTextData.create(
                                22,
                                ribbonData.titleData,
                                colorRes = R.color.sushi_purple_500
                            )
                        )
                        val layout = f.binding.ribbonContainer
                        val titleData = ribbonData.titleData
                        val alignment = titleData?.alignment
                        // A title alignment string sets the container gravity; without one, the
                        // content is start-aligned and vertically centred.
                        layout.gravity =
                            if (alignment != null) getGravityFromString(alignment)
                            else Gravity.START or Gravity.CENTER_VERTICAL
                        f.binding.ribbonImage.loadImageAndToggleVisibilityDefault(ribbonData.imageData, null)
                    } else {
                        // A null ribbon hides the container and leaves its previous styling in
                        // place.
                        f.binding.ribbonContainer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
