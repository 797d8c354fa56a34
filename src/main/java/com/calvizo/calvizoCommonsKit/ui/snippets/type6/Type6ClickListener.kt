/*
 * Sends each click to one of many host objects: the constructor stores a host and an integer, and
 * onClick casts the host to the type that integer selects before calling into it. Each case
 * forwards the tap to the host's callback or listener, dismisses or goes back, opens a popup menu,
 * or expands a menu item description. Any integer not listed reaches the menu item case. The
 * integer and the host must match when the listener is built, because a mismatch only fails at the
 * cast when the click arrives.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.DeletePrintMenuListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalItemViewHolder
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemView
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackPOSectionViewHolder
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder

/**
 * Shared click listener; [actionId] selects the type of [target] and the handling that runs.
 */
class Type6ClickListener : View.OnClickListener {
    /**
     * Fixed at construction and read on every click to pick the branch.
     */
    val actionId: Int
    /**
     * Held as Any, so the only check on its type is the cast inside the chosen branch.
     */
    val target: Any
    constructor(target: Any, actionId: Int)  {
        this.actionId = actionId
        this.target = target
    }
    public override fun onClick(v: View?) {
        when(actionId) {
            0-> {
                // Forwards only when the current data has a click action, and passes that data
                // object to the interaction.
                var this_ = target as CrystalSnippetType6View
                val currentData = this_.currentData
                if(currentData?.clickAction != null) {
                    this_.interaction.onCrystalSnippetType6Clicked(currentData)
                }

            }

            1-> {
                var this_ = target as CartOrderItemViewHolder
                // This branch needs a non-null clicked view, which becomes the popup's anchor.
                val itemCartView = v!!
                // The themed popup takes its context from the holder's root container, which may
                // be null.
                val menuWrapper: Context? = this_.rootContainer?.context
                val menuView = PopupMenu(ContextThemeWrapper(menuWrapper, R.style.CustomPopupMenuBackground), itemCartView, 8388613)
                menuView.inflate(R.menu.edit_delete_options)
                menuView.show()
                // The menu listener gets both the anchor view and the holder, so a chosen option
                // acts on this cart row.
                menuView.setOnMenuItemClickListener(DeletePrintMenuListener(itemCartView, this_))
            }

            3-> {
                var this_ = target as ProductCardView
                this_.showNotifyMeToast()
                // The toast is shown first, and when productData is null the return skips the
                // callback.
                this_.interactionCallback?.onTypeBaseProductCardNotifyMeClicked(this_.productData ?: return)

            }

            7-> {
                var this_ = target as CrystalItemViewHolder
                this_.callback?.onClick()

            }

            10-> {
                var this_ = target as PDPBottomSheetFragment
                this_.dismiss()
            }

            13-> {
                var this_ = target as TipsCartBottomSheet
                this_.viewModel?.onChangePaymentClicked()
                // The payment failure view is hidden after the change-payment call.
                this_.pgFailure.setVisibility(View.GONE)
            }

            15-> {
                var this_ = target as DineCheckoutCartActivity
                this_.onBackPressed()
            }

            17-> {
                var this_ = target as DineButtonOptionsSingleSelectItemView
                // Both arguments can be null and are passed on unchanged.
                this_.interaction?.onItemClick(this_.itemData?.clickAction, this_.itemData?.index)
            }

            22-> {
                var this_ = target as FeedbackPOSectionViewHolder
                // No callback is made when there is no section data.
                this_.poSectionData?.let {
                    this_.callback?.onSectionSelected(it)
                }

            }

            23-> {
                var this_ = target as InstructionsFragment
                this_.activity?.onBackPressed()
            }

            25-> {
                var this_ = target as LocationSearchAdapter
                this_.listener?.onCurrentLocationClicked()

            }

            else-> {
                // Handles every actionId without its own case above, not only one value.
                var this_ = target as MenuItemViewHolder
                // A tap after the description is expanded reports a description click instead of
                // changing the text.
                if(this_.viewModel.menuItemData?.descriptionExpanded == true) {
                    val menuData = this_.viewModel.menuItemData
                    if(menuData != (null)) {
                        this_.interactionListener?.onMenuItemDescClicked(menuData)
                    }
                } else {
                    // Marked expanded before any text changes, so the next tap takes the branch
                    // above.
                    this_.viewModel.menuItemData?.descriptionExpanded = true
                    // A non-empty last customization is shown in place of the description.
                    if(!TextUtils.isEmpty(this_.viewModel.menuItemData?.lastCustomization)) {
                        val colorResId = R.color.sushi_grey_900
                        this_.descriptionText?.text = this_.highlightSearchMatches(this_.viewModel.menuItemData?.lastCustomization, colorResId, null)?.first
                    } else {
                        val desc_ = this_.viewModel.menuItemData?.desc
                        // The whole description is already shown, so the tap opens the item.
                        if(desc_ != null && this_.descriptionText!!.text.length == desc_.length) {
                            val menuData_ = this_.viewModel.menuItemData
                            if(menuData_ != (null)) {
                                // The tap is tracked before the item-click callback and
                                // postMenuItemEvent run.
                                val trackingEvent = CustomEventMetric.TrackingEvent()
                                trackingEvent.eventName = "menu_enhanced_tap"
                                trackingEvent.subEventName = "menu_enhanced_tap_description"
                                trackingEvent.track()
                                this_.interactionListener?.onMenuItemClicked(menuData_, this_.adapterPosition)
                                this_.postMenuItemEvent()
                            }
                        } else {
                            // For example, a 120-character description shown as 80 characters is
                            // replaced by all 120, highlighted.
                            val colorResId = R.color.sushi_grey_900
                            this_.descriptionText?.text = this_.highlightSearchMatches(this_.viewModel.menuItemData?.desc, colorResId, null)?.first
                        }

                    }
                }
                // Runs after every path above, including when the description was already
                // expanded.
                val menuData = this_.viewModel.menuItemData
                if(menuData != (null)) {
                    this_.interactionListener?.onMenuItemDescriptionExpanded(menuData)
                }

            }

        }

    }
}
