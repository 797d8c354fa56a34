/*
 * Models a chat action as a type string and an untyped content payload, with constants for the
 * JSON keys and for known type values. Because content is Any?, Gson cannot bind it reflectively
 * to a concrete class, so Gson uses the class-level adapter for this type instead.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import java.io.Serializable

@JsonAdapter(ChatActionJsonDeserializer::class)
data class ChatBaseAction(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("content")
    @Expose
    val content: Any?
) : Serializable {
    /**
     * TYPE and CONTENT equal the JSON key names in the SerializedName annotations, so code that
     * reads keys through these constants stays in step with them.
     */
    companion object {
        const val TYPE = "type"
        const val CONTENT = "content"

        const val SHOW_POPUP : String = "show_popup"
        const val CANCEL_CALLBACK : String = "cancel_callback"
        const val RETRY_CALLBACK : String = "retry_callback"
        const val OPEN_ACTION_SHEET : String = "open_action_sheet"

        /**
         * Spelling is not uniform: TYPE_BOTTOM_SHEET holds the camelCase "bottomSheet", and
         * SEND_AUDIO's value is just "audio".
         */
        const val TYPE_TEXT : String = "text"
        const val TYPE_STEPPER : String = "stepper"
        const val TYPE_TOAST : String = "toast"
        const val TYPE_NORMAL : String = "normal"
        const val TYPE_BOTTOM_SHEET : String = "bottomSheet"
        const val TYPE_ITEM_SELECTION_V2 : String = "item_selection_v2"
        const val TYPE_MEDIA : String = "media"
        const val TYPE_DEEPLINK : String = "deeplink"
        const val TYPE_CALL : String = "call"
        const val TYPE_SUBMIT : String = "submit"
        const val TYPE_REQUEST : String = "request"
        const val TYPE_BANNER : String = "banner"
        const val TYPE_REPLY_BOX : String = "reply_box"
        const val ATTACHMENT : String = "attachment"
        const val QUICK_REPLY_PILLS : String = "quick_reply_pills"
        const val SEND_AUDIO : String = "audio"
        const val SEND_TEXT_MESSAGE : String = "text_message"
        const val SEND_LOCATION : String = "location"
    }
}
