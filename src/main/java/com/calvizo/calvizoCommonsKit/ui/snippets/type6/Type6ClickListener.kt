package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.DeletePrintMenuListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.trackselection.i
import com.google.android.exoplayer2.ui.j
import com.google.android.exoplayer2.util.n
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalItemViewHolder
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dateRangePicker.DateRangePickerFragment
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.feed.snippet.viewholder.FollowCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackPOSectionViewHolder
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.location.newuser.ui.activities.NewUserLocationActivity
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.menucart.gold.views.GoldCardViewHolder
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder

/**
 * Shared click listener; [actionId] selects the type of [target] and the handling that runs.
 */
class Type6ClickListener : View.OnClickListener {
    val actionId: Int
    val target: Any
    constructor(target: Any, actionId: Int)  {
        this.actionId = actionId
        this.target = target
    }
    public override fun onClick(v: View?) {
        when(actionId) {
            0-> {
                var this_ = target as CrystalSnippetType6View
                val currentData = this_.currentData
                if(currentData?.clickAction != null) {
                    this_.interaction.onCrystalSnippetType6Clicked(currentData)
                }

            }

            1-> {
                var this_ = target as CartOrderItemViewHolder
                val itemCartView = v!!
                val menuWrapper: Context? = this_.rootContainer?.context
                val menuView = PopupMenu(ContextThemeWrapper(menuWrapper, R.style.CustomPopupMenuBackground), itemCartView, 8388613)
                menuView.inflate(R.menu.edit_delete_options)
                menuView.show()
                menuView.setOnMenuItemClickListener(DeletePrintMenuListener(itemCartView, this_))
            }

            2-> {
                var this_ = target as ButtonAndIconView
                this_.listener?.onTypeIconClicked(this_.snippetData)

            }

            3-> {
                var this_ = target as ProductCardView
                this_.showNotifyMeToast()
                this_.interactionCallback?.onTypeBaseProductCardNotifyMeClicked(this_.productData)

            }

            4-> {
                var this_ = target as DeviceAuthDialog
                this_.Pe()

            }

            5-> {
                var this_ = target as j.a
                val player = this_.`this$0$`.O
                if (player != null) {
                    val parameters = player.getTrackSelectionParameters()
                    // Drop the overrides whose first format has track type 1.
                    val trackOverridesBuilder = HashMap(parameters.w.a)
                    val builderValuesIterator = trackOverridesBuilder.values.iterator()
                    while (builderValuesIterator.hasNext()) {
                        if (n.i((builderValuesIterator.next() as i.a).a.b[0].l) == 1) {
                            builderValuesIterator.remove()
                        }
                    }
                    val trackOverrides = i(trackOverridesBuilder)
                    // Stop track type 1 from being disabled.
                    val disabledTrackTypes = HashSet(parameters.x)
                    disabledTrackTypes.remove(1)
                    player.setTrackSelectionParameters(parameters.a().f(trackOverrides).d(disabledTrackTypes).a())
                    val controlView = this_.`this$0$`
                    controlView.L0.e[1] = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.N0.dismiss()
                }
            }

            6-> {
                var this_ = target as GenericBottomSheet
                this_.dismissSafely(true)
            }

            7-> {
                var this_ = target as CrystalItemViewHolder
                this_.callback?.onClick()

            }

            8-> {
                CancelOrderBottomSheet.onCancelOrderClicked(target as CancelOrderBottomSheet)
            }

            9-> {
                var this_ = target as GiftingMessageBottomSheet
                this_.dismiss()
            }

            10-> {
                var this_ = target as PDPBottomSheetFragment
                this_.dismiss()
            }

            11-> {
                var this_ = target as PrintKnowMoreBottomSheetFragment
                this_.dismiss()
            }

            12-> {
                var this_ = target as AgeConsentBottomSheet
                val context = this_.context
                if (context != null) {
                    AgeConsentBottomSheet.trackAgeConsentClick("negative")
                    val actionData = this_.initialActionData.value as AgeConsentDialogActionData?
                    ActionManager.performActions(context, actionData?.triggerActions?.get("negative"))
                }
            }

            13-> {
                var this_ = target as TipsCartBottomSheet
                this_.viewModel?.onChangePaymentClicked()
                this_.pgFailure.setVisibility(8)
            }

            14-> {
                var this_ = target as DateRangePickerFragment
                val viewModel = this_.viewModel
                viewModel.listenerRef.get()?.onCancelClicked()
                viewModel.listenerRef.get()?.onDateRangeSelected(null, null)
                this_.dismiss()
            }

            15-> {
                var this_ = target as DineCheckoutCartActivity
                this_.onBackPressed()
            }

            16-> {
                var this_ = target as ZDineGradientBannerView
                this_.interaction?.onAction(this_.bannerData?.buttonData?.clickAction)
            }

            17-> {
                var this_ = target as DineButtonOptionsSingleSelectItemView
                this_.interaction?.onItemClick(this_.itemData?.clickAction, this_.itemData?.index)
            }

            18-> {
                var this_ = target as FeedSnippetType11ViewHolder
                this_.data?.let {
                    this_.callbacks?.onFeedType11LayoutClicked(it)
                }

            }

            19-> {
                var this_ = target as FollowCardViewHolder
                this_.viewModel?.personData?.id?.let {
                    this_.listener?.onFeedSnippetType1CrossClicked(it, this_.viewModel?.personData?.trackingDataList)
                }

            }

            20-> {
                var this_ = target as LikesViewHolder
                this_.listener?.let { listener ->
                    this_.viewModel?.snippetData?.let {
                        listener.onFeedSnippetType9ViewLikesClicked(it, it.feedPostTrackingDataList)
                    }
                }

            }

            21-> {
                var this_ = target as ImageCollageViewHolder
                this_.notifyCollageImageClicked(0)
            }

            22-> {
                var this_ = target as FeedbackPOSectionViewHolder
                this_.poSectionData?.let {
                    this_.callback?.onSectionSelected(it)
                }

            }

            23-> {
                var this_ = target as InstructionsFragment
                this_.activity?.onBackPressed()
            }

            24-> {
                var this_ = target as NewUserLocationActivity
                this_.finish()
            }

            25-> {
                var this_ = target as LocationSearchAdapter
                this_.listener?.onCurrentLocationClicked()

            }

            26-> {
                var this_ = target as GoldCardViewHolder
                v?.postDelayed(DinePaymentStatusActionRunnable(this_, 3), 200L)
            }

            27-> {
                var this_ = target as GoldPlanBottomSheetFragment
                this_.dismiss()
            }

            28-> {
                var this_ = target as CustomisationViewHolder
                this_.listener?.onSectionAction(this_.sectionData)
            }

            else-> {
                var this_ = target as MenuItemViewHolder
                if(this_.viewModel.isDescriptionExpanded()) {
                    val menuData = this_.viewModel.menuItemData
                    if(menuData != (null)) {
                        this_.interactionListener?.onMenuItemDescClicked(menuData)
                    }
                } else {
                    this_.viewModel.menuItemData?.descriptionExpanded = true
                    if(!TextUtils.isEmpty(this_.viewModel.menuItemData?.lastCustomization)) {
                        val colorResId = R.color.sushi_grey_900
                        this_.descriptionText?.text = this_.highlightSearchMatches(this_.viewModel.menuItemData?.lastCustomization, colorResId, null)?.first
                    } else {
                        val desc_ = this_.viewModel.menuItemData?.desc
                        // The whole description is already shown, so the tap opens the item.
                        if(desc_ != null && this_.descriptionText!!.text.length == desc_.length) {
                            val menuData_ = this_.viewModel.menuItemData
                            if(menuData_ != (null)) {
                                val trackingEvent = CustomEventMetric.TrackingEvent()
                                trackingEvent.eventName = "menu_enhanced_tap"
                                trackingEvent.subEventName = "menu_enhanced_tap_description"
                                trackingEvent.track()
                                this_.interactionListener?.onMenuItemClicked(menuData_, this_.C())
                                this_.postPendingEvent()
                            }
                        } else {
                            val colorResId = R.color.sushi_grey_900
                            this_.descriptionText?.text = this_.highlightSearchMatches(this_.viewModel.menuItemData?.desc, colorResId, null)?.first
                        }

                    }
                }
                val menuData = this_.viewModel.menuItemData
                if(menuData != (null)) {
                    this_.interactionListener?.onMenuItemDescriptionExpanded(menuData)
                }

            }

        }

    }
}
