/*
 * Holds one snippet of a widgetized page: its widget type, decoded renderer data, tracking and
 * layout config. The @JsonAdapter annotation makes Gson build it through SnippetJsonDeserializer,
 * which picks the data class from the widget type and reuses these key constants.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.snippet

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.SnippetJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

@JsonAdapter(SnippetJsonDeserializer::class)
data class CwBaseSnippetModel(
    @Expose @SerializedName(WIDGET_TYPE) val type: String?,
    @Expose @SerializedName(DATA) val data: UniversalRvData?,
    @Expose @SerializedName(TRACKING) val tracking: BaseTrackingData?,
    @Expose @SerializedName(LAYOUT_DETAILS) val layoutDetails: CwLayoutDetails?
) : Serializable {
    companion object {
        const val WIDGET_TYPE = "widget_type"
        const val DATA = "data"
        const val TRACKING = "tracking"
        /**
         * The JSON key is "layout_config", although the constant is named LAYOUT_DETAILS.
         */
        const val LAYOUT_DETAILS = "layout_config"
    }
}
