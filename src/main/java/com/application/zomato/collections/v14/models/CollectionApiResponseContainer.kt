/*
 * Wraps a collection under the JSON key user_collection so Gson can parse a payload nested one
 * level down. Equality and hashing depend only on that one field, and two empty containers are
 * equal with hash 0.
 */
package com.application.zomato.collections.v14.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionApiResponseContainer(
    @Expose @SerializedName("user_collection") val userCollection: CollectionApiResponse? = null
) {
    override fun toString(): String {
        return "CollectionApiResponseV2Container(collection=$userCollection)"
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is CollectionApiResponseContainer) return false
        if (userCollection != o.userCollection) return false
        return true
    }

    override fun hashCode(): Int {
        return if (userCollection == null) 0 else userCollection.hashCode()
    }
}
