/*
 * Groups super add-on entries with a title, a background colour, a tag and a list of bottom
 * snippets into one cart item block. Gson fills the block from JSON, and the block is Serializable
 * as a whole.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * displayFormat is read from the super_addon_tag key rather than a key of its own name, so
 * renaming either side breaks the mapping. items reuses CartSuperAddOnData for each entry, and
 * each field is null when its key is absent.
 */
data class CartSuperAddOnItemData(@field:Expose
                                  @SerializedName("items")
                                  val items: List<CartSuperAddOnData>? = null,
                                  @field:Expose
                                  @SerializedName("title")
                                  val title: TextData? = null,
                                  @field:Expose
                                  @SerializedName("cart_item_background")
                                  val cartItemBackground: ColorData? = null,
                                  @field:Expose
                                  @SerializedName("super_addon_tag")
                                  val displayFormat: TagData? = null,
                                  @field:Expose
                                  @SerializedName("bottom_snippets")
                                  val bottomSnippets: List<SnippetResponseData>? = null) : Serializable {
}
