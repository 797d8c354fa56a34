/*
 * Turns an action JSON object into a ChatBaseAction by reading its "type" string and parsing
 * "content" with the Gson type that string selects. The type string is always kept on the result,
 * and only the parsed content depends on a match. Several types share one content class: "audio",
 * "location" and "text_message" all read SendPillMessageActionContent.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.utils.fromJsonElement
import com.zomato.chatsdk.chatcorekit.utils.getFromJsonKey
import java.lang.reflect.Type

class ChatActionJsonDeserializer : JsonDeserializer<ChatBaseAction> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ChatBaseAction {
        val jsonObject = json?.asJsonObject
        val type: String? = jsonObject.getFromJsonKey("type", String::class.java)
        val contentJson = jsonObject?.get("content")
        var actionContent: Any? = null
        // "normal" is a known type that carries no content, so it yields null without any
        // tracking, unlike the else branch. An unmatched type such as "foo" is tracked as
        // UNKNOWN_CHAT_ACTION with actionType "foo", and a missing type is tracked as "null". Keys
        // match case-sensitively, so "bottomSheet" must keep its capital S.
        val chatActionContentType = when(type) {
            "normal" -> null
            "deeplink" -> DeeplinkActionTypeToken().type
            "toast" -> ToastActionContentTypeToken().type
            "attachment" -> AttachmentActionContentTypeToken().type
            "media" -> FileUploadActionContentTypeToken().type
            "request" -> RequestActionContentTypeToken().type
            "cancel_callback" -> ObjectTypeToken().type
            "retry_callback" -> ObjectTypeToken().type
            "open_action_sheet" -> ChatPopupMenuDataTypeToken().type
            "show_popup" -> ChatAlertDataTypeToken().type
            "banner" -> TopBannerActionTypeToken().type
            "quick_reply_pills" -> QuickReplyPillsTypeToken().type
            "text_message" -> SendPillMessageActionTypeToken().type
            "submit" -> SubmitActionStateTypeToken().type
            "reply_box" -> ReplyActionContentTypeToken().type
            "call" -> CallActionContentTypeToken().type
            "stepper" -> StepperActionContentTypeToken().type
            "audio" -> AudioActionTypeToken().type
            "location" -> LocationActionTypeToken().type
            "text" -> TextInputActionContentTypeToken().type
            "item_selection_v2" -> ItemSelectionV2TypeToken().type
            "bottomSheet" -> BottomSheetDataTypeV1TypeToken().type
            else -> {
                ChatEventTracker.TRACKER.trackNamedEvent(
                    "UNKNOWN_CHAT_ACTION", mapOf(
                        "actionType" to type.toString()
                    )
                )
                null
            }
        }
        // Content is parsed only when a token was chosen, so both "normal" and unknown types
        // return a ChatBaseAction whose content is null.
        if(chatActionContentType != null) {
            actionContent = contentJson.fromJsonElement(chatActionContentType)
        }

        return ChatBaseAction(type, actionContent)
    }
}
