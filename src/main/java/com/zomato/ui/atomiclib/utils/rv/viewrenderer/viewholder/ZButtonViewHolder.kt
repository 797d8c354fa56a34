/*
 * Binds a ZButtonItemRendererData to a ZButtonWithLoader. setData sets size, margins and gravity,
 * then fills the inner button either through ZButtonWithLoader.setButtonData or, when icons sit
 * inline with the text, through setPriceText, which builds a placeholder string and applies icon
 * spans. It then resolves one fallback color for the button color and icon tint, and applies
 * stroke, padding, an optional left-to-right gradient, enabled state, loader and corner radius.
 * Finally it installs a click listener that tracks the click and forwards the item's action. Later
 * steps overwrite earlier ones, so the order inside setData decides which styling wins.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getSizeOrdinal
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZButtonViewHolder(itemView: View, val clickHandler: ActionItemClickListener?) : RecyclerView.ViewHolder(itemView), DataSetter<ZButtonItemRendererData> {

    companion object {
        const val DEFAULT_INT = 0
    }

    val zButton = itemView.findViewById<ZButtonWithLoader>(R.id.zButton)

    /**
     * Copies text color, icons, underline data and type into a new ButtonData. The text comes from
     * the inner button's formatText with the markdown flag, text and subtext, passing null as the
     * third argument.
     */
    private fun buildButtonData(data: ZButtonItemData): ButtonData {
        val buttonData = ButtonData()
        buttonData.color = data.fontTextColour
        buttonData.text = zButton.button?.formatText(
            data.isMarkdown,
            data.text?.text,
            null,
            data.subtext?.text
        ).toString()
        buttonData.suffixIcon = data.suffixIcon
        buttonData.prefixIcon = data.prefixIcon
        buttonData.underlineData = data.underlineButtonData
        buttonData.type = data.buttonType
        return buttonData
    }

    /**
     * The suffix icon goes before the text and the prefix icon after it, as appended below. For
     * example, text "Pay" with both icons gives "$ Pay $" and iconList [suffixIcon, prefixIcon],
     * one icon per placeholder in left-to-right order.
     */
    fun setPriceText(
        color: Int,
        textToShow: String?,
        prefixIcon: String?,
        suffixIcon: String?
    ) {
        val text = StringBuilder()
        val iconList = mutableListOf<String>()
        // each "$" marks the place where the matching icon is drawn
        if (!suffixIcon.isNullOrEmpty()) {
            text.append("$")
            text.append(" ")
            iconList.add(suffixIcon)
        }
        text.append(textToShow)
        if (!prefixIcon.isNullOrEmpty()) {
            text.append(" ")
            text.append("$")
            iconList.add(prefixIcon)
        }

        // Icons are sized to sushi_textsize_300 in pixels and tinted with the passed color. The
        // spanned result replaces the inner button's text.
        val finalText = IconTextFormatter.applyIconSpans(
            zButton.context,
            text,
            iconList.toTypedArray(),
            null,
            null,
            false,
            getDimenPixels(R.dimen.sushi_textsize_300, zButton.context).toFloat(),
            color
        )

        zButton.button?.text = finalText
    }

    override fun setData(data: ZButtonItemRendererData?) {
        data?.let { it ->
            var okayColor: Int? = zButton.context.resolveColorData(it.zButtonItemData.buttonColor)
            // Width and height default to WRAP_CONTENT; each margin is a dimension value converted
            // with getDimenPixels.
            val params = FrameLayout.LayoutParams(
                it.zButtonItemData.widthType ?: FrameLayout.LayoutParams.WRAP_CONTENT,
                it.zButtonItemData.heightType ?: FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin =
                getDimenPixels(it.zButtonItemData.layoutConfigData.marginBottom, zButton.context)
            params.topMargin =
                getDimenPixels(it.zButtonItemData.layoutConfigData.marginTop, zButton.context)
            params.marginStart =
                getDimenPixels(it.zButtonItemData.layoutConfigData.marginStart, zButton.context)
            params.marginEnd =
                getDimenPixels(it.zButtonItemData.layoutConfigData.marginEnd, zButton.context)
            zButton.layoutParams = params
            zButton.button?.gravity = it.zButtonItemData.gravity
            // In the inline-icon path, currentData is assigned directly rather than through
            // setButtonData, and setPriceText then overwrites the shown text. Here staticColor
            // takes precedence over the resolved buttonColor for the icon text.
            if (it.zButtonItemData.isIconContinuous) {
                zButton.button?.currentData = buildButtonData(it.zButtonItemData)
                setPriceText(
                    (it.zButtonItemData.staticColor ?: okayColor)!!,
                    it.zButtonItemData.text?.text,
                    it.zButtonItemData.suffixIcon?.code,
                    it.zButtonItemData.prefixIcon?.code
                )
            } else {
                ZButtonWithLoader.setButtonData(
                    zButton,
                    buildButtonData(it.zButtonItemData)
                )
                // Font padding is turned on only when underline data is present.
                zButton.button?.includeFontPadding = it.zButtonItemData.underlineButtonData != null
            }

            zButton.button?.buttonType = it.zButtonItemData.buttonType.getButtonTypeIndex()
            zButton.button?.buttonDimension =
                it.zButtonItemData.buttonDimension.getSizeOrdinal()
            // Fallback order when buttonColor did not resolve: resolved fontTextColour, then
            // staticColor, then the theme's secondary text color.
            if (okayColor == null) {
                okayColor = if (it.zButtonItemData.fontTextColour != null) {
                    zButton.context.resolveColorData(it.zButtonItemData.fontTextColour)
                } else if (it.zButtonItemData.staticColor != null) {
                    it.zButtonItemData.staticColor
                } else {
                    getTextColorSecondary(zButton.context)
                }
            }
            zButton.button?.buttonColor = okayColor!!

            // The suffix icon's color wins; the prefix icon is consulted only when suffixIcon is
            // null. If the chosen icon has no color, the tint below falls back to okayColor.
            val iconColorData =
                it.zButtonItemData.suffixIcon ?: it.zButtonItemData.prefixIcon
            val iconColor = iconColorData?.color?.let {
                zButton.context.resolveColorData(it)
            }

            // A resolved strokeColor takes precedence. staticStrokeColor is used only when
            // strokeColor is null, converted with toInt(). With neither set, the stroke color is
            // left as it was.
            if (it.zButtonItemData.strokeColor != null) {
                zButton.button?.strokeColor = ColorStateList.valueOf(
                    zButton.context.resolveColorData(it.zButtonItemData.strokeColor)!!
                )
            } else it.zButtonItemData.staticStrokeColor?.let { color ->
                zButton.button?.strokeColor = ColorStateList.valueOf(
                    color.toInt()
                )
            }

            zButton.button?.compoundDrawableTintList =
                ColorStateList.valueOf(iconColor ?: okayColor!!)
            zButton.setPaddingRelative(
                getDimenPixels(it.zButtonItemData.layoutConfigData.paddingStart, zButton.context),
                getDimenPixels(it.zButtonItemData.layoutConfigData.paddingTop, zButton.context),
                getDimenPixels(it.zButtonItemData.layoutConfigData.paddingEnd, zButton.context),
                getDimenPixels(it.zButtonItemData.layoutConfigData.paddingBottom, zButton.context)
            )
            // With a gradient, text uses the resolved fontTextColour or white. The gradient's
            // cornerRadius is overwritten on the item's own data object. backgroundTintList is
            // cleared so the tint does not recolor the gradient drawable.
            val gradientColorData = it.zButtonItemData.gradientColorData
            if (gradientColorData != null) {
                zButton.button?.setTextColor(
                    zButton.context.resolveColorData(it.zButtonItemData.fontTextColour)
                        ?: zButton.context.resources.getColor(R.color.sushi_white)
                )
                gradientColorData.cornerRadius =
                    zButton.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        .toFloat()
                zButton.button?.backgroundTintList = null
                zButton.button?.setBackgroundDrawable(
                    gradientColorData.getLinearGradientColorDrawable(
                        zButton.context,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                )
            }

            // A null isEnabled counts as enabled.
            zButton.isEnabled = it.zButtonItemData.isEnabled ?: true

            // The listener captures this bind's item, and each bind replaces it. The action is
            // forwarded only when clickAction is non-null, with the flag true only for the
            // OPEN_O2_MENU identifier.
            zButton.setOnClickListener { _ ->
                val buttonData = it.zButtonItemData
                // The click is tracked before the action runs.
                ResourceHelper.logger?.trackingProvider?.trackClick(buttonData)
                buttonData.clickAction?.let { action ->
                    clickHandler?.onActionItemClicked(action, buttonData.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU)
                }
                // The pressed state is cleared 100 ms after the tap.
                zButton.postDelayed({ zButton.isPressed = false }, 100)
            }

            // Loader visibility is set on every bind, so a recycled holder shows or hides it per
            // item.
            zButton?.setLoading(it.shouldShowLoader)
            // Applied last and only when set, converted from a dimension to pixels; when absent,
            // the radius from an earlier bind is kept.
            it.zButtonItemData.cornerRadius?.let { radius -> zButton.button?.cornerRadius = getDimenPixels(radius, zButton.context) }
        }
    }
}
