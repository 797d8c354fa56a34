// Kind 18 of ClickDispatcher: the suggested-keywords item tap. Nothing in the source builds ClickDispatcher with
// kind 18, and it needs the calvizo SuggestedKeywordsInteraction (its ItemListener and keywordData), which the source
// does not hold, so this case stays outside the build. ClickDispatcher does not call this function; the case's lines
// stand here as they stood in its when (between kinds 17 and 19).
package com.application.zomato.gold.newgold.cart.views

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.newRestaurant.models.models_v14.RestaurantSectionBookingItemData
import com.application.zomato.newRestaurant.viewholders.ReservationTimingViewHolder
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.newRestaurant.viewmodel.ParagraphViewModel
import com.application.zomato.newRestaurant.viewrenderers.ActionItemListener
import com.application.zomato.notification.NotificationCategoryView
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.cancelmembership.GoldRefundSuccessActivity
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.trBookingFlowV2.BottomContainerData
import com.application.zomato.trBookingFlowV2.view.TrBookingFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoPayV2.statusPage.ZPayDiningStatusFragment
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputView
import com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard.ImageTextSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.SuggestedKeywordsInteraction
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.ui.screens.cart.utils.GiftAddressUtils
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.deprecated.billInfo.BillItemViewHolder
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardHeaderData
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel
import com.library.zomato.ordering.menucart.rv.MenuHeaderView
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemHeroViewHolder
import com.library.zomato.ordering.order.ordersummary.BillInfoPopupListener
import com.library.zomato.ordering.searchv14.data.BannerData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.book.models.BookingDetails
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * The view argument is not used. The branch depends only on clickType, and the call's inputs come
 * from the receiver's data and owner, so both must be set before a tap.
 */
internal fun ClickDispatcher.unheldOnClick(view: android.view.View?) {
        // Only clickType 18 is handled. The when has no else branch, so any other value returns
        // without doing anything.
        when (clickType) {
            // Kind 18 is the suggested-keywords item tap. Here data carries the listener and owner
            // carries the interaction that holds the keyword data.
            18 -> {
                // The cast is to a nullable type, so a null data is allowed and later skips the
                // call. A non-null value of another type throws ClassCastException.
                val gsonData = data as SuggestedKeywordsInteraction.ItemListener?
                val owner = owner as SuggestedKeywordsInteraction
                // The safe call skips the callback when the listener is null. The owner cast on
                // the line above runs first and is non-null, so a wrong or null owner throws even
                // when there is no listener. That local owner shadows the receiver's property of
                // the same name. keywordData is read at tap time, so the keywords current at that
                // moment are passed.
                gsonData?.onTypeSuggestedKeywordsItemClicked(owner.keywordData)

            }
        }
}
