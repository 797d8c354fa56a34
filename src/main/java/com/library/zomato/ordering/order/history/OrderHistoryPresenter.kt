/*
 * Loads the order history page by page from the ordering API and turns the result into recycler
 * rows for an OrderHistoryView. init reads the history type from the bundle, shows loading and
 * requests the first page. Each response replaces containers, records hasMore, advances offset by
 * the page size and updates the view, and getCardList builds rows from that shared state. A
 * response may also carry an MQTT channel, which the presenter subscribes to so that an
 * order_status_updated message, like certain successful order actions, reloads from offset zero. A
 * new load cancels an earlier call that is still running, and failures of cancelled calls are
 * ignored.
 */
package com.library.zomato.ordering.order.history

import android.os.Bundle

import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.api.OrderingApi
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderData
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ViewResources
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.MqttSubscriber
import com.zomato.mqtt.TopicRequest
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Response

class OrderHistoryPresenter(
    var view: OrderHistoryView,
    var mqttClient: ZMqttClient?,
) : OrderEventListener, MqttSubscriber {
    /**
     * Set from each response's isHasMore; when true, getCardList appends a row of type 1 after
     * everything else.
     */
    var hasMore = false

    /**
     * Count of containers received so far, and the start of the next page request. Each reload
     * resets it to 0 before calling loadOrders, and a response adds its container count, so pages
     * of 10 and then 8 results leave it at 18.
     */
    var offset = 0

    /**
     * Set once init gets a bundle; only after that does a response call showProgress and
     * showEmptyState.
     */
    var isInitialized: Boolean = false

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, so the observer already exists when it is subscribed.
     */
    var eventListener =
        LiveDataObserver(this, 17)

    /**
     * Null until init parses the bundle; loadOrders and getCardList dereference it with !!, so
     * init must run before either is called.
     */
    var historyType: OrderHistoryType? = null

    /**
     * Replaced rather than merged by every successful response, so it holds only the latest page.
     */
    var containers: ArrayList<ZTab.Container>? = ArrayList()

    init {
        EventBus.subscribe(ViewResources, eventListener)
    }

    /**
     * The most recent request, kept so that the next loadOrders can cancel it.
     */
    var pendingCall: Call<OrderHistoryTabsResponse>? = null

    /**
     * Builds rows in a fixed order: an optional header, one card per container, a no-content card
     * when the first page is empty, then a type 1 row if hasMore. For example, an empty first page
     * with showHeader true gives [header, no-content card], because only non-empty pages advance
     * offset, so it stays 0.
     */
    fun getCardList(showHeader: Boolean): ArrayList<CustomRecyclerViewData> {

        val list = ArrayList<CustomRecyclerViewData>()

        // A null containers list yields an empty row list, without even the header.
        val containers = this.containers ?: return list

        val title: String =
            if (historyType!! == OrderHistoryType.ALL) {
                ResourceHelper.getString(R.string.your_orders)
            } else {
                ResourceHelper.getString(R.string.favorite_orders)
            }

        if (showHeader) {
            val pageHeaderDataTop = PageHeaderData(title, "")
            pageHeaderDataTop.type = 5
            list.add(pageHeaderDataTop)
        }

        for (container in containers) {
            list.add(OrderItemCardData(container.ztab))
        }

        // With offset above 0 an empty page adds no card, so the no-content card appears only when
        // nothing at all has loaded.
        if (containers.isEmpty() && offset == 0) {

            val noContentViewState = NoContentViewState()

            // The icon and the message follow the same split as the title: ALL versus every other
            // type.
            noContentViewState.drawableRes =
                if (historyType == OrderHistoryType.ALL)
                    NoContentViewResources.warningIcon
                else
                    NoContentViewResources.nothingHereIcon

            val message: String = if (historyType == OrderHistoryType.ALL)
                ResourceHelper.getString(R.string.no_order_history)
            else
                ResourceHelper.getString(R.string.ncv_no_favourite_order)

            noContentViewState.message = message

            val ncvData = NitroOverlayData().apply {
                ncvType = -1
                sizeType = 3
                overlayType = 1
                noContentViewData = noContentViewState
            }
            val emptyData = NoContentViewCardData(4, ncvData, null)

            list.add(emptyData)
        }
        if (hasMore) {
            list.add(CustomRecyclerViewData(1))
        }
        return list
    }

    override fun onStatusChanged(requestType: Int, status: Int, data: Any?) {}

    /**
     * Any topic equal to order_status_updated, ignoring case, reloads from the first page; other
     * topics are ignored.
     */
    override fun onMessage(topic: String?, message: String?) {
        if ("order_status_updated".equals(topic, ignoreCase = true)) {
            offset = 0
            view.setLoading(true)
            loadOrders(offset)
        }
    }

    override fun onTimeout(id: Long) {}

    override fun onTopicsRemoved(topics: Array<String>) {}

    /**
     * Requests one page starting at offset for the current historyType and applies the result in
     * the callback. Inside the callback, offset means this requested start, while the presenter's
     * own offset is advanced explicitly through this@OrderHistoryPresenter.
     */
    fun loadOrders(offset: Int) {
        // Drop a request that is still running before asking for this page.
        pendingCall?.let {
            // Only a call that has started and is not already cancelled gets cancelled; its
            // failure callback then sees isCanceled and leaves the view alone.
            if (!it.isCanceled && it.isExecuted) {
                it.cancel()
            }
        }

        val call = ZomatoNetworkHelper.getService(
            OrderingApi::class.java
        ).getOrderHistoryTabs("ONLINE_ORDER", offset, historyType!!.type)

        // Stored before enqueue so that a later load can find and cancel it.
        pendingCall = call

        call.enqueue(object : BaseRetrofitCallback<OrderHistoryTabsResponse>() {

            override fun onFailureImpl(call: Call<OrderHistoryTabsResponse>, t: Throwable) {
                // A failure on the first page ends loading and shows the empty state; a failure on
                // a later page asks the view to refresh instead.
                if (!call.isCanceled) {
                    if (offset == 0) {
                        view.setLoading(false)
                        view.showEmptyState(true)
                    } else {
                        view.onRefresh()
                    }
                }
            }

            override fun onResponseImpl(
                call: Call<OrderHistoryTabsResponse>,
                response: Response<OrderHistoryTabsResponse>,
            ) {
                if (response.isSuccessful) {
                    val body = response.body()

                    // A missing body or tabsCollection falls through to the failure path below,
                    // the same as a non-success status.
                    if (body != null && body.tabsCollection != null) {
                        containers = body.tabsCollection!!.orderingTabContainers
                        hasMore = body.tabsCollection!!.isHasMore

                        if (isInitialized) {
                            view.showProgress(offset == 0)
                            view.showEmptyState(false)
                        }

                        containers?.run {
                            if (this.isNotEmpty()) {
                                // Advanced only by non-empty pages: with offset 20 and 5 new
                                // containers it becomes 25, and view.onTabSelected receives 5.
                                this@OrderHistoryPresenter.offset += this.size
                                view.onTabSelected(this.size)
                            }
                        }

                        view.setLoading(false)

                        val subscriberChannel = body.tabsCollection!!.subscriberChannel

                        // MQTT topics are touched only when the response has a channel with a
                        // valid client; the client's username and password are forced non-null.
                        if (subscriberChannel != null && subscriberChannel.isClientValid) {

                            val client = subscriberChannel.client

                            val mqttCredentials = MqttCredentials(
                                client.username!!,
                                client.password!!,
                                client.keepAliveInterval
                            )

                            // The first page replaces the subscribed topics, later pages add to them.
                            if (offset == 0) {

                                // On the first page, no topic names means this presenter
                                // unsubscribes; otherwise diffSubscribe receives the full topic
                                // set, with every name sharing the channel's qos and time.
                                if (ListUtils.isNullOrEmpty(subscriberChannel.name)) {
                                    mqttClient?.unsubscribe(this@OrderHistoryPresenter)
                                } else {
                                    var topicRequests: ArrayList<TopicRequest> =
                                        ArrayList(subscriberChannel.name.size)
                                    for (name in subscriberChannel.name) {
                                        topicRequests.add(
                                            TopicRequest(
                                                name,
                                                subscriberChannel.qos,
                                                subscriberChannel.time
                                            )
                                        )
                                    }
                                    mqttClient?.diffSubscribe(
                                        topicRequests,
                                        this@OrderHistoryPresenter,
                                        mqttCredentials,
                                        null,
                                        null
                                    )
                                }
                            } else {
                                // Later pages only add topics, and an empty name list changes
                                // nothing.
                                if (!ListUtils.isNullOrEmpty(subscriberChannel.name)) {
                                    val topicRequests: ArrayList<TopicRequest> =
                                        ArrayList(subscriberChannel.name.size)
                                    for (name in subscriberChannel.name) {
                                        topicRequests.add(
                                            TopicRequest(
                                                name,
                                                subscriberChannel.qos,
                                                subscriberChannel.time
                                            )
                                        )
                                    }
                                    mqttClient?.subscribe(
                                        topicRequests,
                                        this@OrderHistoryPresenter,
                                        mqttCredentials
                                    )
                                }
                            }
                        }
                        // Returning here keeps a handled response from reaching the failure call
                        // below.
                        return
                    }
                }

                // Routes the response code into the failure path; a 500, for example, reports
                // "Invalid response 500".
                onFailureImpl(call, Throwable("Invalid response " + response.code()))
            }
        })

    }

    /**
     * A null bundle returns at once, so nothing loads and no listener is registered.
     */
    fun init(data: Bundle?) {
        if (data == null) {
            return
        }

        offset = 0
        isInitialized = true

        // Only orderHistoryType is read from the parsed params here.
        val params = ChatErrorHelper.parseOrderHistoryArgs(data)
        historyType = params.orderHistoryType


        if (isInitialized) {
            view.setLoading(true)
        }

        loadOrders(offset)

        // Registers this presenter, which implements OrderEventListener, with
        // AddressAndBookmarkManager.
        AddressAndBookmarkManager.addListener(this)
    }

    override fun onOrderActionResult(
        requestCode: Int,
        resultCode: Int,
        containerPosition: Int,
        bundle: Any?,
        message: String?,
        title: String?,
        success: Boolean,
    ) {
        // Results 1701 and 1702 reload only on success while in the FAVORITES list; 2100 reloads
        // any list on success; other codes do nothing.
        if (requestCode == 1701 || requestCode == 1702) {

            if (success && historyType == OrderHistoryType.FAVORITES) {
                offset = 0
                view.setLoading(true)
                loadOrders(offset)
            }

        } else if (requestCode == 2100 && success) {
            offset = 0
            view.setLoading(true)
            loadOrders(offset)
        }
    }

    companion object {
        @JvmStatic
        fun trackOrderTapped(position: Int, data: OrderItemCardData, repeatOrder: Boolean) {
            // The event name depends on repeatOrder; the properties sent are the same either way.
            val clevertapEvent = CleverTapTracker.createEvent(
                if (repeatOrder) "Your_Orders_Page_Repeat_Order_Button_Tapped" else "Your_Orders_Page_Order_Card_Tapped")
            clevertapEvent.addProperty(data.restaurantName, "Restaurant_Name")
            clevertapEvent.addProperty(data.resId, "Restaurant_ID")
            // items is sent under two keys, as is orderedOnDetails, under Order_Date and
            // OrderTime.
            clevertapEvent.addProperty(data.items, "Count_Of_Unique_Items_Added")
            clevertapEvent.addProperty(data.orderedOnDetails, "Order_Date")
            clevertapEvent.addProperty(data.orderRating, "Order_Rating")
            clevertapEvent.addProperty(data.orderStatusText, "Order_Status")
            clevertapEvent.addProperty(data.orderedOnDetails, "OrderTime")
            clevertapEvent.addProperty(data.totalCostText, "Total_Amount")
            clevertapEvent.addProperty(data.tabId, "TAB_ID")
            clevertapEvent.addProperty(data.items, "Count_Of_Items_Added")
            // Position is sent one lower than given, so 3 is reported as 2.
            clevertapEvent.addProperty(position - 1, "Position")
            CleverTapUtils.sendEvent(clevertapEvent)
        }
    }
}
