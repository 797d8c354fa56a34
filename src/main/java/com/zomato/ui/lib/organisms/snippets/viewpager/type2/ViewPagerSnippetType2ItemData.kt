/*
 * One selectable card on a type 2 tab page, parsed by Gson: a header, a title, three subtitle
 * rows, a notice and a button, identified by id.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * id is the value that SelectionPayload.selectedId carries when this card is picked. Every field
 * is nullable, so a card without an id still parses.
 */
data class ViewPagerSnippetType2ItemData(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("notice") @Expose val notice: TextData? = null
) : BaseSnippetData(), UniversalRvData
