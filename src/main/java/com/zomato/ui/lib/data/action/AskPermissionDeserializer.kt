/*
 * Builds an AskPermissionAction in two passes: it reads permission_type as a string, then, for a
 * known type, parses the object stored under a key equal to that string.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class AskPermissionDeserializer : JsonDeserializer<AskPermissionAction> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AskPermissionAction {
        // asJsonObject throws if the element is not a JSON object.
        val gson = json?.asJsonObject
        val permissionTypeRows = gson?.get("permission_type")

        // If logger or its Gson is null, permissionType is null and data stays null.
        val permissionType = ResourceHelper.logger?.getGson()?.fromJson(permissionTypeRows, String::class.java)

        // Only push_notification maps to a Type; any other value keeps permissionType but leaves
        // data null.
        val type = when (permissionType) {
            "push_notification" -> PushNotificationType().getType()
            else -> null
        }

        // deserialize data stored under the permission type's key
        val data: Any? = type?.let {
            // For example, {"permission_type":"push_notification","push_notification":{...}} reads
            // the inner object.
            val rows = gson?.get(permissionType)
            ResourceHelper.logger?.getGson()?.fromJson<Any>(rows, type)
        }
        return AskPermissionAction(
                permissionType = permissionType,
                data = data
        )
    }
}
