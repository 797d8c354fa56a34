/*
 * Turns one page item's JSON into the matching CancelMembershipItem subclass by reading its "type"
 * string and passing the object to a shared Gson instance. The type names are
 * RefundMembershipResponse constants. An unknown or missing type yields null. The savings item is
 * assembled by hand around snippet data parsed from the same JSON.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import java.lang.reflect.Type

class CancelMembershipItemDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?,
                             typeOfT: Type?,
                             context: JsonDeserializationContext?): CancelMembershipItem? {

        // A null json or an absent "type" key leaves type null. On a non-object element, Gson's
        // asJsonObject throws instead.
        val type = json?.asJsonObject?.get(RefundMembershipResponse.TYPE)?.asString

        // Maps each known type name to its class and every other value to null.
        val clazz = when (type) {
            RefundMembershipResponse.RED_MEMBERSHIP_REFUND_INFO_SECTION -> CancelMembershipRefundInfoSection::class.java
            RefundMembershipResponse.RED_USER_BANNER_SECTION -> CancelMembershipBannerSection::class.java
            RefundMembershipResponse.RED_MEMBERSHIP_SAVINGS_SECTION -> RedMembershipSavingsSection::class.java
            RefundMembershipResponse.RED_MEMBERSHIP_CANCELLATION_PAGE_HEADER -> CancelMembershipPageHeaderSection::class.java
            RefundMembershipResponse.RED_MEMBERSHIP_IMPROVE_EXPERIENCE_SECTION -> RedMembershipImproveExperienceSection::class.java
            else -> null
        }

        // The whole item JSON is parsed as SavingSnippetDataType1 and then wrapped together with
        // the type string.
        if (clazz == RedMembershipSavingsSection::class.java) return RedMembershipSavingsSection(type, ZomatoNetworkHelper.getGson2().fromJson(json, SavingSnippetDataType1::class.java))
        // Other known types are parsed straight into their class; a null class returns null.
        return clazz?.let { ZomatoNetworkHelper.getGson2().fromJson(json, it) }
    }
}
