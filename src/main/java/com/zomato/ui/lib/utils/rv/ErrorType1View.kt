package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorButtonListener
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer

/**
 * Full-width error state: image (or imageDrawable), title, subtitle and a retry button. The button
 * reports errorData.button to [interaction] (the same call as SnippetClickListener id 24).
 */
class ErrorType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener: ErrorButtonListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ErrorType1Renderer.ErrorType1RVData> {

    val interaction: ErrorButtonListener? = listener
    var currentData: ErrorType1Renderer.ErrorType1RVData? = null

    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val side = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        setPadding(side, side, side, side)
        val size = resources.getDimensionPixelOffset(R.dimen.size_80)
        addView(imageView, LayoutParams(size, size))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        titleView.gravity = Gravity.CENTER
        subtitleView.gravity = Gravity.CENTER
        button.setOnClickListener {
            currentData?.errorData?.button?.let { interaction?.onErrorButtonClicked(it) }
        }
    }

    override fun setData(item: ErrorType1Renderer.ErrorType1RVData?) {
        currentData = item
        val data = item?.errorData ?: return
        val drawable = data.imageDrawable
        if (data.imageData == null && drawable != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(drawable)
        } else {
            imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)
        }
        titleView.setTextData(ZTextData.create(44, data.titleData))
        subtitleView.setTextData(ZTextData.create(13, data.subtitleData))
        button.setButtonData(data.button)
        button.visibility = if (data.button == null) View.GONE else View.VISIBLE
    }
}
