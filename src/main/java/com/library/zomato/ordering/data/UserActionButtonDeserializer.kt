/*
 * Turns one JSON action-button object into a UserActionButton whose data is parsed into a subclass
 * chosen by its type string. The type value picks a TypeToken, and the data element goes to the
 * shared Gson from ZomatoNetworkHelper, not to the supplied context. Unrecognised types keep their
 * type string but get null data.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.lang.reflect.Type

class UserActionButtonDeserializer : JsonDeserializer<UserActionButton> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UserActionButton? {
        // A null or non-object element makes this cast throw instead of returning null.
        val jsonObject = json as JsonObject
        // Objects without a type key yield null, so a list parsed through this deserializer can
        // hold null entries.
        if (!jsonObject.has(UserActionButton.TYPE)) return null
        var data: BaseUserActionButtonData? = null
        // This is null when the data key is missing, and Gson's fromJson then returns null, so
        // data stays null.
        val dataObject = jsonObject[UserActionButton.DATA]
        val type = jsonObject[UserActionButton.TYPE].asString
        // Bookmark Type
        if (type == UserActionButton.TYPE_BOOKMARK) {
            // The anonymous TypeToken gives Gson the concrete subclass, so bookmark-specific
            // fields are filled and not only the base fields.
            val dataType = object : TypeToken<BookmarkUserActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_REVIEW) {
            // Review Type
            val dataType = object : TypeToken<ReviewUserActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_PHOTO) {
            // Photo Type
            val dataType = object : TypeToken<PhotoUserActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_DIRECTION) {
            // Direction Type
            val dataType = object : TypeToken<DirectionActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_SHARE) {
            // Share Type
            val dataType = object : TypeToken<ShareUserActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_CALL) {
            // Call Type
            val dataType = object : TypeToken<CallUserActionData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_REPORT) {
            // Report Type
            val dataType = object : TypeToken<ReportActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_VOTE) {
            // Vote Type
            val dataType = object : TypeToken<VoteActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        } else if (type == UserActionButton.TYPE_GENERIC || type == UserActionButton.TYPE_SEARCH || type == UserActionButton.TYPE_MORE) {
            // Generic, Search and More Types
            val dataType = object : TypeToken<BaseUserActionButtonData>() {}.type
            data = ZomatoNetworkHelper.getGson().fromJson(dataObject, dataType)
        }

        // The result is built empty and then filled, and it keeps the type even when no branch
        // matched. For example, the type "unknown" gives a result with null data.
        val result = UserActionButton()
        result.type = type
        result.data = data
        return result
    }
}
