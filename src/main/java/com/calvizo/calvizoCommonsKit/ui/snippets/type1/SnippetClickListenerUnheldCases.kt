// Kinds 3, 4, 6, 8, 9, 10, 13, 15, 16, 18, 19, 22, 23, 26, 27 and 28 of SnippetClickListener. Nothing
// in the source builds a SnippetClickListener with these kinds (the built kinds are 0, 1, 2, 5, 11,
// 12, 20, 21, 24 and 25), and these cases name members or classes that are not in the build, so they
// stay outside it. SnippetClickListener does not call this function; the cases' lines stand here as
// they stood in its when.
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.google.android.exoplayer2.ui.n
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity
import com.daldelia.quickdelivery.ui.screens.print.views.uploadfilebottomsheet.UploadFileBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.rv.viewholders.CutlerySectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3View
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Each kind casts target to the one type that kind expects, so a target of any other type makes
 * the cast throw ClassCastException before anything runs.
 */
internal fun SnippetClickListener.onUnheldClick(v: View?) {
        // There is no else branch, so an actionTypeReflex value not listed here does nothing.
        when (actionTypeReflex) {
            3 -> {
                with(target as ImageTextHeaderView) {
                    // With a null listener the header's right-button click is dropped without any
                    // other effect.
                    listener?.onRightButtonClicked(headerData)
                }
            }
            4 -> {
                with(target as ImageTextSnippetTypePromiseTime) {
                    listener?.onTypePromiseTimeSubtitle2RightIconClicked(data)
                    // The subtitle colour changes even when listener is null, because this line is
                    // outside the safe call.
                    binding.subtitle2.setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
                }
            }
            6 -> {
                n.a(
                    target as n,
                    v
                )
            }
            // The target activity serves as the context for the address selection, which is tagged
            // with the feed source type.
            8 -> QuickDeliveryLib.getCommunicator().openAddressSelection(target as FeedActivity, AddressSelectionType.SOURCE_FEED)
            9 -> (target as UploadFileBottomSheetFragment).dismiss()
            // This case acts only while the bottom sheet still has a context. A detached sheet
            // ignores the click.
            10 -> {
                (target as AgeConsentBottomSheet).context?.let { context ->
                    ActionManager.handleAction(
                        context,
                        ActionItemData(
                            actionData = CalvizoDeeplinkActionData("daldelia://web-browser?url=https%3A%2F%2Fstore.example%2Fterms%3Fmobile%3D1")
                        )
                    )
                }
            }
            // If get returns null, no result listener is told of the tap.
            13 -> (target as DinePaymentStatusFragment).get(StringResultListener::class.java)?.onResult("Cross button is tapped")
            15 -> {
                with(target as LikesViewHolder) {
                    // Nothing happens unless both viewModel and its type9Data are present. The
                    // callback receives the data together with its own tracking list.
                    viewModel?.type9Data?.let { type9Data ->
                        listener?.onFeedSnippetType9LayoutClicked(
                            type9Data,
                            type9Data.getFeedPostTrackingDataList()
                        )
                    }
                }
            }
            16 -> (target as ImageCollageViewHolder).layoutOnClick(1)
            18 -> (target as GiftingFragment).activity?.onBackPressed()
            19 -> (target as LeaderBoardActivity).finish()
            22 -> {
                val cutleryCheckbox = (target as CutlerySectionViewHolder).cutleryCheckbox
                // isChecked is read and then written, so each click inverts whatever state the box
                // currently has.
                cutleryCheckbox.isChecked = !cutleryCheckbox.isChecked
            }
            23 -> {
                with(target as CustomisationViewHolder) {
                    // sectionData may be null, in which case null is passed on as the menu group.
                    listener?.onMenuGroupAction(sectionData?.menuGroup)
                }
            }
            26 -> {
                with(target as MenuPromoV3View) {
                    promoData?.let { promo ->
                        listener?.onPromoClicked(promo)
                    }
                }
            }
            27 -> {
                with(target as PromoViewHolder) {
                    // Tracking is sent before handlePromoClick runs. A null promo is still
                    // tracked, with a null button.
                    UIKitDataTrackerProviderImpl.track(promo?.promoActionButton, "tap", null, null, null)
                    handlePromoClick()
                }
            }
            28 -> {
                with(target as MenuRecommendedItemView) {
                    // Unlike the other cases, listener is called without a safe call. The item's
                    // own position in the recommendation list is passed, along with false.
                    itemData?.let { recommendedItem ->
                        listener.onMenuItemImageClicked(recommendedItem, recommendedItem.positionInRecommendationList, false)
                    }
                }
            }
        }
}
