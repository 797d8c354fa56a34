package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The pieces of a search/listing response that describe its filters, the billboard on top of the
 * results and the search box of a filter modal.
 */
class SearchData {

    /** The filter rail above a listing, and the full filter sheet behind its filter button. */
    class FilterInfo(
        @SerializedName("bottom_sheet")
        @Expose
        val filterDialogObject: FilterDialogObject? = null,
        @SerializedName("rail_filters")
        @Expose
        val railFilters: List<FilterObject.FilterItem>? = null,
        @SerializedName("filter_list_key")
        @Expose
        val filterListKey: String? = null,
        @SerializedName("rail_filter_color_config")
        @Expose
        val railFilterColorConfig: FilterObject.RailFilterColorConfig? = null,
        @SerializedName("reload_data_below_filter_rail")
        @Expose
        val reloadDataBelowFilterRail: Boolean? = null,
        @SerializedName("should_center_align")
        @Expose
        val shouldCenterAlign: Boolean? = null,
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("should_stick_on")
        @Expose
        val shouldStickOn: String? = null
    ) : Serializable

    /** The filter sheet: one container (modal) per filter kind. */
    class FilterDialogObject(
        @SerializedName("filter_containers")
        @Expose
        val filterContainerList: List<FilterObject.FilterContainer>? = null,
        @SerializedName("filter_button_state")
        @Expose
        val filterButtonState: FilterObject.FilterButtonState? = null,
        @SerializedName("leading_filter_button_state")
        @Expose
        val leadingFilterButtonState: FilterObject.FilterButtonState? = null,
        @SerializedName("trailing_filter_button_state")
        @Expose
        val trailingFilterButtonState: FilterObject.FilterButtonState? = null
    ) : Serializable

    /** Only the key of a filter listing and the keys applied in it, passed between screens. */
    class StrippedFilterInfo(
        val filterKey: String,
        val filterSet: Set<String>
    ) : Serializable

    /** The billboard shown above search results: an image/animation or media, text and an overlay. */
    class BillBoardInfo(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("media")
        @Expose
        val media: Media? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("overlay_data")
        @Expose
        val overlayData: OverlayData? = null
    ) : Serializable

    /** A small image with text drawn over a corner of the billboard (bottom-start by default). */
    class OverlayData(
        @SerializedName("bottom_start_image")
        @Expose
        val bottomStartImage: ImageData? = null,
        @SerializedName("bottom_start_title")
        @Expose
        val bottomStartTitle: TextData? = null,
        @SerializedName("bottom_start_subtitle1")
        @Expose
        val bottomStartSubtitle1: TextData? = null,
        @SerializedName("alignment")
        @Expose
        val alignment: String? = null
    ) : Serializable

    /** The search box of a filter modal. */
    class SearchItem : Serializable

    /** The location a search response was made for. */
    class LocationInfo : Serializable
}
