/*
 * Gson model for the widgetized layout response, which WidgetizedLayoutFetcher reads for its
 * objects and pagination. Every field is nullable with a null default, so a missing JSON key
 * leaves that field null.
 */
package com.daldelia.quickdelivery.ui.screens.widgetizedlayout.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Expiry
import com.daldelia.quickdelivery.ui.widgets.common.models.PageLayoutConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

/**
 * objects is a var, unlike the other fields, so it can be reassigned after parsing.
 */
data class WidgetizedLayoutResponse(
    @Expose @SerializedName("expiry") val expiry: Expiry? = null,
    @Expose @SerializedName("extras") val extras: Extras? = null,
    @Expose @SerializedName("layout_config") val layoutConfig: PageLayoutConfig? = null,
    @Expose @SerializedName("layout_name") val layoutName: String? = null,
    @Expose @SerializedName("layout_subtitle") val layoutSubtitle: String? = null,
    @Expose @SerializedName("meta") val meta: Meta? = null,
    @Expose @SerializedName("objects") var objects: List<WidgetModel<BaseWidgetData>>? = null,
    @Expose @SerializedName("pagination") val pagination: Pagination? = null,
    @Expose @SerializedName("primary_button") val primaryButton: Any? = null,
) : BasePageResponse() {
    /**
     * Extras declares no fields, so none of the extras contents are parsed; only whether the key
     * was present is kept.
     */
    class Extras : Serializable

    /**
     * Both Meta fields are nullable, so a meta object missing either key still parses.
     */
    data class Meta(
        @Expose @SerializedName("search_disabled") val searchDisabled: Boolean? = null,
        @Expose @SerializedName("variation_id") val variationId: String? = null,
    ) : Serializable
}
