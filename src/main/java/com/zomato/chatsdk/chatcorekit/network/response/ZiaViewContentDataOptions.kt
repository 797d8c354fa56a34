/*
 * Describes one entry of ZiaViewContentDataOptionsInfo.options and links it to its content.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two identifiers differ in type: id parses as a Long and valueId as a String, and any field
 * may be null.
 */
data class ZiaViewContentDataOptions(@Expose @SerializedName("type") val type:String?,
                                     @Expose @SerializedName("id") val id:Long?,
                                     @Expose @SerializedName("valueId") val valueId:String?,
                                     @Expose @SerializedName("content") val content: ZiaViewContentData?): Serializable{

}
