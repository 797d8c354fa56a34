/*
 * Groups a view string with the options listed under ZiaViewContent.optionInfo.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaViewContentDataOptionsInfo(@Expose @SerializedName("view") val view:String?,
                                         @Expose @SerializedName("options") val options:List<ZiaViewContentDataOptions>?):Serializable{
    companion object{
        /**
         * Compile-time constant to check view against; this class never compares them itself.
         */
        const val VIEW_VALUE_VISIBLE = "visible"
    }
}
