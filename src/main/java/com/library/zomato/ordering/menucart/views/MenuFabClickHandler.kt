/*
 * Click handler for MenuFragment's floating menu button, with behaviour picked by mode. Mode 0
 * collapses an expanded button or otherwise hides the fab. Any other mode acts only while the fab
 * list is not visible. If the button is collapsed and the view model has rows, it expands the mini
 * cart over those rows with a header, a separator, optional image placeholders and a bottom
 * spacer. Otherwise it collapses.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class MenuFabClickHandler(val menuFragment: MenuFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (menuFragment.menuButton.expanded) {
                    menuFragment.menuButton.collapse(false)
                } else {
                    menuFragment.menuFab.viewHolder?.hideFab(null)
                }
            }
            else -> if (menuFragment.menuFab.viewHolder
                    ?.fabListHolder?.visibility !=
                View.VISIBLE
            ) {
                if (!menuFragment.menuButton.expanded &&
                    !CommonExtensions.isNullOrEmpty(menuFragment.menuViewModel?.getRvItemsList())
                ) {
                    // The non-null assertions rest on the emptiness check above; rows are added to
                    // this same list before it goes to the adapter.
                    val data =
                        menuFragment.menuViewModel!!
                            .getRvItemsList()!!
                    var showNoMemi = false
                    var showcMemi = false
                    menuFragment.menuButton.apply {
                        // Setting expanded first means the next click in this mode falls to the
                        // collapse branch.
                        expanded = true
                        menuCartHelper?.let { miniCartState ->
                            miniCartState.enabled = false
                            // Placeholders are shown only when the cart mixes items with and without images
                            data.forEach {
                                when (it) {
                                    is CartOrderItemData -> {
                                        if (it.orderItem.imageUrl.isNullOrEmpty()) {
                                            showNoMemi = true
                                        } else {
                                            showcMemi = true
                                        }
                                        // For example, one item with an image and one without set
                                        // both flags and enable placeholders; a cart where every
                                        // item has an image leaves enabled false.
                                        if (showcMemi && showNoMemi) {
                                            miniCartState.enabled = true
                                        }
                                    }
                                }
                            }
                            data.forEach {
                                when (it) {
                                    is CartOrderItemData -> if (miniCartState.enabled) it.placeholderImageData =
                                        miniCartState.miniCartConfig.placeholderImage
                                }
                            }
                            // Both rows are inserted at index 0, so the header added second comes
                            // first. The result is the header, then the separator, then the cart
                            // items, with the spacer appended at the end.
                            data.add(
                                0,
                                SnippetConfigSeparatorType(
                                    "line_end_to_end",
                                    colorData = ColorData("grey", "200")
                                )
                            )
                            data.add(
                                0,
                                MenuHeaderData(
                                    miniCartState.miniCartConfig.headerData?.text ?: "",
                                    rightButton = miniCartState.miniCartConfig.rightButton
                                )
                            )
                            data.add(
                                EmptySnippetData(
                                    heightInPx =
                                        ResourceHelper.getDimensionPixelSize(
                                            R.dimen
                                                .size_30
                                        )
                                )
                            )
                        }
                        // These view updates also run when menuCartHelper is null; the list then
                        // reaches the adapter without the extra rows.
                        crossButton?.visibility = View.VISIBLE
                        checkoutShadow?.visibility = View.VISIBLE
                        viewHolder.collapsedView.visibility = View.GONE
                        GlowAnimations.fadeIn(checkoutShadow, false)
                        adapter?.replaceItems(data)
                        listener?.onStateChanged(true, false)
                        animateArrow()
                    }
                } else {
                    menuFragment.menuButton.collapse(false)
                }
            }
        }
    }
}
