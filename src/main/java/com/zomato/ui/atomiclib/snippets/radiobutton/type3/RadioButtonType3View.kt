/*
 * A card-style radio option that binds one ZRadioButton3Data into an inflated layout of title,
 * tag, subtitle, image, side texts, an action button and a radio button. It reports user actions
 * to an optional Interaction. A tap on the card is passed to the radio button, and any change to
 * its checked state goes through checkedListener. That listener asks the Interaction whether the
 * new value is allowed, then either reports the selection or puts the check back. No callback
 * fires until setData has stored an item, and each later setData call on a reused view resets
 * listeners, tint, elevation, margins and border from the new item.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.application.zomato.R
import com.google.android.material.card.MaterialCardView
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class RadioButtonType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : MaterialCardView(context, attrs), DataSetter<ZRadioButton3Data> {

    /**
     * Last bound item. setData stores it before its null check, so after null is bound the check
     * listener does nothing.
     */
    internal var data : ZRadioButton3Data? = null
    /**
     * A null interaction counts as allowed, because only an explicit false blocks the change. When
     * blocked, the check is set back to the item's isSelected, so the radio button keeps matching
     * the data.
     */
    internal var checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        data?.let { itemData ->
            if(interaction?.isRadioButtonSnippet3NewSelectedValueAllowed(isChecked) != false) {
                interaction?.onRadioButtonSnippet3SelectedChanged(itemData)
            } else buttonView.isChecked = itemData.isSelected == true
        }
    }
    private val innerContainer: ConstraintLayout
    private val button: ZButton
    private val titleText: ZTextView
    private val titleTag: ZTag
    private val subtitleText: ZTextView
    private val image: ZRoundedImageView
    private val rightText: ZTextView
    private val bottomRightText: ZTextView
    internal val radioButton: ZRadioButton
    /**
     * Pixel size used for an image side whose width or height is missing from imageData.
     */
    private val defaultImageSize: Int

    init {
        View.inflate(context, R.layout.layout_radio_button_type_3, this)
        button = findViewById(R.id.button)
        titleText = findViewById(R.id.title_text)
        titleTag = findViewById(R.id.title_tag)
        subtitleText = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        rightText = findViewById(R.id.right_text)
        bottomRightText = findViewById(R.id.bottom_right_text)
        radioButton = findViewById(R.id.radioButton)
        innerContainer = findViewById(R.id.inner_container)
        radioButton.setOnCheckedChangeListener(checkedListener)
        // A tap anywhere on the card acts like a tap on the radio button.
        setOnClickListener {
            radioButton.performClick()
        }
        // Forcing checked to true means a tap on an already checked option leaves it checked
        // instead of clearing it.
        radioButton.setOnClickListener {
            radioButton.isChecked = true
        }
        defaultImageSize = resources.getDimensionPixelSize(R.dimen.size14)
        radius = context.resources?.getDimension(R.dimen.sushi_spacing_extra) ?: 0f
        // A transparent ripple hides the card's press feedback.
        rippleColor = ColorStateList.valueOf(ResourceHelper.getColor(R.color.color_transparent))

    }

    override fun setData(data: ZRadioButton3Data?) {
        this.data = data
        data ?: return
        // Removes the state-driven elevation animation, so only the cardElevation set below
        // decides the shadow.
        setStateListAnimator(null)
        (image.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.height = if (data.imageData?.height != null) data.imageData?.height?.toPixels() ?: 0 else defaultImageSize
            lp.width = if (data.imageData?.width != null) data.imageData?.width?.toPixels() ?: 0 else defaultImageSize
        }
        image.loadZImageAndToggleVisibility(data.imageData, null)
        titleText.setMarkdownTextDataWithDefaults(data.titleData)
        titleTag.bindTagData(data.tagData)
        subtitleText.setMarkdownTextDataWithDefaults(data.subtitleData)
        val colorInt = context.resolveColorData(data.iconColorData)
        // The tint changes only when a color resolves; otherwise the view keeps whatever tint it
        // already had.
        if (colorInt != null) {
            radioButton.buttonTintList = ColorStateList(
                arrayOf(IntArray(0)),
                intArrayOf(colorInt)
            )
        }

        radioButton.isSelected = data.isSelected == true

        // The listener is detached while the checked state is synced, so binding does not report a
        // selection change to the interaction.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = data.isSelected == true
        radioButton.setOnCheckedChangeListener(checkedListener)

        rightText.setMarkdownTextDataWithDefaults(data.rightTitleData)
        bottomRightText.setMarkdownTextDataWithDefaults(data.bottomRightTitleData)

        ZButton.setButtonData(button, data.button)
        // Clearing the listener when there is no click action drops any listener set for earlier
        // data on this view.
        if (data.button?.clickAction != null) {
            button.setOnClickListener {
                interaction?.onRadioButtonSnippet3ButtonClicked(data)
            }
        } else {
            button.setOnClickListener(null)
        }

        // == Elevation and margins ==
        val elevationPx = data.elevation?.getDensityPixels()?.toFloat() ?: 0f
        if (cardElevation != elevationPx)
            cardElevation = elevationPx

        // Base spacing is used only when an elevation is set; otherwise the value is 0.
        val margin = when {
            data.elevation != null -> {
                getDimenPixels(R.dimen.sushi_spacing_base, context)
            }
            else -> {
                DEFAULT_INT
            }
        }
        // This is read after bottomRightText was bound above, so it depends on the visibility that
        // binding left.
        val containerMarginBottom = when {
            bottomRightText.isVisible -> {
                getDimenPixels(R.dimen.sushi_spacing_mini, context)
            }
            else -> DEFAULT_INT
        }
        innerContainer.setMarginsIfChanged(
            DEFAULT_INT,
            margin,
            containerMarginBottom,
            margin,
        )

        // A border shows only for a selected item that has selectedBorderColor. If that color does
        // not resolve, sushi_red_500 is used instead. Every other case gets width 0, and the
        // stroke color is left as it was.
        val borderWidth = when {
            data.isSelected == true -> {
                when {
                    data.selectedBorderColor != null -> {
                        context.resolveColorData(data.selectedBorderColor)?.let { setStrokeColor(it) }
                            ?: setStrokeColor(ResourceHelper.getColor(R.color.sushi_red_500))
                        ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_pico)
                    }
                    else -> DEFAULT_INT
                }
            }
            else -> DEFAULT_INT
        }
        if (strokeWidth != borderWidth)
            strokeWidth = borderWidth
    }

    interface Interaction {
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)

        fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)

        /**
         * Defaults to allowing every change, so an implementer overrides it only to veto a
         * selection.
         */
        fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean = true
    }

    private companion object {
        /**
         * Zero, used for margins and stroke width that should be empty.
         */
        const val DEFAULT_INT = 0
    }
}
