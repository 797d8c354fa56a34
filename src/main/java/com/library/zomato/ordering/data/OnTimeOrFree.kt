/*
 * Holds one block of a server JSON payload, which Gson fills by matching each @SerializedName key
 * to a field. Most fields are private and read through the get functions below, which have no
 * setters. itemName, checkBoxSelected, cost and shouldAnimateCheckbox stay publicly writable.
 * BottomContainer is parsed from the bottom_container object.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.LeftContainerData

class OnTimeOrFree {
    /**
     * Keys missing from the JSON leave these fields at their initial null, because Gson calls the
     * class's no-argument constructor before filling fields. A private Kotlin property gets no
     * generated accessor, so the hand-written get functions below do not clash on the JVM.
     */
    @SerializedName("left_container")
    @Expose
    private var leftContainer: LeftContainerData? = null

    @SerializedName("right_image")
    @Expose
    private var image: ImageData? = null

    @SerializedName("right_label")
    @Expose
    private var rightLabel: TextData? = null

    @SerializedName("item_name")
    @Expose
    var itemName: String? = null

    @SerializedName("title")
    @Expose
    private var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    private var subtitle: TextData? = null

    @SerializedName("checkbox_color")
    @Expose
    private var checkboxColour: ColorData? = null

    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null

    @SerializedName("top_tag")
    @Expose
    private var topTag: TagData? = null

    /**
     * Nullable, so an absent key (null) stays distinct from an explicit false.
     */
    @SerializedName("is_check_box_selected")
    @Expose
    var checkBoxSelected: Boolean? = null

    @SerializedName("cost")
    @Expose
    var cost: Double? = null

    @SerializedName("button")
    @Expose
    private var button: ButtonData? = null

    @SerializedName("type")
    @Expose
    private var type: String? = null

    @SerializedName("bottom_container")
    @Expose
    private var bottomContainer: BottomContainer? = null

    @SerializedName("popup")
    @Expose
    private var applyPopupObj: PopupObject? = null

    @SerializedName("should_animate_checkbox")
    @Expose
    var shouldAnimateCheckbox: Boolean? = null

    /**
     * Defaults to false when the key is missing. The private setter only stops other Kotlin code
     * from assigning it; Gson writes the backing field directly.
     */
    @SerializedName("should_disable_tour")
    @Expose
    var shouldDisableTour: Boolean = false
        private set

    fun getLeftContainer(): LeftContainerData? {
        return leftContainer
    }

    fun getImage(): ImageData? {
        return image
    }

    fun getRightLabel(): TextData? {
        return rightLabel
    }

    fun getTitle(): TextData? {
        return title
    }

    fun getSubtitle(): TextData? {
        return subtitle
    }

 fun getCheckboxColour(): ColorData? {
        return checkboxColour
    }

    fun getBgColor(): ColorData? {
        return bgColor
    }

    fun getTopTag(): TagData? {
        return topTag
    }

    fun getButton(): ButtonData? {
        return button
    }

    fun getType(): String? {
        return type
    }

    fun getBottomContainer(): BottomContainer? {
        return bottomContainer
    }

    fun getApplyPopupObj(): PopupObject? {
        return applyPopupObj
    }

    /**
     * As a data class, equals and hashCode compare only these five constructor properties.
     * clickAction is a var because it overrides the ClickActionProvider property.
     */
    data class BottomContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
        @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
        @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null,
    ) : BaseTrackingData(), ClickActionProvider
}
