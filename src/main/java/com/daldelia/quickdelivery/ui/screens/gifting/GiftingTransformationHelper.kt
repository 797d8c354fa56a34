
/*
 * Builds the UI data objects for the gifting screens: a crystal card with an optional image and
 * button, the footer button that GiftingMessageBottomSheet shows in green or grey, and a text
 * input field. It also holds the shared ColorData constants that these builders and the sheet use.
 * Each builder turns plain strings into a new data object and keeps no state between calls.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

object GiftingTransformationHelper {

val GREEN_700: ColorData =
    ColorData("green", "700")
val GREY_400: ColorData =
    ColorData("grey", "400")
val WHITE_700: ColorData =
    ColorData("white", "700")
val WHITE_900: ColorData =
    ColorData("white", "900")

fun buildCrystalSnippet(
    title: String?,
    subtitle: String?,
    tag: String?,
    imgUrl: String?,
    type: String?,
    uniqueId: String?,
    buttonText: String?
): CrystalSnippetDataType1 {
    // The button exists only when buttonText is non-null. Its click action and the card's
    // clickAction are both built from the same type string.
    val button = buttonText?.let {
        ButtonData().also { button ->
            button.text = it
            button.type = "text"
            button.size = "medium"
            button.clickAction = ActionItemData(type)
        }
    }

    // leftImage is left null when imgUrl is null, while title, subtitle and tag are always
    // wrapped, even when they are null.
    return CrystalSnippetDataType1(
        leftImage = imgUrl?.let { ImageData(url = it) },
        rightButton = button,
        title = TextData(title),
        subtitle1 = TextData(subtitle),
        tagData = TagData(tagText = TextData(text = tag)),
        clickAction = ActionItemData(type),

    ).apply {
        // identificationData is set after construction, which is how uniqueId reaches the card,
        // because the constructor call does not take it.
        identificationData = IdentificationData(
            id = uniqueId,
        )
    }
}

fun buildImageTextSnippet(buttonData: String?, footerBgColor: ColorData): ImageTextSnippetDataType43 {


    // Only the label text and the background colour vary. The label is always WHITE_700 in a
    // semibold size-400 font.
    val button = ButtonData().apply {
        size = "large"
        type = "solid"
        text = buttonData
        bgColor = footerBgColor
        font = TextSizeData("semibold", "400")
        color = WHITE_700
    }

    return ImageTextSnippetDataType43(
        spacingConfig = object : SpacingConfiguration {
            override val topSpacing: Int get() = 0
            override val rightSpacing: Int get() = 0
            override val leftSpacing: Int get() = 0
            // Top, left and right spacing are zero. The bottom margin is read from the dimension
            // resource in pixels on each access.
            override val bottomSpacing: Int get() {
                return ResourceHelper.getDimensionPixelSize(R.dimen.qd_margin_12)
            }
        },

        bgColor = WHITE_900,

        button = button,

        )
}

fun buildTextField(
    title: String?,
    maxLength: Int?,
    inputText: String?,
    uniqueId: String?,
    hint: String?
): TextFieldData {
    // uniqueId becomes the field id, which handleFormField in the bottom sheet matches against
    // "sender_name" and "edit_message". A null maxLength is passed through as is.
    return TextFieldData(
        title = TextData(title),
        placeholder = TextData(hint),
        id = uniqueId,
        maxTextLength = maxLength,
        text = TextData(inputText)
    )
}
}
