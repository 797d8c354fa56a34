/*
 * Binds SectionHeaderType4Data to a header with title, subtitle, image and right button. The
 * constructor inflates the layout, styles the image container and wires two click listeners.
 * setData stores the data in currentData and fills the views. Both listeners read currentData at
 * tap time and forward it to HeaderSnippetListener.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.databinding.ImageTitleBaseBinding
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data

/**
 * Section header with Title, Subtitle and optional right aligned button
 */
class SectionHeaderType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: HeaderSnippetListener?
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<SectionHeaderType4Data> {

    /**
     * Set once in init; inflating with attachToRoot true places the layout's views inside this
     * ConstraintLayout.
     */
    private val binding: ImageTitleBaseBinding

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.snippet_header_type_4, this, true, null)

        // Button taps go to the right-button callback, and taps elsewhere go to
        // onHeaderType4Clicked; before any setData, currentData is null and both are ignored.
        binding.button?.setOnClickListener { currentData?.let { interaction?.onHeaderType4RightButtonClicked(it) } }
        setOnClickListener { currentData?.let { interaction?.onHeaderType4Clicked(it) } }
        // Gives a white fill, sushi_spacing_macro corner radius and grey_200 border, with the
        // border width from dimen_point_five truncated to whole pixels.
        binding.imageContainer.setRectBackgroundWithDefaults(
                ContextCompat.getColor(context, R.color.sushi_white),
                context.resources.getDimension(R.dimen.sushi_spacing_macro),
                ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.resources.getDimension(R.dimen.dimen_point_five).toInt())
    }

    var currentData: SectionHeaderType4Data? = null
        private set

    override fun setData(data: SectionHeaderType4Data?) {
        // currentData is stored before the null check, so setData(null) clears it and later taps
        // forward nothing.
        currentData = data
        data ?: return

        binding.title.bindTextDataWithDefaults(ZTextData.create(
                22,
                data.titleData,
                textColor = R.color.sushi_grey_600
        ))
        binding.subtitle.bindTextDataWithDefaults(ZTextData.create(
                36,
                data.subtitleData,
                textColor = R.color.sushi_grey_900
        ))
        binding.button.setButtonData(data.rightButton, R.dimen.dimen_0)

        // The image is hidden when it is missing or its url is explicitly empty
        if (data.imageData == null || data.imageData?.url?.isEmpty() == true) {
            binding.imageContainer.visibility = View.GONE
            // With no image, the relative padding of title and subtitle is set to zero on every
            // side.
            binding.title.setPaddingRelative(0,0,0,0)
            binding.subtitle.setPaddingRelative(0,0,0,0)
        } else {
            // An imageData whose url is null, rather than empty, also lands here, since isEmpty()
            // on a null url yields null, not true.
            binding.imageContainer.visibility = View.VISIBLE
            binding.image.loadImageAndToggleVisibilityDefault(data.imageData, null)
        }
    }

}
