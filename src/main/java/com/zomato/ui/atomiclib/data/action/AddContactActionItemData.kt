/*
 * Action payload with two optional string ids that Gson reads from "name_id" and "phone_id".
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddContactActionItemData(
    @Expose
    @SerializedName("name_id")
    val nameId: String? = null,
    @Expose
    @SerializedName("phone_id")
    val phoneId: String? = null,
) : ActionData, Serializable
