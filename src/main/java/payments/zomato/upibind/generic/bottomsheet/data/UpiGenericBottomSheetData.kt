/*
 * Describes a generic UPI bottom sheet as parsed from JSON by Gson: an optional header, a list of
 * snippet items, up to two bottom buttons with their orientation, bottom text, background,
 * snackbar and sizing hints. The nested Header and SnackBarData types hold the title and colour
 * parts. clone builds an independent copy by writing the object to JSON and reading it back
 * through the same named Gson instance.
 */
package payments.zomato.upibind.generic.bottomsheet.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.upibind.utils.ExceptionTracker
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. When
 * Gson uses it, keys missing from the JSON keep their defaults, such as orientation "VERTICAL",
 * while an explicit JSON null replaces them. Header and items also accept the keys header_data and
 * results.
 */
data class UpiGenericBottomSheetData(
        @SerializedName(value = "header", alternate = ["header_data"])
        @Expose
        val header: Header? = null,

        @SerializedName(value = "items", alternate = ["results"])
        @Expose
        val items: ArrayList<SnippetResponseData>? = null,

        @SerializedName("top_right_icon")
        val topRightIcon: IconData? = null,

        @SerializedName(value = "api_data")
        @Expose
        val apiData: ApiCallActionData? = null,

        @SerializedName(value = "bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,

        @SerializedName(value = "bottom_button_2")
        @Expose
        val bottomButton2: ButtonData? = null,

        @SerializedName(value = "orientation_bottom_buttons")
        @Expose
        val orientation: String? = "VERTICAL",

        @SerializedName(value = "bottom_text")
        @Expose
        val bottomText: TextData? = null,

        @SerializedName(value = "bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName(value = "should_show_overlay_cross")
        @Expose
        val shouldShowOverlayCross: Boolean? = false,

        @SerializedName(value = "type")
        @Expose
        var type: String? = null,

        @SerializedName(value = "page_load_action")
        @Expose
        val pageLoadAction: ActionItemData? = null,

        @SerializedName(value = "height")
        var height: Double? = null,

        @SerializedName(value = "snackbar")
        @Expose
        val snackBarData: SnackBarData? = null,
        @SerializedName(value = "initial_percentage_height")
        var initialHeightPercent: Int? = null,
        val showWithOutData: Boolean = false,
        val shouldFixHeight: Boolean = false
) : BaseTrackingData(), Cloneable {

    // Subtitle is read from either subtitle or subtitle1, but it is always written back out under
    // subtitle.
    data class Header(
            @SerializedName(value = "title")
            @Expose
            val title: TextData? = null,

            @SerializedName(value = "subtitle", alternate = ["subtitle1"])
            @Expose
            val subtitle: TextData? = null
    ) : Serializable

    data class SnackBarData(
            @SerializedName(value = "title")
            @Expose
            val title: TextData? = null,

            @SerializedName(value = "bg_color")
            @Expose
            val bgColorData: ColorData? = null
    ) : Serializable

    // Deep copy through a JSON round trip
    public override fun clone(): Any {
        // Both conversions use the Gson instance named upi_network. Fields without @Expose, such
        // as height and topRightIcon, are copied only if that instance does not exclude them.
        return try {
            GsonHelper
                .getGson("upi_network")
                .fromJson(
                    GsonHelper
                        .getGson("upi_network")
                        .toJson(this),
                    UpiGenericBottomSheetData::class.java
                )
        } catch (e: JsonSyntaxException) {
            // When the round trip fails, the error is reported and a plain Any is returned instead
            // of a copy, so callers that cast the result must allow for that.
            ExceptionTracker.reportException(e, null)
            Any()
        }
    }
}
