/*
 * Describes the VPA suggestion input field as the server sends it: a placeholder, labels for
 * availability, loading and info, a loader image shown while availability is checked, and a list
 * of ValidationRegex entries.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson fills each field from its snake_case key. Every parameter has a null default, so keys
 * missing from the JSON stay null. Serializable lets this value sit inside SuggestionsInitModel.
 */
data class VPASuggestionInputData(
    @Expose
    @SerializedName("placeholder")
    val placeholder: TextData? = null,
    @Expose
    @SerializedName("available_label")
    val availableLabel: TextData? = null,
    @Expose
    @SerializedName("right_label")
    val rightLabel: TextData? = null,
    @Expose
    @SerializedName("not_available_label")
    val notAvailableLabel: TextData? = null,
    @Expose
    @SerializedName("loader_label")
    val loaderLabel: TextData? = null,
    @Expose
    @SerializedName("checking_availability_loader")
    val checkingAvailabilityLoader: ImageData? = null,
    @Expose
    @SerializedName("validation_regex_list")
    val validationRegexList: List<ValidationRegex>? = null,
    @Expose
    @SerializedName("info_label")
    val infoLabel: TextData? = null,
) : Serializable
