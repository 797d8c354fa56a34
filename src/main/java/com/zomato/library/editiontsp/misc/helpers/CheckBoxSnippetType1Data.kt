/*
 * Gson model that pairs a single CheckBox2Data with the layout config used to place it.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBox2Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * Unlike the type 2 model, this holds one checkbox and not a list. A missing key leaves its field
 * null.
 */
data class CheckBoxSnippetType1Data(
    @SerializedName("check_box_snippet_type_1")
    @Expose
    val checkBoxData: CheckBox2Data?,
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutData?
) : EditionGenericListDeserializer.TypeData.APIData
