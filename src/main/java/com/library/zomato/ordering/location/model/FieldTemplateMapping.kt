/*
 * Pairs a template id and a field id with a field value string; all three are vars, so they can be
 * set after parsing.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FieldTemplateMapping(
    @SerializedName("template_id") @Expose var templateId: Int? = null,
    @SerializedName("field_id") @Expose var fieldId: String? = null,
    @SerializedName("field_value") @Expose var fieldValue: String? = null
) : Serializable
