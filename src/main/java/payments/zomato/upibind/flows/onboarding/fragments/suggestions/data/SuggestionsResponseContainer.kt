package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse

/**
 * Gson fills these fields. Each stays null when its key is missing from the response.
 */
class SuggestionsResponseContainer : BaseOnboardingScreenResponse() {

    /**
     * Read by the suggestions load into the view model's verifyMobileFlowId.
     */
    @Expose
    @SerializedName("flow_id")
    val flowId: String? = null

    /**
     * Read by the suggestions load into the view model's vpaPrefix. No JSON key for it is known,
     * so Gson reads it under its own name.
     */
    @Expose
    val vpaPrefix: String? = null

    @Expose
    @SerializedName("handle")
    val handle: String? = null

    @Expose
    @SerializedName("suggestion_bottom_title")
    val suggestionBottomTitle: TextData? = null

    @Expose
    @SerializedName("suggestion_list")
    val suggestionList: List<String>? = null

    @Expose
    @SerializedName("suggestion_top_title")
    val suggestionTopTitle: TextData? = null

    @Expose
    @SerializedName("text_field_data")
    val textFieldData: VPASuggestionInputData? = null

}
