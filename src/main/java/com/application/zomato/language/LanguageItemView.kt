/*
 * Draws one language row in the picker and reports taps back. The constructor inflates the row
 * layout and caches its child views. Taps on the whole row or on the radio button go to
 * interaction along with the bound LanguageData. setData restyles the row from that data. The
 * selected row gets a checked radio, a blue rounded background and a full-colour image. Other rows
 * are unchecked, grey and desaturated. The disclaimer appears only on the selected row, and only
 * when its message is not blank.
 */
package com.application.zomato.language

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.LanguageData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class LanguageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: LanguageSelectionListener? = null
) : ConstraintLayout(context, attrs, defStyle),
    DataSetter<LanguageData> {

    private val contentsLayout: ConstraintLayout
    private val displayNameView: ZTextView
    /**
     * Set by setData and read by the click listeners, so a tap before any binding, or after
     * binding null, reports nothing.
     */
    var languageData: LanguageData? = null
    private val imageView: ZRoundedImageView
    private val disclaimerView: ZTextView
    private val radioButton: ZRadioButton


    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        inflate(context, R.layout.item_change_language, this)
        contentsLayout = findViewById(R.id.contents)
        displayNameView = findViewById(R.id.display_name)
        imageView = findViewById(R.id.langImg)
        disclaimerView = findViewById(R.id.language_disclaimer)
        radioButton = findViewById(R.id.language_radio)
        // The radio tint switches from grey when unchecked to red when checked.
        radioButton.buttonTintList = ViewUtils.createCheckableColorList(
            unCheckedColor = ResourceHelper.getColor(R.color.sushi_grey_400),
            checkedColor = ResourceHelper.getColor(R.color.sushi_red_500))
        // The row fills the parent's width and wraps its own height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The row and the radio button report the same data, so a tap on either one selects the
        // language.
        setOnClickListener {
            languageData?.apply {
                interaction?.onLanguageSelected(this)
            }
        }
        radioButton.setOnClickListener {
            languageData?.apply {
                interaction?.onLanguageSelected(this)
            }
        }
    }

    /**
     * Shows the text only when asked for VISIBLE and given non-blank text; any other pair hides
     * the view.
     */
    fun setDisclaimer(visibility: Int?, disclaimer: String?) {
        if (visibility == View.VISIBLE && !disclaimer.isNullOrBlank()) {
            disclaimerView.text = disclaimer
            disclaimerView.visibility = View.VISIBLE
        } else {
            disclaimerView.visibility = View.GONE
        }
    }

    override fun setData(data: LanguageData?) {
        // Stored before the null check, so binding null clears what clicks report while the last
        // drawn look stays on screen.
        languageData = data
        data?.let {
            val imageData: ImageData? = data.bottomSheetImage?.selectedImage
            // Without a selected image the view becomes INVISIBLE rather than GONE, so it keeps
            // its layout space.
            if(imageData != null) {
                imageView.loadImageAndToggleVisibilityDefault(imageData, null)
            } else {
                imageView.visibility = View.INVISIBLE
            }
            // isSelected is nullable, and null counts as not selected.
            if(data.isSelected == true) {
                radioButton.isChecked = true
                imageView.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_extra)
                ViewUtils.setCornerBackground(
                    cornerRadius = ResourceHelper.getDimension(R.dimen.size10),
                    color = ResourceHelper.getColor(R.color.sushi_blue_100),
                    view = contentsLayout)
                imageView.apply {
                    // A saturation of 1 leaves colours unchanged, which undoes the grey filter a
                    // recycled row may carry from an earlier bind.
                    val colorMatrix = ColorMatrix()
                    colorMatrix.setSaturation(1f)
                    val filter = ColorMatrixColorFilter(colorMatrix)
                    colorFilter = filter
                }
            } else {
                imageView.apply {
                    // A saturation of 0 turns the image greyscale for unselected rows.
                    val colorMatrix = ColorMatrix()
                    colorMatrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(colorMatrix)
                    colorFilter = filter
                }
                imageView.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_extra)
                ViewUtils.setCornerBackground(
                    cornerRadius = ResourceHelper.getDimension(R.dimen.size10),
                    color = ResourceHelper.getColor(R.color.sushi_grey_100),
                    view = contentsLayout)
                radioButton.isChecked = false
            }
            val displayName = data.displayName
            // A null name hides the view, while an empty string still shows it.
            if (displayName != null) {
                displayNameView.visibility = View.VISIBLE
                displayNameView.text = displayName
            } else {
                displayNameView.visibility = View.GONE
            }

            val disclaimerMessage = data.disclaimerMessage
            // The order matters: blank messages are hidden first, and then only the selected row
            // shows its message. The check reads languageData, which here equals data.
            when {
                disclaimerMessage.isNullOrBlank() -> setDisclaimer(visibility = View.GONE,
                    disclaimer = null)
                languageData?.isSelected == true -> setDisclaimer(visibility = View.VISIBLE,
                    disclaimer = languageData?.disclaimerMessage)
                else -> setDisclaimer(visibility = View.GONE, disclaimer = null)
            }
        }
    }
}
