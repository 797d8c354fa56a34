/*
 * Horizontal row with an optional image placed before a static text view, built in code. bindData
 * shows the image only for a non-empty url and then gives the text a start gap. setImageSize then
 * resizes the image from the data's dimensions. Finally the text is bound through
 * ZStaticTextView.bindTextData. Without explicit dimensions, the image stays a dimen_14 square.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels

class ZImageWithTextView : LinearLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Throws if the static text view has no zTextView, because of the non-null assertion.
     */
    val textView : ZTextView
        get() = staticText.zTextView!!

    private val staticText : ZStaticTextView = ZStaticTextView(context)
    private val image: ZRoundedImageView = ZRoundedImageView(context)
    private val paddingStart = resources.getDimensionPixelOffset(R.dimen.size_3)
    private val drawablePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    private val imageSize = resources.getDimensionPixelOffset(R.dimen.dimen_14)

    /**
     * Runs after the property initializers above because it is declared after them, so staticText,
     * image and imageSize already hold values here.
     */
    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The WRAP_CONTENT values are overwritten at once by the fixed imageSize square.
        image.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            height = imageSize
            width =  imageSize
        }
        // The image is added first, so it sits at the start, before the text.
        addView(image)
        addView(staticText)
    }

    fun bindData(
        textData: ZTextData?,
        imageData: ImageData?,
        compoundPadding : Int? = null,
        boldTextStyle: Int = Int.MIN_VALUE
    ) {
        if (!imageData?.url.isNullOrEmpty()) {
            image.visibility = View.VISIBLE
            // paddingStart (size_3) puts a gap between the image and the text only while the image
            // is visible.
            staticText.setPadding(paddingStart, 0, 0, 0)
            image.setCornerRadius(0.0f)
            setImageSize(imageData)
            image.loadImageWithDefaults(imageData, 1.0f)
        } else {
            image.visibility = View.GONE
            staticText.setPadding(0, 0, 0, 0)
        }
        // A null compoundPadding falls back to the femto spacing.
        staticText.compoundDrawablePadding = compoundPadding ?: drawablePadding
        ZStaticTextView.bindTextData(staticText, textData, true, boldTextStyle)
    }

    fun setImageSize(imageData: ImageData?) {
        // Needs both height and width. With either one missing, the image keeps its current size.
        if (imageData == null || imageData.height == null || imageData.width == null) {
            return
        }
        val imageParams = image.layoutParams as? LinearLayout.LayoutParams ?: return

        val newHeight = imageData.height?.toPixels() ?: imageSize
        val newWidth = imageData.width?.toPixels() ?: imageSize

        // Params change only when a dimension differs. For example, with height 20 and width 20,
        // each is converted by toPixels and compared to the current params.
        if (newHeight != imageParams.height || newWidth != imageParams.width) {
            imageParams.apply {
                height = newHeight
                width = newWidth
            }
        }
    }
}
