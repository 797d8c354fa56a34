/*
 * Turns each leaderboard Resource delivered to it into UI updates on the given
 * LeaderBoardFragment, reading and writing the fragment's binding, adapter and viewModel. A
 * loading state shows the shimmer. A success state clears the refresh and overlay views, logs
 * tracking once per response object, runs the page-load action, binds the header, prize strip,
 * sticky month header and user header, then replaces or appends list rows based on
 * viewModel.requestType and posts a tab-loaded event. An error state shows the no-content view
 * with a retry button.
 */
package com.library.zomato.ordering.leaderboard

import android.view.View
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.login.v2.ActionClickListener
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import com.library.zomato.ordering.utils.OrderingEvents
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper

/**
 * Being a Function1, an instance can be passed anywhere a (Resource<out Any>) -> Unit lambda is
 * accepted, such as an observer callback.
 */
internal class ObserveDataHandler(
    private val fragment: LeaderBoardFragment
) : Function1<Resource<out Any>, Unit> {

    override fun invoke(resource: Resource<out Any>) {
        // The shimmer is shown before the when; LOADING then falls into the empty else branch, so
        // nothing else happens for it.
        if (resource.status == Resource.Status.LOADING) {
            fragment.showShimmer()
        }

        when (resource.status) {

            Resource.Status.SUCCESS -> {
                // Every view access goes through a safe call, so a null binding skips the view
                // updates while the adapter, tracking and EventBus work below still run.
                val b = fragment.binding
                b?.swipeRefreshLayout?.isRefreshing = false
                b?.overlay?.visibility = View.GONE
                b?.ncvLeaderboard?.visibility = View.GONE

                // This runs on every success, whether the request was a first load, a refresh or a
                // further page.
                fragment.adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)

                // Track the page load only once per response
                val trackingData = (resource.data as? LeaderBoardAPIResponse)?.data
                // isTracked is stored on the response data object itself, so delivering the same
                // object again does not log page_success a second time.
                if (trackingData != null && !trackingData.isTracked) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(trackingData, "page_success", null)
                    trackingData.isTracked = true
                }

                (resource.data as? LeaderBoardAPIResponse)?.data?.also { response ->

                    response.pageLoadAction?.also {

                        // The page-load action is not guarded by isTracked and runs on every
                        // success. A custom_alert action opens a dialog built from actionData as
                        // AlertData, routes a tapped button's clickAction to orderingHost, and
                        // does nothing on dismiss; any other action type goes straight to
                        // handleItemAction.
                        if (it.actionType == "custom_alert") {
                            AlertDialogHelper.showAlertDialog(
                                it.actionData as? AlertData,
                                fragment.requireContext(),
                                { button -> OrderingUtils.orderingHost?.handleItemAction(fragment.requireContext(), button.clickAction, null) },
                                {}
                            )
                        } else {
                            OrderingUtils.orderingHost
                                ?.handleItemAction(
                                    fragment.requireContext(),
                                    it,
                                    null
                                )
                        }
                    }

                    // Header data
                    val headerData = response.headerData

                    // The text is set even when the title is null, and the visibility on the next
                    // line hides the view in that case; the subtitle and the right button follow
                    // the same pattern.
                    b?.tvScreenTitle?.setTextData(ZTextData.create(57, headerData?.title))
                    b?.tvScreenTitle?.visibility = if (headerData?.title != null) View.VISIBLE else View.GONE

                    b?.tagLocation?.bindTagData(headerData?.rightTag)
                    b?.tvScreenSubtitle?.setMarkdownTextData(ZTextData.create(23, headerData?.subtitle, maxLines = 2))
                    b?.tvScreenSubtitle?.visibility = if (headerData?.subtitle != null) View.VISIBLE else View.GONE

                    b?.topRightButton?.setButtonData(headerData?.rightButton)
                    b?.topRightButton?.visibility = if (headerData?.rightButton != null) View.VISIBLE else View.GONE
                    // The listener is attached even when rightButton is null; the button is simply
                    // hidden then.
                    b?.topRightButton?.setOnClickListener(ClickDispatcher(headerData, 24, fragment))

                    val prizeHeaderData = headerData?.prizeInfoItemContainer
                    // bgColor takes precedence over colorData. When both are null the container
                    // keeps whatever background it already had. When the context is missing,
                    // transparent is used instead.
                    val bgColor = prizeHeaderData?.bgColor ?: prizeHeaderData?.colorData
                    if (bgColor != null) {
                        val llParentPrizeHeader = b?.llPrizeHeader?.llParentPrizeHeader
                        val color = fragment.view?.context?.resolveColorData(bgColor)
                            ?: ResourceHelper.getColor(R.color.color_transparent)
                        llParentPrizeHeader?.let { ViewUtils.setCornerBackground(0F, color, it) }
                    }

                    // The four prize slots are bound by fixed indices 0 to 3 of the items list.
                    b?.llPrizeHeader?.tvTitlePrize1?.setTextData(ZTextData.create(14, prizeHeaderData?.items?.let { getItemAt(0, it) }?.title))
                    b?.llPrizeHeader?.tvSubtitlePrize1?.setTextData(ZTextData.create(34, prizeHeaderData?.items?.let { getItemAt(0, it) }?.subtitle))
                    b?.llPrizeHeader?.tvTitlePrize2?.setTextData(ZTextData.create(14, prizeHeaderData?.items?.let { getItemAt(1, it) }?.title))
                    b?.llPrizeHeader?.tvSubtitlePrize2?.setTextData(ZTextData.create(34, prizeHeaderData?.items?.let { getItemAt(1, it) }?.subtitle))
                    b?.llPrizeHeader?.tvTitlePrize3?.setTextData(ZTextData.create(14, prizeHeaderData?.items?.let { getItemAt(2, it) }?.title))
                    b?.llPrizeHeader?.tvSubtitlePrize3?.setTextData(ZTextData.create(34, prizeHeaderData?.items?.let { getItemAt(2, it) }?.subtitle))
                    b?.llPrizeHeader?.tvTitlePrize4?.setTextData(ZTextData.create(14, prizeHeaderData?.items?.let { getItemAt(3, it) }?.title))
                    b?.llPrizeHeader?.tvSubtitlePrize4?.setTextData(ZTextData.create(34, prizeHeaderData?.items?.let { getItemAt(3, it) }?.subtitle))

                    // Sticky header
                    val stickyContainer = headerData?.stickyContainer
                    val topHeaderData = stickyContainer?.topHeader

                    // MONTH HEADER - TOP
                    val llMonthHeader = b?.llMonthHeader
                    llMonthHeader?.ivLeft?.setIconDataWithFallback(topHeaderData?.leftIcon)

                    // The left and right icons receive the same topHeaderData and the same
                    // constant, but through different listener classes.
                    llMonthHeader?.ivLeft?.setOnClickListener(ViewClickDispatcher(topHeaderData, 18, fragment))

                    llMonthHeader?.ivRight?.setIconDataWithFallback(topHeaderData?.rightIcon)

                    llMonthHeader?.ivRight?.setOnClickListener(ActionClickListener(topHeaderData, 18, fragment))

                    llMonthHeader?.tvHeaderMonth?.setTextData(
                        ZTextData.create(36, topHeaderData?.title)
                    )

                    llMonthHeader?.tvTitleMonth?.setTextData(
                        ZTextData.create(21, topHeaderData?.subtitle)
                    )

                    // The shadow is shown only when a top header exists, even if its individual
                    // fields are null.
                    llMonthHeader?.ivShadow?.visibility = if (topHeaderData == null) View.GONE else View.VISIBLE

                    // USER HEADER - BOTTOM
                    val userHeader = stickyContainer?.bottomHeader
                    // A null bottom header is passed through as is, and bindUserHeader handles it.
                    fragment.bindUserHeader(userHeader)

                    // Results
                    val rvData = fragment.viewModel.extractRvDataFromResult(response.results)

                    // INITIAL and PULL_TO_REFRESH replace the whole list, and an empty result
                    // clears it so stale rows are not kept. Any other request type appends, so a
                    // page of 10 rows after 20 existing rows gives 30.
                    if (fragment.viewModel.requestType == RequestType.INITIAL || fragment.viewModel.requestType == RequestType.PULL_TO_REFRESH) {
                        if (rvData.isNotEmpty()) fragment.adapter?.replaceItems(rvData)
                        else fragment.adapter?.clearItems()
                    } else {
                        fragment.adapter?.let { BaseItemAdapter.appendAll(it, rvData) }
                    }

                    // The payload is Pair(id, title). Both parts are null when tabData is missing,
                    // but the event is still posted.
                    EventBus.post(
                        EventMessage(
                            OrderingEvents.LEADERBOARD_TAB_DATA_LOADED,
                            Pair(response.tabData?.id, response.tabData?.title)
                        )
                    )
                }

                // The toolbar is expanded only on an initial load, so refreshes and further pages
                // leave the user's collapse state unchanged.
                if (fragment.viewModel.requestType == RequestType.INITIAL) {
                    b?.toolbarLayout?.setExpanded(true)
                }
            }

            // The no-content type is 1 when the network is connected and 0 when it is not. The
            // retry button uses RefreshClickListener, and the swipe-refresh indicator is not reset
            // here.
            Resource.Status.ERROR -> {
                fragment.binding?.ncvLeaderboard?.let {
                    it.visibility = View.VISIBLE
                    it.setNoContentViewType(if (NetworkUtils.isNetworkConnected()) 1 else 0)
                    it.setRefreshButton(
                        ResourceHelper.getString(R.string.retry_generic),
                        RefreshClickListener(fragment)
                    )
                }
            }

            else -> {}
        }
    }
}
