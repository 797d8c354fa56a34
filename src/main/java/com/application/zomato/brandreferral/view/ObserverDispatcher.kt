/*
 * Routes LiveData emissions to many unrelated screens through one Observer class. Each instance
 * pairs a target object with an integer code, and onChanged switches on that code. Each branch
 * casts target and value to the types it expects, then updates views or view models, or starts
 * activities. Because the code is fixed at construction, a target or value of the wrong type fails
 * with a ClassCastException at the first emission, not when the observer is registered. Branches
 * keep no state of their own; whatever they change, such as an animation flag or an adapter's
 * rows, lives on the target.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.application.zomato.gold.newgold.cart.viewmodels.PostOrderPaymentListener
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.domain.ProMembershipThankYouData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventDateItem
import com.application.zomato.search.events.model.EventSection
import com.application.zomato.search.events.viewModel.EventsViewHolderFactory
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusOrdersState
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedFragment
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.data.PhotoClickEventData
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.common.Event
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.recyclerview.DataIdentifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import java.io.Serializable

/**
 * Observer shared by several screens; [type] selects which handler runs for [target].
 */
class ObserverDispatcher(val target: Any, val type: Int) : Observer<Any?> {
    /**
     * Runs once per emission. Branches treat a null value differently: some return early, some
     * skip work through safe calls, and some use non-null casts that throw on null.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = target as BrandReferralActivity
                // A null response finishes the activity; a non-null one can both show content and
                // resolve an action in the same emission.
                val response = value as BrandReferralResponse?
                if (response == null) {
                    activity.finishActivitySafely()
                } else {
                    if (response.pageContentData != null) {
                        activity.showFragment(response)
                    }

                    // The action is resolved only when actionType is set. A pageActionData with a
                    // null actionType is neither resolved nor counted as missing by the empty
                    // check below.
                    if (response.pageActionData?.actionType != null) {
                        activity.viewModel?.resolveAction(0, response.pageActionData)
                    }

                    // The failure overlay appears only when content and action are both null.
                    // ncvType becomes 1 when the network is connected and 0 otherwise.
                    if (response.pageContentData == null && response.pageActionData == null) {
                        activity.nitroOverlay?.let {
                            val failureOverlayData = NitroOverlayData().apply {
                                this.overlayType = 1
                                this.sizeType = 5
                                this.ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
                            }
                            it.setItem(failureOverlayData)
                        }
                    }
                }
            }
            1 -> {
                val fragment = target as BrandReferralFragment
                val data = value as BrandReferralBottomContainerButtonData?
                fragment.bottomButtonContainer?.removeAllViews()
                // Only an explicitly empty list hides the container. Null data or a null item list
                // falls to the else branch, which leaves the container visible with no children.
                if (data?.items?.isEmpty() == true) {
                    fragment.bottomButtonContainer?.visibility = View.GONE
                } else {
                    fragment.bottomButtonContainer?.visibility = View.VISIBLE
                    var marginBetweenButtons = 0
                    var marginTop = 0
                    // The comparison ignores case, so "Horizontal" also matches; null or any other
                    // value gives a vertical layout. Horizontal puts the base spacing in the left
                    // margin between buttons, and vertical puts it in the top margin.
                    if (data?.orientation.equals("horizontal", true)) {
                        fragment.bottomButtonContainer?.orientation = LinearLayout.HORIZONTAL
                        marginBetweenButtons =
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    } else {
                        fragment.bottomButtonContainer?.orientation = LinearLayout.VERTICAL
                        marginTop = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    }

                    data?.items?.forEachIndexed { index, button ->
                        val btn = if (button.clickAction?.actionType == "collect_coupon") {
                            // The container must be non-null at this point, because the !! on its
                            // context throws otherwise.
                            FrameLayout(fragment.bottomButtonContainer?.context!!).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).also {
                                    // The first button gets no margin. For example, three
                                    // horizontal buttons give the second and third a left margin
                                    // of sushi_spacing_base and a top margin of 0.
                                    if (index > 0) {
                                        it.setMargins(marginBetweenButtons, marginTop, 0, 0)
                                    }
                                    // A weight of 1 on every wrapper shares the row's width
                                    // equally when the orientation is horizontal.
                                    it.weight = 1f
                                }

                                addView(
                                    fragment.createButton(button, index, marginTop, marginBetweenButtons)
                                )

                                addView(
                                    ProgressBar(
                                        fragment.context, null, android.R.attr
                                            .progressBarStyleSmallInverse
                                    ).apply {
                                        val dimen = ResourceHelper.getDimensionPixelOffset(
                                            R.dimen.sushi_spacing_micro
                                        )

                                        val layoutParams = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        setMarginsWithDefaults(top = dimen, bottom = dimen)
                                        layoutParams.gravity = Gravity.CENTER
                                        // The progress bar starts hidden and indeterminate. Its
                                        // drawable is tinted white with SRC_IN so it stays visible
                                        // over the button.
                                        visibility = View.GONE
                                        isIndeterminate = true
                                        indeterminateDrawable?.setColorFilter(
                                            ContextCompat.getColor(context, R.color.sushi_white),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                        setLayoutParams(layoutParams)
                                    }
                                )
                            }
                        } else {
                            fragment.createButton(button, index, marginTop, marginBetweenButtons)
                        }
                        // createButton may return null; such a button is skipped and the remaining
                        // indexes are unaffected.
                        btn?.let { fragment.bottomButtonContainer?.addView(it) }
                    }
                }
            }
            2 -> {
                val fragment = target as GoldCartFragment
                // A null value returns from onChanged without touching the fragment.
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A successful resource that carries no inner response ends the branch
                        // without any feedback.
                        val response = (resource.data as GoldPlaceOrderResponse?)?.response ?: return
                        val viewModel = fragment.viewModel
                        val interaction = viewModel.interaction
                        val cartData = viewModel.cartData
                        val preOrderRequest = cartData.preOrderRequest
                        val selectedPaymentInstrument = cartData.paymentInstrument
                        // Both the payment instrument and the pre-order request are required. If
                        // either is missing, a proceed_for_payment toast is shown and nothing is
                        // tracked or launched.
                        if (selectedPaymentInstrument == null || preOrderRequest == null) {
                            interaction.showMessage(
                                Toast.LENGTH_SHORT,
                                ResourceHelper.getString(R.string.proceed_for_payment)
                            )
                            return
                        }
                        // Status strings other than pending, failed and success are ignored.
                        when (response.status) {
                            "pending" -> {
                                viewModel.trackPlaceOrderSuccess(
                                    cartData.orderId ?: "",
                                    cartData.sessionId ?: "",
                                    cartData.paymentTitle ?: ""
                                )
                                // A missing order id stops here, after place-order success has
                                // already been tracked.
                                val orderId = response.orderID ?: return
                                val paymentHash = response.paymentHash
                                // Without a payment hash the branch shows error 500 and a generic
                                // gateway failure, logs a tracking event, and stops before any
                                // payment starts.
                                if (paymentHash == null) {
                                    viewModel.showError(500)
                                    interaction.showGatewayFailure(
                                        ResourceHelper.getString(R.string.error_generic) ?: ""
                                    )

                                    CustomEventMetric.TrackingEvent().apply {
                                        type = "GoldCartPaymentHashNotFound"
                                        key1 = "Payment hash not found"
                                    }.let { JumboLogger.logEvent(it.build()) }

                                    return
                                }
                                val postOrderPaymentRequest = PostOrderPaymentRequest(orderId, paymentHash)
                                // The request is stored on cartData before launching, so it is
                                // already set even if the context check below returns.
                                cartData.postOrderRequest = postOrderPaymentRequest
                                val context = interaction.getContext() ?: return
                                val result = viewModel.paymentHelper?.launchPreOrderPayment(
                                    context,
                                    selectedPaymentInstrument,
                                    preOrderRequest
                                )
                                // There are three outcomes. A successful result starts the order
                                // payment with a listener holding the same request. Otherwise a
                                // returned intent is launched for result 901. Failing both, a
                                // toast and showError(300) follow. A null paymentHelper gives a
                                // null result and takes the last path.
                                if (result != null && result.isSuccess) {
                                    val extraParams = viewModel.extraParams
                                    // The context is fetched again after the pre-order launch, and
                                    // a null context skips starting the payment.
                                    val context1 = interaction.getContext() ?: return
                                    viewModel.paymentHelper?.startOrderPayment(
                                        context1,
                                        selectedPaymentInstrument, preOrderRequest,
                                        postOrderPaymentRequest,
                                        PostOrderPaymentListener(
                                            viewModel,
                                            postOrderPaymentRequest
                                        ),
                                        extraParams
                                    )
                                    return
                                }
                                val paymentIntent = result?.payload?.intent
                                if (paymentIntent != null) {
                                    interaction.startActivityForResult(901, paymentIntent)
                                } else {
                                    interaction.showMessage(
                                        Toast.LENGTH_SHORT,
                                        ResourceHelper.getString(R.string.proceed_for_payment)
                                    )
                                    viewModel.showError(300)
                                }
                            }
                            "failed" -> {
                                // A failed order logs the cart's order id, session id and payment
                                // title with the server message, then tracks the failure, shows
                                // error 500, and shows the gateway failure with that message or an
                                // empty string.
                                CustomEventMetric.TrackingEvent().apply {
                                    type = "GoldCartPlaceOrderFailed"
                                    key1 = cartData.orderId ?: ""
                                    key2 = cartData.sessionId ?: ""
                                    key3 = cartData.paymentTitle
                                    message = response.message ?: ""
                                }.let { JumboLogger.logEvent(it.build()) }
                                viewModel.trackPayFailure(response)
                                viewModel.showError(500)
                                interaction.showGatewayFailure(
                                    response.message ?: ""
                                )
                            }
                            "success" -> {
                                viewModel.trackPlaceOrderSuccess(
                                    cartData.orderId ?: "",
                                    cartData.sessionId ?: "",
                                    cartData.paymentTitle ?: ""
                                )
                                interaction.showThankYou(
                                    response.thankYouModel,
                                    response.successAction
                                )
                            }
                        }
                    }
                    // A LOADING resource maps to showError(100).
                    Resource.Status.LOADING -> fragment.viewModel.showError(100)
                    // Failure is tracked only when the error resource still carries a response.
                    // showError(500) and the payment-failure display always run, using the
                    // resource message or an empty string.
                    Resource.Status.ERROR -> {
                        (resource.data as GoldPlaceOrderResponse?)?.response?.let {
                            fragment.viewModel.trackPayFailure(it)
                        }
                        fragment.viewModel.showError(500)
                        GoldCartFragment.showPaymentFailure(fragment, resource.message ?: "")
                    }
                    else -> {}
                }
            }
            // The emitted value is ignored; any emission triggers a refresh.
            3 -> {
                (target as GoldHistoryActivity).viewModel.refresh()
            }
            4 -> {
                // The elvis return exits onChanged on null, so onItemUpdated never receives a null
                // value.
                GoldHistoryFragment.onItemUpdated(target as GoldHistoryFragment, value ?: return)
            }
            5 -> {
                val activity = target as GenericFormActivity
                // A non-Intent value stores null under THUMB_URL_KEY; in either case
                // onFormValuesChanged runs after the map is updated.
                value?.let {
                    activity.viewModel.formValues[GenericFormActivity.THUMB_URL_KEY] =
                        (it as? Intent)?.getStringExtra(GenericFormActivity.THUMB_URL)
                    activity.viewModel.onFormValuesChanged()
                }
            }
            6 -> {
                val fragment = target as LegendsCalendarFragment
                // This is a non-null cast, so a null emission throws.
                val overlayData = value as NitroOverlayData
                // overlayType 0 expands the app bar and hides the overlay; any other type
                // collapses the bar and shows it. The item is set after visibility in both cases.
                if (overlayData.overlayType == 0) {
                    fragment.setAppBarExpanded(true)
                    fragment.nitroOverlay?.visibility = View.GONE
                } else {
                    fragment.setAppBarExpanded(false)
                    fragment.nitroOverlay?.visibility = View.VISIBLE
                }

                fragment.nitroOverlay?.setItem(overlayData)
            }
            7 -> {
                (target as SaveSharedAddressActivity).binding?.btnSaveAddress?.setText(value as String?)
            }
            8 -> {
                (target as TabbedRestaurantActivity).tabbedRestaurantViewModel?.restaurantRepository?.loadRestaurant()
            }
            9 -> {
                (target as NotificationPrefsFragment).titleView?.text =
                    (value as TitleRvData?)?.titleData?.text
            }
            10 -> {
                (target as ProMembershipFragment).openGoldThankYouPage(value as ProMembershipThankYouData)
            }
            11 -> {
                val activity = target as QrCaptureActivity
                (value as NitroOverlayData?)?.also { overlayData ->
                    activity.qrOverlay?.setItem(overlayData)

                    // The item is always applied. Visibility changes only for types 0, 1 and 2, so
                    // any other type leaves the container as it was.
                    when (overlayData.overlayType) {
                        0 -> {
                            activity.overlayContainer?.visibility = View.GONE
                        }
                        1 -> {
                            activity.overlayContainer?.visibility = View.VISIBLE
                        }
                        2 -> {
                            activity.overlayContainer?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            12 -> {
                // Here the target is a view model, not a view.
                val eventsViewModel = target as EventsViewModel
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // While loading with events already listed, the shared ncvOverlay gets
                        // type 2 and is placed as the last row. It replaces that row if it is
                        // already an overlay and is appended otherwise. With no events, the
                        // progress overlay gets type 2 instead.
                        val eventSection = resource.data as EventSection?

                        if (eventSection != null && !eventSection.getEvents().isNullOrEmpty()) {
                            eventsViewModel.ncvOverlay.overlayType = 2

                            val overlayData = eventsViewModel.ncvOverlay

                            val adapter = eventsViewModel.createAdapter()

                            if (eventsViewModel.isLastItemOverlay()) {
                                // For example, with 10 rows whose last is an overlay, index 9 is
                                // replaced; otherwise the overlay is added at index 10.
                                adapter.setItem(adapter.itemCount - 1, overlayData)
                            } else {
                                adapter.addItem(adapter.itemCount, overlayData)
                            }
                        } else {
                            val overlayData = eventsViewModel.progressOverlay

                            overlayData.overlayType = 2

                            eventsViewModel.setProgressOverlay(overlayData)
                        }
                    }

                    // On success, both overlays are cleared and the listener is told to refresh
                    // before the rows are rebuilt.
                    Resource.Status.SUCCESS -> {
                        eventsViewModel.hideOverlay()
                        eventsViewModel.removeOverlayItem()
                        eventsViewModel.listener?.refreshEvents()
                        val eventSection = resource.data as EventSection?
                        val serverModels: ArrayList<RecyclerItem> = ArrayList()
                        eventSection?.getEvents()?.size

                        // The server list is built in this order: an optional ctl row, a date row
                        // when a repository exists, then the events.
                        if (eventSection != null) {
                            val ctlList = eventSection.getCtls()
                            if (!ctlList.isNullOrEmpty()) {
                                serverModels.add(EventCtlHorizontalRvData(ctlList, 127))
                            }
                            eventsViewModel.repository?.let { repository ->
                                serverModels.add(EventDateItem(repository.dateSelection))
                                // The date picker gets its own new EventDateItem, a separate
                                // instance from the one in the list, and is then told to rebind.
                                eventsViewModel.datePickerViewModel.item = EventDateItem(repository.dateSelection)
                                eventsViewModel.datePickerViewModel.notifyChange()
                            }
                            eventSection.getEvents()
                                ?.let { serverModels.addAll(it) }
                        }

                        // This cast assumes createAdapter returns an EventsViewHolderFactory.
                        val adapter = eventsViewModel.createAdapter() as EventsViewHolderFactory
                        var shouldReplace = false
                        // Every existing row is checked. A missing server row at that index, a
                        // different type, or a different dataId forces a full replace.
                        adapter.items.forEachIndexed { index, baseRecyclerItem ->
                            val serverModel: RecyclerItem? = getOrNull(index, serverModels)
                            if (serverModel != null && serverModel.getType() == baseRecyclerItem.getType()) {
                                // The defaults -1 and -2 differ, so two rows that both lack
                                // DataIdentifiable always count as different and force a replace.
                                val serverDataId: Any =
                                    (serverModel as? DataIdentifiable)?.dataId ?: -1
                                val adapterDataId: Any =
                                    (baseRecyclerItem as? DataIdentifiable)?.dataId ?: -2
                                if (serverDataId != adapterDataId) {
                                    shouldReplace = true
                                }
                            } else {
                                shouldReplace = true
                            }
                        }
                        // Reaching the else branch means every existing row matched by index, so
                        // there are no more existing rows than server rows. For example, 3 matched
                        // rows and 5 server models append indexes 3 and 4, and an empty adapter
                        // receives the whole list.
                        if (shouldReplace) {
                            adapter.replaceItems(serverModels)
                        } else {
                            adapter.appendAll(
                                serverModels.subList(
                                    adapter.items.size,
                                    serverModels.size
                                )
                            )
                        }

                        // Only a non-null but empty event list shows overlay type 2; a null list
                        // shows nothing.
                        if (eventSection?.getEvents()?.isEmpty() == true) {
                            eventsViewModel.showNcvOverlay(2)
                        }

                        // The listener receives the ctl title only when it is non-null.
                        val query = eventSection?.getCtlTitle()
                        query?.let {
                            eventsViewModel.listener?.onQueryChanged(it)
                        }
                    }
                    // An error with events already present shows overlay type 1 over them.
                    // Otherwise the progress overlay is set to type 1 with ncvType 1.
                    Resource.Status.ERROR -> {
                        val eventSection = resource.data as EventSection?

                        if (eventSection != null && !eventSection.getEvents().isNullOrEmpty()) {
                            eventsViewModel.showNcvOverlay(1)
                        } else {
                            val overlayData = eventsViewModel.progressOverlay

                            overlayData.overlayType = 1
                            overlayData.ncvType = 1

                            eventsViewModel.setProgressOverlay(overlayData)
                        }
                    }
                    else -> {}
                }
            }
            // The value must be a non-null EventMessage; only RefreshSubscriptionPage data
            // refreshes the page.
            13 -> {
                val fragment = target as SubscriptionFragment
                ((value as EventMessage).data as? RefreshSubscriptionPage)?.let { fragment.showSubscription(it) }
            }
            // A null value leaves the button's enabled state unchanged.
            14 -> {
                val fragment = target as CoverPhotoFragment
                (value as Boolean?)?.let { fragment.binding.button.isEnabled = it }
            }
            // The emitted value is ignored; any emission shows the empty state.
            15 -> {
                (target as DrawerFragment).showEmptyState()
            }
            // Codes 16, 17 and 28 stand in ObserverDispatcherUnheldCases.kt (nothing builds ObserverDispatcher
            // for them).
            18 -> {
                (target as PostOrderPaymentActivity).finishWithResult()
            }
            // hasAnimated flips on every emission. Starting from false, the first emission
            // animates with false, shows the alpha view and stores true; the next animates with
            // true, hides the view and stores false.
            19 -> {
                val fragment = target as DinePaymentStatusFragment
                val state = value as DinePaymentStatusOrdersState
                val animateFrom = fragment.hasAnimated

                // The top icon is aligned with the header icon's x position and moved down by
                // dimen_10 before either animation starts.
                fragment.activeOrderTopIcon.x = fragment.pageHeaderIcon.x
                fragment.activeOrderTopIcon.translationY =
                    fragment.activeOrderTopIcon.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()

                // Null orders become an empty list, so both animations are still built.
                val orderList = state.adapterOrders ?: emptyList()
                val rvAnimation = fragment.createActiveOrdersAnimation(orderList, animateFrom, true, false)

                // This uses the same orders and flag as the list animation, with the two trailing
                // booleans swapped.
                val topIconAnimation = fragment.createActiveOrdersAnimation(orderList, animateFrom, false, true)

                // Clearing before starting replaces any animation still running from a previous
                // emission.
                fragment.activeOrdersRv.clearAnimation()
                fragment.activeOrdersRv.startAnimation(rvAnimation)
                fragment.activeOrderTopIcon.clearAnimation()
                fragment.activeOrderTopIcon.startAnimation(topIconAnimation)
                fragment.pageAlphaView.visibility = if (animateFrom) View.GONE else View.VISIBLE
                fragment.hasAnimated = !animateFrom
            }
            20 -> {
                (target as BaseFeedFragment<*>).handleItemUpdate(value)
            }
            21 -> {
                val fragment = target as BaseFeedPostFragment<*>
                val message = value as String?
                if (fragment.isAdded) {
                    fragment.activity?.takeUnless { it.isFinishing || it.isDestroyed }?.let { activity ->
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            22 -> {
                val activity = target as FeedbackActivity
                val data = value as PhotoClickEventData
                val list = data.list
                // A null list ignores the click; otherwise the current list and extra data go to
                // the media picker, started for result 6969.
                if (list != null) {
                    val mediaExtraData: Serializable? = data.extraData
                    val intent = Intent(activity, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", list)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", mediaExtraData)
                    activity.startActivityForResult(intent, 6969)
                }
            }
            23 -> {
                val fragment = target as FullScreenVideoPlayer0Fragment
                val data = value as ZStickyCtaData?
                val binding = fragment.stickyCtaButtonVH.binding
                // Both the binding and the data are required. Otherwise nothing changes, and the
                // sticky container keeps its previous visibility.
                if (binding != null && data != null) {
                    val button = data.button
                    binding.stickyContainer.visibility = View.VISIBLE
                    // The title and subtitle are hidden when their text is null or blank, and
                    // bound either way.
                    binding.ctaTitle.visibility =
                        if (data.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.ctaSubtitle.visibility =
                        if (data.subtitle?.text.isNullOrBlank()) View.GONE else View.VISIBLE
                    binding.ctaTitle.bindTextDataWithDefaults(data.title)
                    binding.ctaSubtitle.bindTextDataWithDefaults(data.subtitle)

                    val ctaButton = binding.ctaButton
                    // The text color defaults to white unless the button's color data resolves.
                    var baseColor = ResourceHelper.getColor(R.color.sushi_color_white)

                    // The suffix icon code and the button text are combined, with empty strings
                    // used when either is missing.
                    ctaButton.text = ViewStyleUtils.getTextWithIcon(
                        ctaButton.context, false,
                        button?.suffixIcon?.code ?: "", button?.text ?: "",
                        getDimenPixels(R.dimen.sushi_textsize_300, ctaButton.context)
                    )
                    ctaButton.setButtonType(getButtonTypeIndex(button?.type))
                    ctaButton.setButtonDimension(0)
                    ctaButton.context?.resolveColorData(button?.color)?.let { baseColor = it }
                    ctaButton.setTextColor(baseColor)
                    ctaButton.setButtonColorData(button?.bgColor)
                    // The click listener is replaced on every emission, so only the latest button
                    // data handles clicks.
                    ctaButton.setOnClickListener(
                        ViewClickDispatcher(
                            button, 17,
                            ctaButton
                        )
                    )
                }
            }
            24 -> {
                val fragment = target as GiftingFragment
                val overlayData = value as NitroOverlayData?
                overlayData?.also { fragment.parentOverlay.setItem(it) }
                // Only overlayType 1 shows the parent overlay; every other type, or null, hides
                // it.
                when (overlayData?.overlayType) {
                    1 -> fragment.parentOverlay.visibility = View.VISIBLE
                    else -> fragment.parentOverlay.visibility = View.GONE
                }
            }
            25 -> {
                (target as InstructionsFragment).setShimmerVisible(value as Boolean?)
            }
            26 -> {
                val viewModel = target as InstructionVMImpl
                // This is a non-null cast. Only an ERROR status posts Event(true) to
                // showFailureToastLiveData; other statuses do nothing.
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.ERROR -> viewModel.showFailureToastLiveData.value = Event(true)
                    else -> {}
                }
            }
            27 -> {
                val activity = target as LocationSearchActivity
                // The emitted value is ignored; the work is deferred until the keyboard is hidden.
                activity.runAfterKeyboardHidden(com.google.firebase.firestore.remote.q(activity, 5))
            }
            else -> {
                // Every code without its own branch ends up here and is treated as a cart fragment
                // binding its floating view.
                val fragment = target as CartFragment
                fragment.bindFloatingView(fragment.cartFloatingViewContainer, value as TabFloatingViewData?)
            }
        }
    }
}
