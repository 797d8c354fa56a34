/*
 * Describes an alert parsed from JSON by Gson, on top of the tracking fields inherited from
 * BaseTrackingData. It holds texts, images, colors, three button slots, dismissal settings, a
 * nested item container and a bottom strip. Each property maps to the key in its SerializedName,
 * and Expose keeps it for Gson setups that skip unexposed fields. Every property is nullable and
 * stays null when its key is missing, except the three separator flags, which start as true. The
 * class is open, so subclasses can add fields.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

open class AlertData : BaseTrackingData() {
    @SerializedName("id")
    @Expose
    var alertId: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("header")
    @Expose
    var header: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null

    @SerializedName("subtitle2")
    @Expose
    var subtitle2: TextData? = null

    @SerializedName("subtitle3")
    @Expose
    var subtitle3: TextData? = null
        /**
         * Gson sets fields by reflection, so the private setter does not block parsing; it only
         * stops code outside the class from assigning subtitle3.
         */
        private set

    @SerializedName("subtitle4")
    @Expose
    var subtitle4: TextData? = null
        /**
         * Read-only outside the class like subtitle3, yet still filled from JSON.
         */
        private set

    @SerializedName("tag")
    @Expose
    var tagData: TagData? = null

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    @SerializedName("image")
    @Expose
    var image: ImageData? = null

    @SerializedName("full_image")
    @Expose
    var fullImage: ImageData? = null

    @SerializedName("bg_image")
    @Expose
    var bgImage : ImageData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor : ColorData? = null

    @SerializedName("full_bg_image")
    @Expose
    var fullBgImage: ImageData? = null

    @SerializedName("message")
    @Expose
    var message: TextData? = null

    @SerializedName("left_message_image")
    @Expose
    var messageLeftImage: ImageData? = null

    @SerializedName("positive_action")
    @Expose
    var positiveAction: ButtonData? = null

    @SerializedName("negative_action")
    @Expose
    var negativeAction: ButtonData? = null

    @SerializedName("neutral_action")
    @Expose
    var neutralAction: ButtonData? = null

    /**
     * The JSON key speaks of an overlay dismiss button while the property says cross button; a
     * missing key leaves null, which callers must handle apart from false.
     */
    @SerializedName("should_show_overlay_dismiss_button")
    @Expose
    var shouldShowCrossButton: Boolean? = null

    @SerializedName("is_blocking")
    @Expose
    var isBlocking: Boolean? = null

    @SerializedName("overlay_animation")
    @Expose
    var overlayAnimation: AnimationData? = null

    @SerializedName("alignment")
    @Expose
    var alignment : String? = null

    @SerializedName("auto_dismiss_data")
    @Expose
    var autoDismissData : AutoDismissData? = null

    @SerializedName("taps_to_dismiss")
    @Expose
    var tapsToDismiss:Int? = null

    @SerializedName("container_data")
    @Expose
    var containerData: AlertDataContainerData? = null
        /**
         * Only Gson or code inside this class can set the container.
         */
        private set

    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: AlertBottomContainer? = null

    /**
     * The no-argument constructor runs this initializer, so a Gson-built instance keeps true when
     * the key is absent.
     */
    @SerializedName("separator1_visibility")
    @Expose
    var separator1Visibility : Boolean? = true

    /**
     * Same default as separator1Visibility.
     */
    @SerializedName("separator2_visibility")
    @Expose
    var separator2Visibility : Boolean? = true

    @SerializedName("separator3_visibility")
    @Expose
    var separator3Visibility : Boolean? = true
}
