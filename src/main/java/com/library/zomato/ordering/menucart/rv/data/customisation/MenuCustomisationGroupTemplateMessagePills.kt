/*
 * Holds the JSON-mapped content of a customisation group made of message pills: a title, a
 * subtitle, a list of filter items used as pills, an optional text field and an edit title. It is
 * passed as one row to a universal recycler list.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * Every property is nullable and defaults to null, except isGroupHidden, which defaults to false.
 * Callers must handle any field being absent.
 */
data class MenuCustomisationGroupTemplateMessagePills(
    @SerializedName("instruction_identifier")
    @Expose
    val instructionIdentifier: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("pills")
    @Expose
    val messagePills: List<FilterObject.FilterItem>? = null,

    @SerializedName("text_box")
    @Expose
    val textFieldData: TextFieldData? = null,


    @SerializedName("edit_title")
    @Expose
    val editTitle: TextData? = null,

    @SerializedName("is_group_hidden")
    @Expose
    val isGroupHidden: Boolean? = false
    ):UniversalRvData
