/*
 * Holds a cart snippet's type and section identifier, which Gson reads from JSON; the class is
 * Serializable so it can be passed whole.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields default to null, so a JSON object missing either key leaves that field null.
 */
data class CartSnippetItemPostitionData(@field:Expose
                                        @SerializedName("type")
                                        val type: String? = null,
                                        @field:Expose
                                        @SerializedName("cart_section_identifier")
                                        val cartSectionIdentifier: String? = null) : Serializable {
}
