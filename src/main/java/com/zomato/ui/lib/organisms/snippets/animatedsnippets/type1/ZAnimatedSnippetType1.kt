/*
 * Shows an animated snippet as a vertical column built entirely in code: a Lottie-capable image, a
 * title, then a subtitle. The init block adds the three children once and fixes their margins.
 * setData can be called again on the same instance, and each call rebinds the content and
 * alignment. Null data hands null to every child binder.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZAnimatedSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataSetter<ZAnimatedSnippetDataType1> {

    val animatedImageView: ZLottieImageView = ZLottieImageView(context)
    val titleView: ZTextView = ZTextView(context)
    val subtitleView: ZTextView = ZTextView(context)

    init {
        // Base spacing sets the outer margins. The smaller micro spacing only separates the title
        // from the subtitle.
        var space16 = titleView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        var itemSpacing = titleView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(animatedImageView)
        // The image is wrap-content and centred horizontally, so it keeps its own width instead of
        // stretching across the column.
        animatedImageView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin =  space16
            leftMargin =  space16
            rightMargin =  space16
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // Both inner views of the Lottie image are set to wrap-content, so the image's size
        // follows its content.
        animatedImageView.lottieAnimationView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        animatedImageView.imageView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(titleView)
        (titleView.layoutParams as? MarginLayoutParams)?.apply {
            topMargin =  space16
            leftMargin =  space16
            rightMargin =  space16
        }
        addView(subtitleView)
        (subtitleView.layoutParams as? MarginLayoutParams)?.apply {
            topMargin =  itemSpacing
            leftMargin =  space16
            rightMargin =  space16
            bottomMargin =  space16
        }
    }

    override fun setData(data: ZAnimatedSnippetDataType1?) {
        animatedImageView.setData(data?.animatedImage)
        titleView.bindTextDataWithDefaults(data?.titleData)
        // Alignment is set in two ways. The view gravity places the text inside the full-width
        // view, and the layout gravity places the view within the column.
        titleView.gravity = getGravityFromString(data?.titleData?.textAlignment)
        (titleView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            gravity = getGravityFromString(data?.titleData?.textAlignment)
        }
        // The subtitle follows the same steps as the title, driven by its own text alignment.
        subtitleView.bindTextDataWithDefaults(data?.subTitleData)
        subtitleView.gravity = getGravityFromString(data?.subTitleData?.textAlignment)
        (subtitleView.layoutParams as? LinearLayout.LayoutParams)?.apply {
            gravity = getGravityFromString(data?.subTitleData?.textAlignment)
        }
    }
}
