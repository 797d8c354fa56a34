/*
 * Reacts to a media URL response for the message whose internal id is the pair's first value. On
 * success, it swaps the matching image bubble's URL, keeps its size and notifies the adapter, then
 * passes any session in the response to the view model. An error goes to the fragment's error
 * handler, a logout status calls the listener's onAction, and any other status is ignored.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleRenderer
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlin.Pair

@Suppress("FunctionName")
internal class SetupObserversMediaUrlLambda(private val fragment: ChatMainWindowFragment) : Function1<Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>, Unit> {
    override fun invoke(pair: Pair<String, ChatCoreBaseResponse<MediaUrlResponse>>) {
        when (pair.second.status) {
            ChatCoreApiStatus.SUCCESS -> {
                // A null URL or an unmatched id leaves the bubble as it is, but the session step
                // below still runs.
                pair.second.data?.getUrl()?.let {
                    fragment.chatWindow.run {
                        findBubbleIndexByInternalMessageId(pair.first)?.let { (pos, bubble) ->
                            val imageBubbleData = bubble as? ImageBubbleCommonDataInterface
                            imageBubbleData?.apply {
                                val imageData = image
                                val height = imageData?.height
                                val width = imageData?.width
                                // Height and width are taken from the old image, so only the URL
                                // changes; if there is no old image, both are null.
                                image = ImageData(it, height = height, width = width)
                                adapter?.notifyItemChanged(pos, ImageBubbleRenderer.ImageBubbleEvent.ImageUrlUpdateEvent(it))
                            }
                        }
                    }
                }
                pair.second.data?.getSession()?.let {
                    fragment.viewModel?.processSession(it)
                }
            }
            ChatCoreApiStatus.ERROR -> {
                fragment.handleErrorResponse(pair.second.error?.backendErrorResponse, false)
            }
            ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                fragment.listener?.onAction()
            }
            else -> Unit
        }
    }
}
