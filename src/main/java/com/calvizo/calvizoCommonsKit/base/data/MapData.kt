/*
 * Holds a map payload parsed by Gson: route paths, typed markers and display flags, each nullable
 * so that absent keys stay null. The markers sit in one list, and the computed properties below
 * pick single markers out of it by MarkerType.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class MapData(
    @SerializedName("paths") @Expose val paths: ArrayList<MapPathData>? = null,
    @SerializedName("markers") @Expose val markers: ArrayList<MarkerData>? = null,
    @SerializedName("anchor_height") @Expose val anchorHeight: Double? = null,
    @SerializedName("should_smoothen_map") @Expose var shouldSmoothenMap: Boolean? = null,
    @SerializedName("should_disable_map_interaction") @Expose val shouldDisableMapInteraction: Boolean? = null,
    @SerializedName("enable_scale_anim") @Expose val enableScaleAnim: Boolean? = null,
    @SerializedName("pill_button") @Expose val directionsButton : ButtonData? = null,
    @SerializedName("bottom_gradient") @Expose val bottomGradientData : GradientColorData? = null
) : Serializable {
    /**
     * There is no backing field, so this is recomputed on each read. It returns the first RIDER
     * marker, or null when markers is null or has none; later duplicates are ignored.
     */
    val riderDetails: MarkerData?
        get() = markers?.firstOrNull { it.type == MarkerType.RIDER }

    val restaurantDetails: MarkerData?
        get() = markers?.firstOrNull { it.type == MarkerType.SOURCE }

    val customerDetails: MarkerData?
        get() = markers?.firstOrNull { it.type == MarkerType.DESTINATION }

    /**
     * Returns the first CURRENT_LOCATION marker, found the same way as the other lookups.
     */
    val ifPickupOrder: MarkerData?
        get() = markers?.firstOrNull { it.type == MarkerType.CURRENT_LOCATION }
}
