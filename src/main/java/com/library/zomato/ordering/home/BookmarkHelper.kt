/*
 * Builds form-encoded bookmark create and delete requests, queues them on a shared BookmarkApi,
 * and keeps list toggles in step with the results. onToggleClicked, also reached through
 * handleToggle, sends "dish_bookmark" toggles to removeBookmark or addBookmark and every other
 * toggle to AddressAndBookmarkManager. Each queued request is tagged with Pair(toggle id,
 * isSelected), the shape that BookmarkListenerAdapter casts its onSuccess and onError arguments
 * to.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.BookmarkApi
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.menucart.network.BookmarkResponseCallback
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

object BookmarkHelper {
    /**
     * Created on first access to BookmarkHelper and shared by every request.
     */
    val bookmarkApi: BookmarkApi = RetrofitHelper.createRetrofitService(BookmarkApi::class.java, "Zomato")

    fun addBookmark(
        id: String,
        bookmarkConfig: BoomarkRequestConfig,
        tag: Any,
        responseListener: BookmarkResponseCallback,
    ) {
        val params = HashMap<String, String>()
        params["entity_id"] = id
        // Null config fields become empty strings, so all five keys are always sent.
        params["source"] = bookmarkConfig.source ?: ""
        params["search_index"] = bookmarkConfig.searchIndex ?: ""
        params["entity_type"] = bookmarkConfig.entityType ?: ""
        params["metadata"] = bookmarkConfig.metadata ?: ""
        bookmarkApi
            .createBookmark(
                OrderUtils.toFormBuilder(params).build(),
                tag,
            ).enqueue(
                responseListener,
            )
    }

    fun removeBookmark(
        bookmarkId: String,
        bookmarkConfig: BoomarkRequestConfig,
        tag: Any,
        responseListener: BookmarkResponseCallback,
    ) {
        // Deletion sends only the bookmark id and the metadata; the config's other fields are
        // ignored.
        val params = HashMap<String, String>()
        params["bookmark_id"] = bookmarkId
        params["metadata"] = bookmarkConfig.metadata ?: ""
        bookmarkApi
            .deleteBookmark(
                OrderUtils.toFormBuilder(params).build(),
                tag,
            ).enqueue(
                responseListener,
            )
    }

    /**
     * Returns true only when a toggle with payload.id was found and updated; the card's right
     * toggle is tried first, then ToggleButtonProvider.
     */
    fun applyTogglePayload(
        data: UniversalRvData,
        payload: ToggleButtonPayload,
    ): Boolean {
        var updated = false
        val resCard = data as? ResCardData2
        val rightToggle =
            if (resCard?.rightToggleButton?.id == payload.id) {
                resCard?.rightToggleButton
            } else {
                (data as? ToggleButtonProvider)?.getToggleButton(payload.id)
            }
        // The id is compared again because the provider's result is taken as returned.
        rightToggle?.takeIf { it.id == payload.id }?.apply {
            isSelected = payload.selected
            bookmarkConfig?.let { config ->
                val bookmarkData = payload.response as? BookmarkResponseData
                // A selected toggle with a BookmarkResponseData reply stores its bookmarkId; any
                // other case stores null, and a null bookmarkId is what sends onToggleClicked to
                // addBookmark.
                config.bookmarkId = if (payload.selected) bookmarkData?.bookmarkId else null
            }
            updated = true
        }
        return updated
    }

    /** The story pages' name for onToggleClicked. */
    fun handleToggle(
        data: ToggleButtonData,
        sourceId: String,
        interaction: BookmarkStateListener?,
        listenerAdapter: BookmarkListenerAdapter?,
    ) = onToggleClicked(data, sourceId, interaction, listenerAdapter)

    fun onToggleClicked(
        data: ToggleButtonData,
        sourceId: String,
        interaction: BookmarkStateListener?,
        listenerAdapter: BookmarkListenerAdapter?,
    ) {
        if (data.toggleType == "dish_bookmark") {
            // Without an entityId, a listenerAdapter and a toggle id nothing happens, not even the
            // listener call; the !! uses below rest on these checks.
            data.bookmarkConfig
                ?.takeIf { config -> config.entityId != null && listenerAdapter != null && data.id != null }
                ?.let { bookmarkConfig ->
                    val requestConfig =
                        BoomarkRequestConfig(
                            bookmarkConfig.source,
                            bookmarkConfig.entityType,
                            bookmarkConfig.searchIndex,
                            bookmarkConfig.metadata,
                        )
                    // Removal runs only when the toggle is now unselected and a bookmarkId is
                    // stored, e.g. isSelected false with bookmarkId "b1" deletes "b1"; otherwise
                    // entityId is bookmarked.
                    if (!data.isSelected && bookmarkConfig.bookmarkId != null) {
                        removeBookmark(
                            bookmarkConfig.bookmarkId!!,
                            requestConfig,
                            Pair(data.id!!, data.isSelected),
                            BookmarkResponseCallback(listenerAdapter!!),
                        )
                    } else {
                        addBookmark(
                            bookmarkConfig.entityId!!,
                            requestConfig,
                            Pair(data.id!!, data.isSelected),
                            BookmarkResponseCallback(listenerAdapter!!),
                        )
                    }
                    // Runs as soon as the request is queued, before any reply arrives.
                    interaction?.let {
                        it.updateRestaurantBookmarkState(
                            data.isSelected,
                            bookmarkConfig.entityId!!,
                        )
                    }
                }
        } else {
            // A null source becomes "" and a null id becomes 0; a non-numeric id makes toInt throw
            // NumberFormatException.
            AddressAndBookmarkManager.setBookmark(
                data.source ?: "",
                sourceId,
                (data.id ?: "0").toInt(),
                data.isSelected,
            )
        }
    }

    fun matchesToggle(
        data: UniversalRvData,
        payload: ToastPayload,
    ): Boolean {
        val toggle = (data as? ResCardData2)?.rightToggleButton
        val resolved =
            if (toggle?.uniqueId == payload.sourceId && (data as ResCardData2).rightToggleButton?.id == payload.id) {
                (data as ResCardData2).rightToggleButton
            } else {
                (data as? ToggleButtonProvider)?.getToggleButton(payload.id)
            }
        // Both fields are checked on whichever toggle was chosen, so a provider toggle with the
        // right id but another uniqueId gives false.
        return resolved?.uniqueId == payload.sourceId && resolved?.id == payload.id
    }
}
