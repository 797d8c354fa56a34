// Codes of ClickActionListener that nothing in the source constructs: the project builds ClickActionListener
// for codes 0, 1, 2, 3, 5, 6, 7, 10, 11, 12, 16, 20, 23, 24 and 25 only. Codes 15 and 28 need members the source
// does not hold (the crystal type-2 view's left-image callback, the cart promo item's popup state), so they stay
// outside the build. ClickActionListener does not call this function; the codes' lines stand here as they stood
// in its when.
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkUiTracker
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResTabHeaderViewHolder
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.application.zomato.user.profile.model.FeedReviewItemRvData
import com.application.zomato.user.profile.viewHolder.ReviewItemViewHolder
import com.application.zomato.user.profile.viewModel.BaseReviewViewModel
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModel
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerView
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextFooterView
import android.widget.ImageView
import com.google.android.exoplayer2.ExoPlayer
import com.daldelia.quickdelivery.ui.screens.cart.utils.GiftAddressUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.screens.pdpGallery.ThumbnailAdapter
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.pref.PreferencesManager
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.ResTabsHeaderData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemoveItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder2
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.helpers.orEmpty
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView

/**
 * Runs the click for a ClickActionListener whose actionType is 15 or 28, using its firstArg and
 * secondArg as the view or view holder and the data bound to it. Code 15 hands the crystal type-2
 * data to the view's interaction callback for its left image. Code 28 passes the applied promo's
 * popup object and state to the cart view holder's listener. The clicked view v is not read, and
 * any other actionType does nothing. Each branch casts both arguments before any callback runs, so
 * a mismatched pairing throws ClassCastException first.
 */
internal fun ClickActionListener.unheldOnClick(v: View?) {
        when (actionType) {
            15 -> {
                // These bare casts smart-cast firstArg and secondArg for the lines after them.
                // That works only while both are stable values of the receiver.
                firstArg as CrystalSnippetType2View // view
                // The data cast is nullable, so a null secondArg reaches onLeftImageClicked as
                // null. If interaction is null, the safe call makes the click do nothing.
                secondArg as CrystalSnippetDataType2?
                firstArg.interaction?.onLeftImageClicked(secondArg)
            }
            // Code 28 pairs a remove-item view holder with applied-promo data, so firstArg and
            // secondArg must be exactly that pair.
            28 -> {
                // Both casts in this branch are non-null, so a null argument throws before the
                // listener is reached.
                firstArg as CartRemoveItemViewHolder
                secondArg as CartPromoAppliedData
                // The listener receives the item's popupObject and state, not the item itself.
                firstArg.listener.onPromoClicked(secondArg.popupObject, secondArg.state)
            }
            else -> {}
        }
}
