/*
 * Pairs a nullable version number with a nullable payload of any type, for Gson to map.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MessageBodyContent constructor(

    /**
     * Version of the content data.
     */
    @field:Expose @field:SerializedName(VERSION) val version: Int?,

    /**
     * Content data, of any type.
     */
    @field:Expose @field:SerializedName(DATA) val data: Any?

) : Serializable {

    /**
     * The field annotations use these constants, so changing one changes which JSON key is read.
     */
    companion object {
        const val VERSION = "version"
        const val DATA = "data"
    }
}
