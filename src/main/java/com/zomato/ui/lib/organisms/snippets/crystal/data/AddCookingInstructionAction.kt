/*
 * A Gson-mapped payload for adding cooking instructions: a header title, a list of instruction
 * items and bottom text. It is Serializable, so it can be stored or passed whole.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AddCookingInstructionAction(
    @Expose
    @SerializedName("header_title")
    val headerTitle: String?,
    @Expose
    @SerializedName("items")
    val cookingInstructionItemList: List<CookingInstructionItemData>?,
    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData?
) : Serializable
