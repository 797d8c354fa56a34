/*
 * Fills an alert popup layout from a nullable AlertData and sends its button clicks to a
 * ReviewActionCallback. Child views are looked up once at construction, when the root also gets a
 * rounded white background. bind shows an image or else an icon, loads the background image, and
 * sets the top padding from which of those ended up visible. It then binds the title and message,
 * and for each of the positive, negative and neutral actions either shows and wires its button or
 * hides it together with its separator.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.graphics.Color
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults

class AlertPopupHolder(
    val itemView: View,
    val communicator: ReviewActionCallback
) {

    val popupIcon: ZIconFontTextView = itemView.findViewById(R.id.popup_icon)
    val popupTitle: ZTextView = itemView.findViewById(R.id.popup_title)
    val popupMessage: ZTextView = itemView.findViewById(R.id.popup_message)
    val firstSeparator: View = itemView.findViewById(R.id.separator1)
    val secondSeparator: View = itemView.findViewById(R.id.separator2)
    val thirdSeparator: View = itemView.findViewById(R.id.separator3)
    val positiveButton: ZButton = itemView.findViewById(R.id.positive_button)
    val negativeButton: ZButton = itemView.findViewById(R.id.negative_button)
    val neutralButton: ZButton = itemView.findViewById(R.id.neutral_button)
    val alertImage: ZRoundedImageView = itemView.findViewById(R.id.alert_image)
    val alertBgImage: ZRoundedImageView = itemView.findViewById(R.id.alert_bg_image)

    init {
        val bgColor = ResourceHelper.getColor(R.color.sushi_white)
        val cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius)
        ViewUtils.setCornerBackground(cornerRadius, bgColor, itemView)
    }

    fun bind(data: AlertData?) {

        // A non-blank background image url clears all padding of the root; the top padding is set
        // again further down, after this reset.
        if (!data?.bgImage?.url.isNullOrBlank()) {
            itemView.setPadding(0, 0, 0, 0)
        }

        if (data?.image != null) {
            alertImage.loadImageAndToggleVisibilityDefault(data.image, null)
        } else {
            // The icon is only rebound when no image is given; when there is an image, the icon's
            // text and visibility are left as they were.
            popupIcon?.let { popUpIcon ->
                popUpIcon.text = data?.icon?.code
                // Falls back to the accent color when the icon color is absent or does not
                // resolve.
                popUpIcon.setTextColor(
                    itemView.context.resolveColorData(data?.icon?.color)
                        ?: getAccentColor(itemView.context)
                )
                // A missing icon, or an icon with a blank code, hides the icon view.
                popUpIcon.visibility = if (popUpIcon.text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }

        alertBgImage?.loadImageAndToggleVisibilityDefault(data?.bgImage, null)

        // Top padding is femto only when both the image and the icon are gone, e.g. no image and a
        // blank icon code; if either one is visible it is the extra spacing.
        if(alertImage.visibility == View.GONE) {
            if(popupIcon != null && popupIcon.visibility == View.GONE) {
                itemView.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_femto)
            } else {
                itemView.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_extra)
            }

        } else {
            itemView.setPaddingFromDimensWithDefaults(top = R.dimen.sushi_spacing_extra)
        }

        popupTitle?.bindTextDataWithDefaults(ZTextData.create(25, data?.title, textColorAttr = android.R.attr.textColorPrimary))
        popupMessage?.bindTextDataWithDefaults(ZTextData.create(25, data?.message, textColorAttr = android.R.attr.textColorPrimary))

        // Each action follows one pattern: when present, the button is shown, filled and wired;
        // when absent, the button and its separator are hidden. Separators are never made visible
        // here, so one hidden by an earlier bind stays hidden.
        data?.positiveAction?.let { buttonData ->
            positiveButton.visibility = View.VISIBLE
            bindButton(positiveButton, buttonData)
            // Each click passes the button's click action to the callback.
            positiveButton.setOnClickListener {
                communicator.onSubmit(buttonData.clickAction)
            }
        } ?: run {
            positiveButton.visibility = View.GONE
            firstSeparator.visibility = View.GONE
        }

        // Negative clicks go to onCancel with that button's click action.
        data?.negativeAction?.let { buttonData ->
            negativeButton.visibility = View.VISIBLE
            bindButton(negativeButton, buttonData)
            negativeButton.setOnClickListener {
                communicator.onCancel(buttonData.clickAction)
            }
        } ?: run {
            negativeButton.visibility = View.GONE
            secondSeparator.visibility = View.GONE
        }

        // Neutral clicks go to onDiscard with that button's click action.
        data?.neutralAction?.let { buttonData ->
            neutralButton.visibility = View.VISIBLE
            bindButton(neutralButton, buttonData)
            neutralButton.setOnClickListener {
                communicator.onDiscard(buttonData.clickAction)
            }
        } ?: run {
            neutralButton.visibility = View.GONE
            thirdSeparator.visibility = View.GONE
        }

    }

    companion object {
        @JvmStatic
        fun bindButton(zButton: ZButton, data: ButtonData) {
            if(data.prefixIcon == null && data.suffixIcon == null) {
                zButton.setButtonData(data)
                return
            }

            // Icon and text color: white on solid buttons, otherwise the button's bgColor, or red
            // 400 when that is absent or does not resolve.
            val textColor = if(data.type == "solid") {
                Color.WHITE
            } else {
                zButton.context.resolveColorData(data.bgColor) ?: ResourceHelper.getColor(R.color.sushi_red_400)
            }

            val spannable = StringBuilder()
            val text = data.text
            val suffixIconCode = data.suffixIcon?.code
            val prefixIconCode = data.prefixIcon?.code
            val spans: MutableList<String> = mutableListOf()

            // "$" marks the place of each icon in the button text
            if (!prefixIconCode.isNullOrEmpty()) {
                spannable.append("$")
                spannable.append(" ")
                spans.add(prefixIconCode)
            }

            // Example: prefix code P, text Save and suffix code S give "$ Save $" with spans [P,
            // S], so span order follows marker order. An icon object with an empty code adds no
            // marker.
            spannable.append(text)

            if (!suffixIconCode.isNullOrEmpty()) {
                spannable.append(" ")
                spannable.append("$")
                spans.add(suffixIconCode)
            }

            // The icon spans are drawn at the textsize_300 dimension in pixels, in the color
            // chosen above.
            zButton.setText (
                IconTextFormatter.applyIconSpans(
                    zButton.context,
                    spannable,
                    spans.toTypedArray(),
                    null,
                    null,
                    false,
                    getDimenPixels(R.dimen.sushi_textsize_300, zButton.context).toFloat(),
                    textColor
                ))

            zButton.setButtonType(data.type.getButtonTypeIndex())
            zButton.setButtonDimension(data.size.getSizeOrdinal())
        }
    }

}
