/*
 * Holds an address form payload that Gson reads from JSON. It contains a header snippet, a search
 * snippet, field templates, template mappings, a primary button, an audio instruction snippet and
 * a contact form field. It is Serializable, and so are the template, field and mapping types it
 * holds.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.order.address.v2.models.LocationSearchViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import java.io.Serializable

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor and JSON keys that
 * are absent stay null; selectedTemplateId alone is a var and can be reassigned after parsing.
 */
data class AddressTemplate(
    @SerializedName("default_template_id") @Expose var selectedTemplateId: Int? = null,
    @SerializedName("top_snippet") @Expose val pinLocationInfo: LocationHeaderV3Data? = null,
    @SerializedName("search_snippet") @Expose val searchSnippet: LocationSearchViewData? = null,
    @SerializedName("template_mapping") @Expose val fieldTemplateMapping: ArrayList<FieldTemplateMapping>? = null,
    @SerializedName("templates") @Expose val fieldTemplates: ArrayList<FieldTemplate>? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ButtonData? = null,
    @SerializedName("audio_instruction_snippet") @Expose val locationAudioData: LocationAudioData? = null,
    @SerializedName("form_field_snippet_type_2") @Expose val ofseContactDetails: FormFieldDataType2? = null
) : Serializable
