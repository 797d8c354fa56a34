/*
 * A vertical LinearLayout that inflates its layout through data binding and fills an image, a
 * title, a subtitle and a button from V2ImageTextSnippetDataType48. Construction inflates the
 * layout, sets layout and clipping settings, and wires the button click once to
 * ImageTextV2Type14ClickListener. setData then only binds content, so the click wiring does not
 * depend on the data. currentData keeps the last value passed in, null included.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.databinding.ImageTextBaseBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextV2Type14ClickListener
import com.zomato.ui.lib.utils.resizeAppCompatImage

class V2ImageTextSnippetDataType48View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ActionItemListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType48> {

    private val binding: ImageTextBaseBinding

    var currentData: V2ImageTextSnippetDataType48? = null

    init {
        // The view gives itself full-width, wrap-height params, which are applied after inflation.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Passing true attaches the inflated layout under this view; the trailing null is the data
        // binding component argument.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_v2_image_text_snippet_type_48,
            this,
            true,
            null
        )
        setLayoutParams(layoutParams)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        // Children are drawn clipped to this view's outline.
        clipToOutline = true

        // The listener is set once here, so repeated setData calls do not replace it.
        binding.button.setOnClickListener(ImageTextV2Type14ClickListener(this, 5))
    }

    /**
     * Unlike a skip-on-null binder, null data is stored and passed on to each child binder.
     */
    override fun setData(data: V2ImageTextSnippetDataType48?) {
        currentData = data
        val image = data?.imageData
        // let runs on a null receiver too, so ZImageData.create is always called, with a null
        // imageData when the data has no image.
        binding.image.loadZImageAndToggleVisibility(image.let {
            ZImageData.create(
                imageData = it
            )
        }, null)
        binding.image.resizeAppCompatImage(image, 1f, R.dimen.size24)
        binding.title.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                24, data?.titleData, colorResId = R.color.sushi_black
            )
        )
        binding.subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                21, data?.subtitleData, colorResId = R.color.sushi_grey_600
            )
        )
        binding.button.setButtonData(data?.bottomButton, R.dimen.dimen_0)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
