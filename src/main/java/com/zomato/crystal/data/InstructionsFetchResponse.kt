/*
 * Gson model for a fetched instructions screen, holding postback params, header, location header,
 * snippet items, a footer snippet and a bottom button, all nullable. The nested Container wraps it
 * under the "response" key. So the outer JSON is parsed into Container, and the screen is read
 * from its response.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconTextSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

open class InstructionsFetchResponse constructor(
    @SerializedName("postback_params")
    @Expose
    val postbackParams:String? = null ,
    @SerializedName("header_data")
    @Expose
     val header: HeaderData?=null,
    @SerializedName("location_header_data")
    @Expose
    val locationHeaderData: ZIconTextSnippetType1Data?= null,

    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>?=null,

    @SerializedName("footer_data")
    @Expose
    val footerData: SnippetResponseData?=null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?= null

    ) : Serializable{

    class Container : Serializable {
        @SerializedName("response")
        @Expose
        var response: InstructionsFetchResponse?= null
            /**
             * With a private setter, outside code can only read the value, and Gson fills it by
             * reflection.
             */
            private set
    }
}
