/*
 * Routes clicks from many unrelated screens through a single View.OnClickListener. Each instance
 * holds a data object, an owner object and an integer clickType, and onClick branches on
 * clickType. Each branch casts data and owner to the types it expects, then calls into them. Many
 * branches read a click action or button from the data and pass it to a handler on the owner, and
 * some track or log the tap first. Only the casts tie a clickType to its data and owner types, so
 * whoever builds the listener must supply matching objects, or the click throws
 * ClassCastException.
 */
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
 * Shared click listener; [clickType] selects which handler runs for the captured [data] and [owner].
 */
class ClickDispatcher(
    val data: Any?,
    val clickType: Int,
    val owner: Any?
) : View.OnClickListener {

    /**
     * Secondary constructor that takes the owner first and a ButtonData. It only reorders the
     * arguments for the primary constructor, so the resulting instance behaves exactly like one
     * built directly.
     */
    constructor (owner: Any?, data: ButtonData?, clickType: Int) : this(data, clickType, owner)

    /**
     * Branches are chosen only by clickType. Any value other than 0–17 and 19–28, including
     * negatives, reaches the else branch. The branch-local vals named owner shadow the property of
     * the same name.
     */
    override fun onClick(view: View) {
        when (clickType) {
            // With a null ButtonData, clickAction is null, so the tap falls through to the retry
            // path below.
            0 -> {
                val gsonData = data as ButtonData?
                val owner = owner as GoldCartFragment
                val clickAction = gsonData?.clickAction
                if (clickAction != null) {
                    owner.handleClickAction(clickAction)
                } else {
                    // Without a click action the button retries the payment, logging the selected instrument first
                    val paymentMethodId = owner.viewModel.cartData.paymentInstrument?.paymentMethodId ?: ""
                    // A missing instrument, or a missing field on it, is logged as an empty string
                    // instead of null, so the metric is still built and sent before placeOrder
                    // runs.
                    val paymentMethodType = owner.viewModel.cartData.paymentInstrument?.paymentMethodType ?: ""
                    val builder = CustomEventMetric.Builder()
                    builder.eventName = "ProCartPaymentRetryTapped"
                    builder.firstParam = paymentMethodId
                    builder.secondParam = paymentMethodType
                    JumboLogger.log(builder.build())
                    owner.placeOrder()
                }
            }
            // The data here is a view model, not raw data. Nothing happens when the paragraph has
            // no click action or the listener is null.
            1 -> {
                val gsonData = data as ParagraphViewModel
                val owner = owner as ActionItemListener?
                val action = gsonData.paragraphData?.clickAction
                action?.let {
                    owner?.onActionItemClick(action)
                }
            }
            // Does nothing when the item carries no booking data or the page repository is null.
            2 -> {
                val gsonData = data as RestaurantSectionBookingItemData?
                val owner = owner as ReservationTimingViewHolder
                gsonData?.bookingItemData?.let {
                    val presenter = owner.interactionListener
                    val repository = presenter.getPageRepository()
                    if (repository != null) {
                        val restaurantData = repository.metaDataHolder.metaData
                        // MEDIO is checked before MEZZO, so when both flags are true the setting
                        // is "MEDIO". When neither is true, tableSetting is null and no booking
                        // details are shown.
                        val tableSetting = when {
                            restaurantData?.tableCategoryDetails?.isMedioSupported == true -> { "MEDIO" }
                            restaurantData?.tableCategoryDetails?.isMezzoSupported == true -> { "MEZZO" }
                            else -> { null }
                        }
                        tableSetting?.let { setting ->
                            val bookingDetails = BookingDetails(it.orderId?.toString(), it.providerName, setting)
                            presenter.restaurantPresenter?.showBookingDetails(bookingDetails)
                        }
                    }
                }
            }
            // Here the roles are swapped: data is the view holder whose interaction receives the
            // call, and owner is the action item passed to it.
            3 -> {
                val gsonData = data as RestaurantRatingViewHolder
                val actionItem = owner as ActionItemData
                gsonData.interaction.onRatingInfoClicked(actionItem)
            }
            // The checked state is read from the owner switch, not from the clicked view. The view
            // only has to be a ZSwitch for the toggle callback to fire.
            4 -> {
                val gsonData = data as NotificationCategoryView
                val owner = owner as ZSwitch
                if (view is ZSwitch) {
                    gsonData.interaction?.onGlobalToggleChanged(owner.isChecked)
                }
            }
            5 -> {
                val gsonData = data as ButtonData
                val owner = owner as QrCaptureActivity
                // A button without a click action makes this branch do nothing.
                gsonData.clickAction?.let {
                    val actionData = it.actionData
                    if (actionData is DeeplinkActionData)
                    {
                        // Deeplinks are opened with an extra marking the QR capture screen as the
                        // interaction source; any other action type goes through resolveActionItem
                        // with no extras.
                        val mapOfExtras = BrandReferralHelper.buildStringBundle("key_interaction_source", "qr_capture")
                        AppIntentUtils.openDeepLink(
                            owner,
                            actionData.url,
                            mapOfExtras
                        )
                    }
                    else
                    {
                        resolveActionItem(owner, it, null)
                    }
                }

            }
            6 -> {
                val gsonData = data as GoldRefundSuccessActivity
                val owner = owner as ActionItemData
                gsonData.finishWithAction(owner)
            }
            // Tracking runs only if the action button also implements AtomicTrackingInteraction.
            // The button's deeplink is then passed to the callback's showToast, and nothing here
            // opens it.
            7 -> {
                val gsonData = data as GoldThankYouContentRenderer.Data
                val owner = owner as GoldThankYouContentViewHolder
                (gsonData.goldThankYouModel.actionButton as? AtomicTrackingInteraction)?.let {
                    UIKitDataTrackerProviderImpl.trackEvent(it, "tap")
                }
                gsonData.goldThankYouModel.actionButton?.deeplink?.let { deeplink ->
                    owner.callback?.showToast(deeplink)
                }
            }

            8 -> {
                val gsonData = data as BannerData
                val owner = owner as TabsFragment
                // The tap is tracked only when the banner has a click action, and tracking happens
                // before the fragment handles the action.
                gsonData.clickAction?.let {
                    UIKitDataTrackerProviderImpl.trackAll(gsonData, "tap", null, null, null)
                    owner.handleActionClick(it)
                }
            }

            9 -> {
                val gsonData = data
                val owner = owner as HomeActivity
                // The click is tracked with data cast as nullable, before the ImageData cast
                // below. So data must be an ImageData, or null for tracking, but the later
                // non-null cast requires a real ImageData.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(gsonData as AtomicTrackingInteraction?)
                // postValue hands the action to the home view model's LiveData, which delivers it
                // on the main thread later rather than inside this call.
                val viewModel = owner.homeViewModel
                (gsonData as ImageData).clickAction?.let { clickAction ->
                    viewModel.actionItemEvent.postValue(clickAction)
                }
            }

            10 -> {
                val gsonData = data as TrBookingFragment
                val owner = owner as BottomContainerData
                // Haptic feedback is given first. The action is handled next, and the button is
                // tracked last. If buttonData is null, handleAction receives a null action.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                gsonData.handleAction(owner.buttonData?.clickAction, null)
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(owner.buttonData)
            }
            11 -> {
                val gsonData = data as DrawerFragment
                val owner = owner as TopContainer
                // The posted action comes from the view model's current drawer header data, not
                // from the owner container. The owner is used only for tracking, which runs even
                // when the fragment has no view model.
                gsonData.viewModel?.let { viewModel ->
                    viewModel.actionClickLiveData.postValue(Event(viewModel.drawerData.value?.headerData?.topContainer?.clickAction))
                }
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(owner)

            }
            // Both view-model calls run in order even when owner is null, in which case they
            // receive a null button and a null action.
            12 -> {
                val gsonData = data as ZPayDiningStatusFragment
                val owner = owner as ZPayDiningStatusPageBottomContainer?
                gsonData.viewModel?.onButtonClicked(owner?.button)
                gsonData.viewModel?.onActionClicked(owner?.button?.clickAction, null)
            }

            13 -> {
                val gsonData = data as CancelOrderTimerView
                val owner = owner as CancelOrderTimerData
                gsonData.interaction?.onCancelOrderTimerButtonClicked(owner)
            }
            // Here data is the button to forward to: callOnClick runs that button's own listener
            // first, then the tap is reported with owner as the title, which may be null.
            14 -> {
                val gsonData = data as ImageButton
                val owner = owner as CharSequence?
                gsonData.callOnClick()
                val map = hashMapOf("event_name" to AnalyticsEvent.PrintFAQClicked,
                                "title" to owner)
                // Tracking failures, including a failed cast of the event name to String, are
                // caught and handed to the analytics delegate, so the click itself does not throw
                // from here.
                try {
                    val eventName = map["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(ErrorEvent(eventName as String, map))
                    }
                } catch (e: Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }

            }
            // A null choice passes a null choiceType to the interaction.
            15 -> {
                val gsonData = data as PrintSettingView
                val owner = owner as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                gsonData.interaction?.onSideSettingClicked(owner?.choiceType)

            }
            // The promo data, possibly null, goes straight to applyPromo, which decides how to
            // treat a null.
            16 -> {
                val gsonData = data as PromoInputView
                val owner = owner as PromoInputData?
                gsonData.applyPromo(owner)

            }
            // A null listener skips the call. The card data is force-unwrapped, so a null cardData
            // throws NullPointerException on click.
            17 -> {
                val gsonData = data as ImageTextSnippetView.OnCardClickListener?
                val owner = owner as ImageTextSnippetView
                gsonData?.onTypeGridCategoryCardClicked(owner.cardData!!)

            }
            // Kind 18 (SuggestedKeywordsInteraction) stands in ClickDispatcherUnheldCases.kt: nothing builds it.
            19 -> {
                // The extension toGiftActionItemData from GiftAddressUtils is applied to a
                // possibly null owner inside with, and its result goes to the cart fragment's
                // address-widget handler.
                val gsonData = data as CartFragment
                val owner = owner as BType115Meta?
                gsonData.onAddressWidgetClick(with(GiftAddressUtils) { owner.toGiftActionItemData() })

            }
            // The holder's bill item listener is cast to BillInfoPopupListener. It must implement
            // that interface, or the click throws, and the popup is chosen by the item's
            // billItemType.
            20 -> {
                val gsonData = data as BillItemViewHolder
                val owner = owner as BillItemData
                gsonData.billItemListener?.let { listener ->
                    (listener as BillInfoPopupListener).showGenericPopupItems(owner.billItemType)
                }

            }
            // The action is skipped when the activity is finishing or destroyed, so nothing is
            // launched on an activity that is going away.
            21 -> {
                val gsonData = data as ButtonData
                val owner = owner as DineHistoryOrderActivity
                owner.takeIf { !(it.isFinishing or it.isDestroyed) }?.apply {
                    gsonData.clickAction?.let {
                        OrderingUtils.orderingHost?.handleItemAction(this, it, null)
                    }
                }
            }
            22 -> {
                val gsonData = data as ButtonData
                val owner = owner as DinePaymentStatusFragment
                owner.viewModel?.handleAction(gsonData.clickAction)

            }
            // The retry lambda runs first if present. The failure view is hidden in every case,
            // even when data is null and nothing was retried.
            23 -> {
                val gsonData = data as DineCartPaymentFailureUIData?
                val owner = owner as DineSuborderCartFragment
                gsonData?.retryPaymentLambda?.invoke()
                owner.pgFailure.visibility = View.GONE
            }
            // Tracking and handling happen only when the header has a right button with a click
            // action. requireActivity throws if the fragment is not attached at that moment.
            24 -> {
                val gsonData = data as LeaderBoardHeaderData?
                val owner = owner as LeaderBoardFragment
                gsonData?.rightButton?.apply {
                    this.clickAction?.let {
                        UIKitDataTrackerProviderImpl.trackAll(this, "tap", null, null, null)
                        OrderingUtils.orderingHost?.handleItemAction(owner.requireActivity(), it, null)
                    }
                }
            }
            // The shimmer is shown before the API call starts, and only when the bottom header's
            // checkbox carries click action data.
            25 -> {
                val gsonData = data as LBBottomHeaderData?
                val owner = owner as LeaderBoardFragment
                gsonData?.container3?.checkBoxdata?.clickActionData?.let {
                    owner.showShimmer()
                    owner.performApiCallAction(it)
                }
            }
            // Nothing happens when the view model has no item or the adapter has no listener.
            26 -> {
                val gsonData = data as LocationItemViewModel
                val owner = owner as LocationSearchAdapter
                gsonData.item?.let { item ->
                    owner.listener?.onEditLocation(item)
                }
            }
            // The button's click action is passed on even when null, so the header listener has to
            // handle a null action.
            27 -> {
                val gsonData = data as ButtonData
                val owner = owner as MenuHeaderView
                owner.listener?.onRightButtonClicked(gsonData.clickAction)
            }
            // adapterPosition is read at click time. RecyclerView reports NO_POSITION (-1) if the
            // holder is no longer bound, and that value is passed on unchanged.
            28 -> {
                val gsonData = data as AddOnsCollapsibleViewHolder
                val owner = owner as AddOnsCollapsibleData
                with(gsonData) {
                    listener.onAddOnsCollapsibleClicked(this.adapterPosition, owner)
                }
            }
            else -> {
                // Fallback branch for every unmatched clickType. data must be a
                // MenuItemHeroViewHolder, and the snippet data, possibly null, is passed on to
                // mark the description as expanded.
                val gsonData = data as MenuItemHeroViewHolder
                val owner = owner as ImageTextSnippetDataType38?
                gsonData.interaction?.onMenuItemDescriptionExpanded(owner)
            }
        }
    }
}
