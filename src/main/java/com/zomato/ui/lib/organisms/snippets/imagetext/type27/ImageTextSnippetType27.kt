/*
 * A ConstraintLayout card that shows one rounded image above a title and a subtitle, filled from
 * ImageTextSnippetDataType27 through setData. The init block inflates the layout once, looks up
 * the three child views, hooks a click handler and sets a scale animator. setData then stores the
 * data, sizes the image, loads it and renders both texts as markdown. The click handler reads
 * snippetData when the click happens, so a click always reports the most recent non-null data
 * passed to setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.resizeImageView

class ImageTextSnippetType27 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    listener:ImageTextType27ItemListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType27> {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val imageView: ZRoundedImageView
    /**
     * Written only by setData when data is non-null. It is public because
     * ImageTextType27ClickListener kind 0 reads it from outside this view.
     */
    var snippetData: ImageTextSnippetDataType27? = null
    /**
     * Fixed scale of 1 given to setImageHeightByAspect when the data has no explicit width and
     * height.
     */
    private val imageScale = 1f
    /**
     * This is a dimension resource id, not a pixel value, and it is passed as both size arguments
     * to the sizing helpers.
     */
    private val imageSize = R.dimen.size_60

    interface ImageTextType27ItemListener {
        fun onType27ItemClicked(data: ImageTextSnippetDataType27?)
    }

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_27, this)
        titleView = findViewById<View>(R.id.title) as ZTextView
        subtitleView = findViewById<View>(R.id.subtitle1) as ZTextView
        imageView = findViewById<View>(R.id.image) as ZRoundedImageView
        // A click reports whatever snippetData is current, and a null listener ignores clicks.
        setOnClickListener { listener?.onType27ItemClicked(snippetData) }
        // Pressed and other state changes on this view run the animations defined in
        // scale_animator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    override fun setData(data: ImageTextSnippetDataType27?) {
        // Null data returns early, so the previous snippetData and the previously bound views stay
        // as they were.
        if (data == null) {
            return
        } else {
            snippetData = data
            // Explicit size path: both width and height must be present. If either is missing, the
            // image is sized from its aspect instead.
            if (data?.imageData?.height != null && data.imageData?.width != null) {
                imageView.resizeImageView(data.imageData, imageSize, imageSize)
            } else {
                setImageHeightByAspect(imageView, data?.imageData, imageScale, imageSize)
            }
            imageView.loadImageAndToggleVisibilityDefault(data?.imageData, null)
            // The title and subtitle always get these fixed type codes and colors; the data
            // supplies only the text.
            titleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(37, data?.titleData, textColor = R.color.sushi_black));
            subtitleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(22, data?.subtitleData, textColor = R.color.sushi_grey_700));
        }
    }


}
