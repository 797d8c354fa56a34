/*
 * Gathers chat-related helpers in one class. Static functions read order-history arguments from a
 * Bundle, split a time value into minutes and seconds within an hour, and pick rating tags for a
 * star value. Others report API results and coroutine failures to the chat tracker and the chat
 * SDK error handler, and build no-content view data for four chat error states. The view-data
 * builders share private lookups that turn a ChatSdkErrorStates value into a string resource, a
 * drawable and, for two states, a try-again button. Instance members meet observer and button
 * interfaces with empty handlers, apart from a key and the card radius helpers.
 */
package com.library.zomato.ordering.utils

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.order.history.OrderHistoryParams
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorStates
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventObserver
import com.zomato.commons.events.EventType
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonType4Interaction
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class ChatErrorHelper : EventObserver, EventType, TextButtonType4Interaction {

    companion object {
        /**
         * Two separate instances are created eagerly when the companion loads; they share no
         * state, because the class declares no fields.
         */
        @JvmField
        val defaultInstance: ChatErrorHelper = ChatErrorHelper()

        @JvmField
        val alternateInstance: ChatErrorHelper = ChatErrorHelper()


        @JvmStatic
        fun parseOrderHistoryArgs(args: Bundle?): OrderHistoryParams {
            // With no bundle, the type falls back to ALL and top padding to false; the third
            // argument is not passed, so the constructor's default applies.
            return if (args == null) {
                OrderHistoryParams(
                    OrderHistoryType.ALL,
                    false
                )
            } else {
                // A non-null bundle must hold an OrderHistoryType under "order_history_type",
                // since the result is cast to that non-null type. The page-header flag defaults to
                // true when its key is absent.
                OrderHistoryParams(
                    args.getSerializable("order_history_type") as OrderHistoryType,
                    args.getBoolean("extra_top_padding", false),
                    args.getBoolean("KEY_DISABLE_PAGE_HEADER", true)
                )
            }
        }

        /**
         * Starts as null, and nothing in this class assigns it.
         */
        @JvmField
        var instance: ChatErrorHelper? = null

        // Seconds within the current minute, using floor modulo
        @JvmStatic
        fun getSecondComponent(time: Long): Long {
            // For example, 3725 gives 3725 mod 3600 = 125, then 125 mod 60 = 5; a negative input
            // such as -1 first wraps to 3599 and yields 59.
            return (time.mod(3600L).toInt().mod(60)).toLong()
        }

        // Minutes within the current hour, using floor modulo
        @JvmStatic
        fun getMinuteComponent(time: Long): Long {
            // Uses the same hour remainder with integer division: 3725 gives 125 / 60 = 2, and -1
            // gives 3599 / 60 = 59.
            return (time.mod(3600L).toInt() / 60).toLong()
        }

        @JvmStatic
        fun filterRatingTags(rating: Int, ratingData: RatingData?): ArrayList<RatingTagData> {
            // Ratings outside 1 to 5 match no branch and keep this empty list, so the result is
            // empty.
            var ratingArrayList: List<Number>? = emptyList()
            when (rating) {
                1 -> ratingArrayList = ratingData?.tagMap?.tag1Map
                2 -> ratingArrayList = ratingData?.tagMap?.tag2Map
                3 -> ratingArrayList = ratingData?.tagMap?.tag3Map
                4 -> ratingArrayList = ratingData?.tagMap?.tag4Map
                5 -> ratingArrayList = ratingData?.tagMap?.tag5Map
            }

            // A null rating data, tag map or per-star list also ends up here as an empty list.
            if (ratingArrayList == null) {
                ratingArrayList = arrayListOf()
            }

            val finalTagList = arrayListOf<RatingTagData>()
            // Output order follows the star's id list, not the tags list, and an id repeated in
            // that list adds the same tag again.
            ratingArrayList.forEach { it ->
                val id = it.toInt()
                ratingData?.tags?.forEach {
                    // Ids are compared as text after each number is truncated to an int, so 3.0
                    // matches a tag whose id is "3".
                    if (id.toString() == it.id) {
                        // The matched tag objects themselves are changed and added, not copies, so
                        // any other holder of ratingData sees them deselected and stamped with
                        // this rating.
                        it.isSelected = false
                        it.rating = rating
                        finalTagList.add(it)
                    }
                }
            }
            return finalTagList
        }

        @JvmStatic
        fun trackApiCallResponse(response: ChatCoreBaseResponse<*>) {
            val event = ChatEventTracker.createBaseEvent()
            // The enum is compared by identity; any status other than SUCCESS, including null,
            // counts as a failure.
            event.eventName =
                if (response.status === ChatCoreApiStatus.SUCCESS) "API_CALL_SUCCESS"
                else "API_CALL_FAILURE"

            // Missing error details give an empty message, and missing metadata gives HTTP code 0
            // and an empty trace id.
            event.errorMessage = response.error?.backendErrorResponse?.toString() ?: ""
            event.httpCode = response.metaData?.code ?: 0

            event.traceId = response.metaData?.traceId ?: ""

            // Kotlin's toString on a null receiver returns "null", so without metadata both this
            // latency and the path passed below become that text.
            val trackingEvent = TrackingEvent(
                latency = response.metaData?.latency.toString(),
                akamaiRequestId = response.metaData?.akamaiRequestId
            )

            event.metadata = trackingEvent.toMap(null)
            ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, event, response.metaData?.path.toString(), 1)
        }

        @JvmStatic
        fun logApiCallFailure(endpoint: String, e: Throwable) {
            // Cancellations and unknown-host errors are still tracked below but are not forwarded
            // to the SDK error handler.
            if (e !is CancellationException && e !is UnknownHostException) {
                ChatSdkUtils.getChatSdk().handleError(Exception("Error Body: $e; EndPoint: $endpoint"))
            }
            val event = ChatEventTracker.createBaseEvent()
            event.eventName = "API_CALL_FAILURE"
            event.errorMessage = e.toString()
            // -1 marks a call that produced no HTTP response code, unlike the 0 that
            // trackApiCallResponse uses when metadata is missing.
            event.httpCode = -1
            ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, event, endpoint, 1)
        }

        @JvmStatic
        fun trackTopLevelCoroutineException(
            endpoint: String = "",
            extra: String? = null,
            throwable: Throwable
        ) {
            val event = ChatEventTracker.createBaseEvent()
            event.eventName = "TOP_LEVEL_COROUTINE_EXCEPTION"
            event.errorMessage = throwable.toString()
            // Metadata is attached only when extra is given, stored under the key "type".
            if (extra != null) {
                event.metadata = TrackingEvent().toMap(
                    mapOf("type" to extra)
                )
            }
            ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, event, endpoint, 1)
            // Unlike logApiCallFailure, every throwable here is forwarded to the SDK handler with
            // no filtering.
            ChatSdkUtils.getChatSdk().handleError(throwable)
        }

        @JvmStatic
        fun toMenuItemTrackData(item: OrderItem): MenuItemTrackData {
            // The slug is used unless it is empty, in which case the item id is used instead.
            return try {
                MenuItemTrackData(
                    item.fbSlug.takeIf { it.isNotEmpty() } ?: item.item_id,
                    item.quantity,
                    item.unit_cost,
                    item.type
                )
            } catch (e: Exception) {
                // Any exception while building is logged and replaced by an empty, zero-valued
                // record, so callers always get a result.
                CrashReporter.logException(e)
                MenuItemTrackData("", 0, 0.0, "")
            }
        }

        @JvmStatic
        fun getForbiddenPageViewData(): ChatSDKNoContentViewData {
            // The forbidden and retry-exceeded screens carry no button and so offer no retry; the
            // no-internet and something-went-wrong builders below add a try-again button.
            val type = ChatSdkErrorStates.FORBIDDEN_PAGE
            return ChatSDKNoContentViewData(null, TextData(getErrorStateText(type)), getErrorStateImage(type))
        }

        @JvmStatic
        fun getRetryExceededViewData(): ChatSDKNoContentViewData {
            val type = ChatSdkErrorStates.RETRY_EXCEEDED
            return ChatSDKNoContentViewData(null, TextData(getErrorStateText(type)), getErrorStateImage(type))
        }

        @JvmStatic
        fun getNoInternetViewData(): ChatSDKNoContentViewData {
            val type = ChatSdkErrorStates.NO_INTERNET_STATE
            return ChatSDKNoContentViewData(
                null,
                TextData(getErrorStateText(type)),
                getErrorStateImage(type),
                getTryAgainButton()
            )
        }

        @JvmStatic
        fun getSomethingWentWrongViewData(): ChatSDKNoContentViewData {
            val type = ChatSdkErrorStates.SOMETHING_WENT_WRONG
            return ChatSDKNoContentViewData(
                null,
                TextData(getErrorStateText(type)),
                getErrorStateImage(type),
                getTryAgainButton()
            )
        }

        private fun getErrorStateText(type: ChatSdkErrorStates): String {
            // The when has no else branch, so adding a new ChatSdkErrorStates value stops this
            // compiling until a string is mapped for it.
            val textRes = when (type) {
                ChatSdkErrorStates.FORBIDDEN_PAGE -> R.string.chat_sdk_forbidden_page_text
                ChatSdkErrorStates.RETRY_EXCEEDED -> R.string.chat_sdk_retry_exceeded_text
                ChatSdkErrorStates.NO_INTERNET_STATE -> R.string.chat_sdk_no_internet_retry_text
                ChatSdkErrorStates.SOMETHING_WENT_WRONG -> R.string.chat_sdk_retry_text
            }
            // Resources are read through the chat SDK's application context on every call.
            return ChatSdk.getApplicationContext().resources.getString(textRes)
        }

        private fun getErrorStateImage(type: ChatSdkErrorStates): Int? {
            // Forbidden and retry-exceeded share one drawable, while no-internet and
            // something-went-wrong share the other.
            return when (type) {
                ChatSdkErrorStates.FORBIDDEN_PAGE,
                ChatSdkErrorStates.RETRY_EXCEEDED -> R.drawable.ncv_something_went_wrong
                ChatSdkErrorStates.NO_INTERNET_STATE,
                ChatSdkErrorStates.SOMETHING_WENT_WRONG -> R.drawable.no_internet_error_state
            }
        }

        private fun getTryAgainButton(): ButtonData {
            return ButtonData().apply {
                text = ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_try_again)
                // The button color comes from the chat UI kit's primary color, read each time a
                // button is built.
                color = ChatUiKit.getPrimaryColor()
            }
        }
    }

    /**
     * Does nothing, like the interface handlers below, so events and button clicks on instances
     * are ignored.
     */
    fun onRetry() {}

    override fun onChanged(value: Event) {}

    /**
     * The key is the class's canonical name, so both companion instances report the same key.
     */
    override fun getKey(): String = ChatErrorHelper::class.java.canonicalName

    override fun onTextButtonType4Clicked(actionItemData: ActionItemData?) {}

    override fun onTextButtonType4SecondButtonClicked(actionItemData: ActionItemData?) {}

    override fun onTextButtonType4ButtonClicked(actionItemData: ActionItemData?) {}

    fun setRadius(cardView: CardView, padding: Float) {
        // The background is rebuilt and redrawn only when the radius changed (the card's own
        // setRadius does that). Padding is still recomputed on every call.
        if (padding != cardView.radius) {
            cardView.radius = padding
        }
        updatePadding(cardView)
    }

    // Re-applying the current maximum elevation makes the card recompute its shadow padding.
    // Without compat padding the card reserves no space for the shadow; with corner-overlap
    // prevention the horizontal padding also takes part of the shadow size. Left and right take
    // the horizontal value, and top and bottom take the vertical one.
    fun updatePadding(cardView: CardView) {
        cardView.maxCardElevation = cardView.maxCardElevation
    }
}
