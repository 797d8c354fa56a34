/*
 * Holds a form snippet's data for a list adapter: Gson reads the title, subtitle, input fields,
 * background color, id and border color from JSON under snake_case keys. The input map, validity
 * flag, JSON object and mandatory-field flag carry no Gson annotations and start empty, false,
 * null and null.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormField

/**
 * The overridden title, subtitle, background-color and id properties are the same JSON-backed
 * constructor values, so code working through those shared interfaces reads the same objects.
 * Every var can be replaced after parsing, and inputData keeps one map whose contents can still
 * change.
 */
class FormFieldDataType2(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("input_fields") var inputFields: ArrayList<FormField>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    val inputData : HashMap<String, Any?> = hashMapOf(),
    var isValid: Boolean? = false,
    var jsonObject: JsonObject? = null,
    var allMandatoryFieldsFilled: Boolean? = null
) : BaseSnippetData(), BgColorHolder, UniversalRvData, BgColorAware, Identifiable, TitleDataProvider, SubtitleDataProvider
