/*
 * Picks the concrete class for one section item at parse time. The item's "type" string is looked
 * up through the SDK interaction listener's restaurantData, and the same JSON is then parsed into
 * the Type it returns.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.common.OrderSDK
import java.lang.reflect.Type

class RestaurantSectionItemDataDeserializer: JsonDeserializer<BaseRestaurantSectionItemData> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BaseRestaurantSectionItemData? {
        // Non-object input, or an object without a "type" key, gives null rather than an error.
        if(json !is JsonObject) {
            return null
        }

        val jsonObject = json.asJsonObject
        if(!jsonObject.has("type")) {
            return null
        }
        val typeKey = jsonObject.get("type").asString
        val interaction = OrderSDK.getInstance().interactionListener
        val typeTokensHolder = interaction?.restaurantData
        // A missing listener, holder or token also gives null; otherwise the whole object, "type"
        // key included, is parsed.
        val typeToken = typeTokensHolder?.getTypeToken(typeKey) ?: return null
        return ZomatoNetworkHelper.getGson2().fromJson(json, typeToken) as BaseRestaurantSectionItemData?
    }
}
