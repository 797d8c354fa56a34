/*
 * Describes an alert dialog payload that Gson reads from JSON. Each property binds a snake_case
 * key through @SerializedName, and @Expose keeps it visible to a Gson configured to skip
 * unannotated fields. Every property is nullable with a null default, so a response that omits
 * keys still yields an object, with those fields left null. Implementing Serializable allows Java
 * serialization of the whole object.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Three text fields override members of Selectable, so code typed against that interface reads the
 * values of the title, subtitle1 and subtitle2 keys, while subtitle3Data and subtitle4Data are
 * reachable only through this class. The JSON key taps_to_dismiss fills the Int
 * shouldDismissOnTap, and id fills alertId.
 */
data class EditionAlertDialogData(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("alignment")
    @Expose
    val alignment: String? = null,
    @SerializedName("is_blocking")
    @Expose
    val isBlocking: Boolean? = null,
    @SerializedName("taps_to_dismiss")
    @Expose
    val shouldDismissOnTap: Int? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("overlay_animation")
    @Expose
    val overlayAnimation: AnimationData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("message")
    @Expose
    val message: TextData? = null,
    @SerializedName("positive_action")
    @Expose
    val positiveAction: ButtonData? = null,
    @SerializedName("negative_action")
    @Expose
    val negativeAction: ButtonData? = null,
    @SerializedName("neutral_action")
    @Expose
    val neutralAction: ButtonData? = null,
    @SerializedName("id")
    @Expose
    val alertId: String? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: EditionAlertBottomContainer? = null
): Serializable, Selectable
