/*
 * Gson model for a list of CheckBox3Data items, wrapped in SnippetItemListResponse, together with
 * its layout config.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBox3Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * The key is checkbox_snippet_type_2, written without the underscore that check_box_snippet_type_1
 * uses. JSON must match this exact spelling, or checkboxSnippet stays null.
 */
data class CheckBoxType2Data(
    @SerializedName("checkbox_snippet_type_2")
    @Expose
    val checkboxSnippet: SnippetItemListResponse<CheckBox3Data>?,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData
