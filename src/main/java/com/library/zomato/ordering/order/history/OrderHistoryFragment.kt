/*
 * Shows a paginated list of past orders and turns taps on order cards into tracking events and
 * navigation. onViewInflated builds an OrderHistoryPresenter with this fragment as its view and
 * starts it with the fragment arguments. The presenter then drives showProgress, setLoading and
 * showEmptyState. The first showProgress(true) creates the adapter, the layout manager and an
 * OrderHistoryScrollListener, whose onLoadMore asks the presenter for more pages;
 * showProgress(false) appends those pages. onDestroy detaches the presenter from its pending call,
 * the address listener, the MQTT client and the event bus.
 */
package com.library.zomato.ordering.order.history

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.events.EventBus
import com.zomato.crystal.data.ViewResources
import com.zomato.crystal.util.mqtt.MqttClientProvider
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable

class OrderHistoryFragment : LazyStubFragment(), TopLevelNavigable, OrderHistoryView,
    OrderHistoryAdapter.OrderItemCardListener {
    /**
     * viewHolder and presenter are set in onViewInflated and are null before it, so every use here
     * goes through a safe call.
     */
    var viewHolder: OrderHistoryViews? = null
    var presenter: OrderHistoryPresenter? = null
    /**
     * Created by the first showProgress(true); later loads reuse it.
     */
    var orderAdapter: OrderHistoryAdapter? = null

    /**
     * Read from KEY_DISABLE_PAGE_HEADER. Its negation is the argument that showProgress(true)
     * passes to presenter.getCardList, so false gives getCardList(true).
     */
    var disablePageHeader: Boolean = false

    /**
     * Exists only after the first showProgress(true), so onTabSelected and onRefresh do nothing
     * before then.
     */
    private var scrollListener: OrderHistoryScrollListener? = null

    companion object {
        /**
         * Packs the params into arguments. onViewInflated reads KEY_DISABLE_PAGE_HEADER back, and
         * the whole bundle goes to presenter.init and ChatErrorHelper.parseOrderHistoryArgs. The
         * disable-header flag is taken from params.forceRefresh.
         */
        fun newInstance(params: OrderHistoryParams): OrderHistoryFragment {
            val fragment = OrderHistoryFragment()
            val type = params.orderHistoryType
            val showHeader = params.showHeader
            val disablePageHeader = params.forceRefresh
            val args = Bundle().apply {
                putSerializable("order_history_type", type)
                putBoolean("extra_top_padding", showHeader)
                putBoolean("KEY_DISABLE_PAGE_HEADER", disablePageHeader)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_order_history
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        disablePageHeader =
            arguments?.getBoolean("KEY_DISABLE_PAGE_HEADER") ?: false
        // The MQTT client is fetched only while the fragment is attached to an activity and is
        // null otherwise. onDestroy unsubscribes from it and clears it.
        presenter = OrderHistoryPresenter(
            view = this,
            mqttClient = activity?.let {
                MqttClientProvider.getInstance(
                    context = it
                )
            }
        )
        viewHolder = OrderHistoryViews(view.findViewById(R.id.root), 0)

        // init gets the raw arguments; onRetry repeats this same call.
        presenter?.init(
            data = arguments
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Inside apply, this is the presenter itself, so the presenter is what gets removed as
        // address listener and MQTT subscriber. Its eventListener is also dropped from EventBus.
        // isInitialized goes false here, the counterpart of onResume setting it true.
        presenter?.apply {
            pendingCall?.cancel()
            isInitialized = false
            AddressAndBookmarkManager.removeListener(
                this
            )
            mqttClient?.unsubscribe(
                subscriber = this
            )
            mqttClient = null
            EventBus.unsubscribe(
                ViewResources.instance,
                eventListener
            )
        }
    }

    override fun showProgress(isLoading: Boolean) {
        if (isLoading) {
            // If an adapter is already attached, its data is replaced in place. Only the first
            // call, when no adapter exists yet, builds the adapter, the layout manager and the
            // endless-scroll listener.
            viewHolder?.recyclerView?.adapter?.let { adapter ->
                (adapter as OrderHistoryAdapter).setData(presenter?.getCardList(!disablePageHeader))
            } ?: kotlin.run {
                val layoutManager = LinearLayoutManager(context)
                orderAdapter = OrderHistoryAdapter(
                    presenter?.getCardList(
                        !disablePageHeader
                    ),
                    this,
                    ChatErrorHelper.parseOrderHistoryArgs(
                        arguments
                    ).showHeader
                )
                viewHolder?.recyclerView?.layoutManager = layoutManager
                viewHolder?.recyclerView?.adapter = orderAdapter
                val listener =
                    OrderHistoryScrollListener(
                        layoutManager = layoutManager,
                        view = this
                    )
                scrollListener = listener
                viewHolder?.recyclerView?.addOnScrollListener(listener)
            }
        } else {
            // For a loaded page, getCardList(false) is appended item by item after the footer
            // spinner is removed. A null card list, null adapter items or an empty list leaves the
            // adapter untouched, spinner included.
            orderAdapter?.let { orderHistoryAdapter ->
                val cardList = presenter?.getCardList(false)
                cardList?.let { listOfCards ->
                    if (orderHistoryAdapter.items != null && listOfCards.isNotEmpty()) {
                        orderHistoryAdapter.removeFooterProgress()
                        listOfCards.forEach { orderHistoryAdapter.addItem(it) }
                    }
                }
            }
        }
    }

    /**
     * Shares emptyStatesView.container with setLoading. The refresh button reruns presenter.init
     * through onRetry.
     */
    override fun showEmptyState(isEmpty: Boolean) {
        viewHolder?.emptyStatesView?.let {
            it.container.visibility = if (isEmpty) View.VISIBLE else View.GONE
            with(it) {
                setProgressVisible(false)
                setNoContentVisible(isEmpty)
                this.noContentView.setOnRefreshClickListener {
                    onRetry()
                }
            }
        }
    }

    override fun onItemClicked(
        position: Int,
        orderItemCardData: OrderItemCardData,
        rating: Int
    ) {
        CustomEventMetric.TrackingEvent().apply {
            eventType = "order_history_snippet_rate_now_tapped"
            additionalParams1 = orderItemCardData.tabId
            additionalParams3 = orderItemCardData.orderStatusText
            additionalParams4 = position.toString()
        }.also {
            JumboLogger.logEvent(
                it.build()
            )
        }

        // Without a context, navigation is skipped, but the event above is still logged.
        context?.let { context ->
            var action = orderItemCardData.ratingNowSnippetData?.button?.clickAction
            // For a deeplink action and a positive rating, the rating is appended as a query
            // parameter. For example, a url whose query is a=1 becomes a=1&rating=4 for rating 4.
            // A rating of 0 or below, or another action type, leaves the action unchanged.
            if (action != null && action.actionData is DeeplinkActionData) {
                if (rating > 0) {
                    action = action.copy(
                        actionData = (action.actionData as DeeplinkActionData).copy(
                            url = Uri.parse(
                                (action.actionData as DeeplinkActionData).url
                            ).buildUpon().appendQueryParameter(
                                "rating",
                                rating.toString()
                            ).build().toString()
                        )
                    )
                }
            }
            // Without a click action nothing opens. If OrderingUtils.communicator is null, the
            // call is skipped as well.
            action?.let {
                OrderingUtils.communicator?.handleItemAction(
                    context = context,
                    actionItem = it,
                    listener = null
                )
            }
        }
    }

    override fun onRatingSubmitted(
        position: Int,
        orderItemCardData: OrderItemCardData
    ) {
        // Passing true tags the event's var5 as reorder_button.
        trackTap(
            position,
            orderItemCardData,
            true
        )
        presenter?.let { presenter ->
            val resId = orderItemCardData.resId
            val tabId = orderItemCardData.tabId
            val bundle = Bundle()
            bundle.putInt("res_id", resId)
            bundle.putString("order_id", tabId)
            // presenter.view was set to this fragment in onViewInflated, so this call reaches
            // restoreState below, which opens the menu using res_id and order_id.
            presenter.view?.restoreState(bundle)
            OrderHistoryPresenter.trackOrderTapped(position, orderItemCardData, true)
        }
    }

    /**
     * Logs a card tap. var5 separates the reorder path (true) from a tap on the card (false), and
     * var2 carries resId as a string.
     */
    private fun trackTap(eventPosition : Int, orderItemCardData: OrderItemCardData, reOrderTapped : Boolean) {
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.apply {
            eventType = "order_history_snippet_tapped"
            additionalParams1 = orderItemCardData.tabId
            var2 = orderItemCardData.resId.toString()
            additionalParams3 = orderItemCardData.orderStatusText
            additionalParams4 = eventPosition.toString()
            var5 = if(reOrderTapped) "reorder_button" else "order_card"
        }.also {
            JumboLogger.logEvent(it.build())
        }
    }

    /**
     * Adds MenuPageSource to the given bundle and opens the menu for its res_id; Bundle.getInt
     * returns 0 when the key is absent. Nothing happens while the fragment is detached from an
     * activity.
     */
    override fun restoreState(data: Bundle) {
        activity?.let {
            data.apply {
                putString(
                    "MenuPageSource",
                    "Order_History"
                )
            }
            OrderSDK.openMenuPage(
                data.getInt("res_id"),
                it,
                data,
                null,
                "Order_History"
            )
        }
    }

    /**
     * Progress and no-content share one container. Loading shows the container with only the
     * spinner, and false hides the whole container.
     */
    override fun setLoading(isLoading: Boolean) {
        viewHolder?.emptyStatesView?.let {
            it.container.visibility = if (isLoading) View.VISIBLE else View.GONE
            with(it) {
                setNoContentVisible(false)
                setProgressVisible(isLoading)
            }
        }
    }

    override fun goToTopLevel(): Boolean {
        return RvScrollHelper.handleGoToTopLevel(
            view = viewHolder?.recyclerView,
            adapter = null
        )
    }

    override fun onTabSelected(selectedTabPosition: Int) {
        scrollListener?.visibleThreshold = selectedTabPosition
    }

    override fun onRetry() {
        presenter?.init(
            data = arguments
        )
    }

    /**
     * Clears the scroll listener's loading flag, steps its page counter back by one and removes
     * the footer spinner. Nothing happens before the listener exists.
     */
    override fun onRefresh() {
        scrollListener?.apply {
            loading = false
            currentPage--
            orderAdapter?.removeFooterProgress()
        }
    }

    /**
     * Null data or a detached fragment does nothing. Otherwise tabId is passed to
     * OrderSummaryActivity as the tabId extra.
     */
    override fun onRepeatOrderClicked(orderItemCardData: OrderItemCardData?) {
        val activity = activity
        if (activity != null && orderItemCardData != null) {
            val tabId = orderItemCardData.tabId
            val intent = Intent(activity, OrderSummaryActivity::class.java)
            val bundle = Bundle()
            bundle.putString("tabId", tabId)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * trackTap always runs, but trackOrderTapped runs only when an activity is available. A null
     * tabId is passed as an empty string.
     */
    override fun onSummaryClicked(position: Int, orderItemCardData: OrderItemCardData) {
        trackTap(position, orderItemCardData, false)
        activity?.let { activity ->
            CrystalActivityV2.startWithOrderSuccess(
                context = activity,
                tabID = orderItemCardData.tabId.orEmpty(),
                sourceTracking = "order_history",
                orderFlags = null,
                orderSuccessData = null
            )
            OrderHistoryPresenter.trackOrderTapped(position, orderItemCardData, false)
        }
    }

    override fun onResume() {
        super.onResume()

        presenter?.isInitialized = true
    }

}
