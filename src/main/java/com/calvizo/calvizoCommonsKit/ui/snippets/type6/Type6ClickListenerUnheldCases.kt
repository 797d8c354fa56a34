// Kinds 2, 4, 5, 6, 8, 9, 11, 12, 14, 16, 18, 19, 20, 21, 24, 26, 27 and 28 of Type6ClickListener.
// Nothing in the source builds a Type6ClickListener with these kinds (the built kinds are 0, 1, 3, 7,
// 10, 13, 15, 22, 23, 25 and 29, the last reaching the else branch), and these cases name members or
// classes that are not in the build, so they stay outside it. Type6ClickListener does not call this
// function; the cases' lines stand here as they stood in its when.
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconView
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.trackselection.i
import com.google.android.exoplayer2.ui.j
import com.google.android.exoplayer2.util.n
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingMessageBottomSheet
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.dateRangePicker.DateRangePickerFragment
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.feed.snippet.viewholder.FollowCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.location.newuser.ui.activities.NewUserLocationActivity
import com.library.zomato.ordering.menucart.gold.views.GoldCardViewHolder
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder

internal fun Type6ClickListener.onUnheldClick(v: View?) {
        when (actionId) {
            2-> {
                var this_ = target as ButtonAndIconView
                this_.listener?.onTypeIconClicked(this_.snippetData)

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

            8-> {
                CancelOrderBottomSheet.onCancelOrderClicked(target as CancelOrderBottomSheet)
            }

            9-> {
                var this_ = target as GiftingMessageBottomSheet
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

            14-> {
                var this_ = target as DateRangePickerFragment
                val viewModel = this_.viewModel
                viewModel.listenerRef.get()?.onCancelClicked()
                viewModel.listenerRef.get()?.onDateRangeSelected(null, null)
                this_.dismiss()
            }

            16-> {
                var this_ = target as ZDineGradientBannerView
                this_.interaction?.onAction(this_.bannerData?.buttonData?.clickAction)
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

            24-> {
                var this_ = target as NewUserLocationActivity
                this_.finish()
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

        }
}
