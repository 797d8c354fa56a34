/*
 * Holds the Gson-parsed fields for one image-and-text compound button. Each JSON key maps through
 * @SerializedName, and any key left unset stays null. The snippet reads the image, title, border,
 * radius, elevation, layout and background fields. The remaining fields are not read there.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.models

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class CompoundButtonDataTypeImageText(
    @Expose @SerializedName("id")
    override val id: String? = null,
    @Expose @SerializedName("button_type")
    override val buttonType: CompoundButtonType? = null,
    @Expose @SerializedName("is_checked")
    override var isChecked: Boolean? = null,
    @Expose @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose @SerializedName("title")
    val titleData: TextData? = null,
    @Expose @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width")
    val borderWidth: Int? = null,
    @Expose @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose @SerializedName("layout_config")
    val layoutConfigData: LayoutConfigData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose @SerializedName("identification_data")
    override var identificationData: IdentificationData? = null
) : CompoundButtonDataType()
