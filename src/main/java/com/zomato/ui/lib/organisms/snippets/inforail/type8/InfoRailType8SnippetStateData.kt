package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

/**
 * What one state of the type 8 info rail shows: two selectable image containers ("selected" /
 * "unselected"), the look of each image state, a bottom container with the button, and the header.
 */
data class InfoRailType8SnippetStateData(
    @SerializedName("left_image_container") @Expose val leftInforRailTyppe8ImageContainer: InforRailTyppe8ImageContainer? = null,
    @SerializedName("right_image_container") @Expose val rightInforRailTyppe8ImageContainer: InforRailTyppe8ImageContainer? = null,
    @SerializedName("bottom_container") @Expose val infoRailType8BottomContainer: InfoRailType8BottomContainer? = null,
    @SerializedName("image_states") @Expose val imageStates: ArrayList<ImageState>? = null,
    @SerializedName("animation_data") @Expose val animationData: AnimationData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("timer_data") @Expose val timerData: TimerData? = null,
    @SerializedName("image_centric_text") @Expose val imageCentricText: TextData? = null,
    // Set once the state's animation has played, so a rebind does not play it again.
    var isLottiePlayed: Boolean = false
) : Serializable {

    /** Postback of the selected container, left first; null when neither is selected. */
    val currentSelectedItemPostBack: String?
        get() = listOfNotNull(leftInforRailTyppe8ImageContainer, rightInforRailTyppe8ImageContainer)
            .firstOrNull { it.defaultState == "selected" }?.postbackParams
}

/** One selectable image of the rail; defaultState is "selected" or "unselected" and flips on tap. */
data class InforRailTyppe8ImageContainer(
    @SerializedName("default_state") @Expose var defaultState: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("bottom_button_text") @Expose val bottomButtonText: String? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("is_action_disabled") @Expose val isActionDisabled: Int? = null
) : BaseTrackingData()

/** Look of an image in one state (type "selected" / "unselected"). */
data class ImageState(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null
) : Serializable

data class InfoRailType8BottomContainer(
    @SerializedName("progress_bar") @Expose val progressBar: ProgressBarData? = null,
    @SerializedName("title_container") @Expose val infoRailType8TitleContainer: InfoRailType8TitleContainer? = null,
    @SerializedName("left_text") @Expose val leftTextData: TextData? = null,
    @SerializedName("right_text") @Expose val rightTextData: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable

/** Text strip above the button; radii are in dp. */
data class InfoRailType8TitleContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("top_radius") @Expose val topRadius: Int? = null,
    @SerializedName("bottom_radius") @Expose val bottomRadius: Int? = null
) : Serializable
