/*
 * Shows a type 4 radio button row, laid out horizontally with an image, a title, a subtitle and a
 * radio button. setData copies a ZRadioButton4Data into these views and restores the button's
 * state. A tap anywhere on the row is forwarded to the radio button, whose click is tracked. Its
 * checked change reaches RadioCheckedChangeListener, which updates the data and calls the
 * Interaction.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.crystal.data.ResourceHelper

class ZRadioButton4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs), DataSetter<ZRadioButton4Data> {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    internal val radioButton: ZRadioButton
    private val imageView: ZRoundedImageView
    /**
     * Internal so that RadioCheckedChangeListener can read and write the selection of the bound
     * item.
     */
    internal var data: ZRadioButton4Data? = null

    /**
     * Type 0 selects the radio-button branch of the listener. The listener is kept in a field so
     * that setData can detach and reattach the same instance.
     */
    private val checkedChangeListener = RadioCheckedChangeListener(this, 0)

    init {
        inflate(getContext(), R.layout.layout_radio_button_type_4, this)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        radioButton = findViewById(R.id.radioButton)
        imageView = findViewById(R.id.image)
        // Row taps go through the radio button's click, so tracking and the checked change happen
        // whichever part of the row is tapped.
        setOnClickListener { radioButton.performClick() }
        radioButton.setOnClickListener { ResourceHelper.logger?.getTrackingProvider()?.trackClick(data) }
        orientation = HORIZONTAL
    }

    override fun setData(data: ZRadioButton4Data?) {
        this.data = data
        // With null data the field is cleared, but the child views keep whatever the previous item
        // showed.
        if (data == null) return
        imageView.loadZImage(data.imageData)

        val params = imageView.layoutParams
        // If the image size is missing, each side falls back to the size_24 dimension on its own;
        // a missing height does not affect a given width.
        params.height = data.imageData?.height?.toPixels() ?: getDimenPixels(R.dimen.size_24, context)
        params.width = data.imageData?.width?.toPixels() ?: getDimenPixels(R.dimen.size_24, context)
        imageView.layoutParams = params
        titleView.bindTextDataWithDefaults(data.titleData)
        subtitleView.bindTextDataWithDefaults(data.subtitleData)

        // Detached while the state is restored so that binding does not report a change
        radioButton.setOnCheckedChangeListener(null)
        // The selected and checked states are both set from data.isSelected so that the two stay
        // in step.
        radioButton.isSelected = data.isSelected
        radioButton.isChecked = data.isSelected
        radioButton.setOnCheckedChangeListener(checkedChangeListener)

    }

    /**
     * onClickStarted runs before the new selection is stored, and onRadioButtonClicked runs after
     * it, with the updated data.
     */
    interface Interaction {
        fun onRadioButtonClicked(radioButton4Data: ZRadioButton4Data?)

        fun onClickStarted()
    }

}
