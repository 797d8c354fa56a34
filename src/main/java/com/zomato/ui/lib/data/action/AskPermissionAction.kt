/*
 * Pairs a permission type with its payload; the class-level JsonAdapter sends parsing through
 * AskPermissionDeserializer.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data has no SerializedName, so its runtime type comes from the deserializer.
 */
@JsonAdapter(AskPermissionDeserializer::class)
data class AskPermissionAction(
        @SerializedName("permission_type")
        @Expose
        val permissionType: String? = null,

        val data: Any? = null
): Serializable
