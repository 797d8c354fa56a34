/*
 * A FrameLayout that inflates its layout once and caches its child views. setData then binds an
 * ImageTextSnippetDataType17 into them: the main image with an optional gradient, a title, three
 * subtitles, an optional tag and an optional right image. The last non-null data bound is kept in
 * currentData, and the click listener forwards it to interaction. Until setData receives non-null
 * data, clicks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType17> {

    /**
     * Stays null until setData gets non-null data, and the click listener ignores clicks while it
     * is null.
     */
    var currentData: ImageTextSnippetDataType17? = null
    val imageView: ZRoundedImageView
    private val tagContainer: LinearLayout
    private val tagText: ZTextView
    private val rightImageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val titleView: ZTextView

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_17, this)
        imageView = findViewById(R.id.image)
        tagContainer = findViewById(R.id.image_tag)
        tagText = findViewById(R.id.image_tag_text)
        rightImageView = findViewById(R.id.rightImage)
        subtitleView = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        titleView = findViewById(R.id.title)
        // The listener reads currentData when the click happens, so it reports whatever was bound
        // last. If interaction is null, nothing is called.
        setOnClickListener {
            currentData?.let {
                interaction?.onImageTextType17Click(it)
            }
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.corner_radius_base))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // setData passes the same 1.31f ratio when loading the image, so change both values
        // together.
        imageView.aspectRatio = 1.31f
        // The posted requestLayout runs after init returns, so the ratio and corner radius set
        // above are applied on a later layout pass.
        imageView.post {
            imageView.requestLayout()
        }
    }

    @Suppress("DEPRECATION")
    override fun setData(snippetData: ImageTextSnippetDataType17?) {
        // Null input returns early, leaving the previous bindings and currentData unchanged.
        snippetData ?: return
        setMarginsFromData(this, snippetData.layoutConfigData)
        imageView.loadImageWithDefaults(snippetData.imageData, 1.31f)
        // View.foreground exists only from API 23. Older devices never get the gradient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The gradient appears when the title or subtitle1 has non-empty text. For example, an
            // empty title with subtitle1 "x" still shows it. Otherwise the foreground is set to
            // null, which clears a gradient left over from earlier data.
            imageView.foreground = if (snippetData.titleData?.text.isNullOrEmpty().not() ||
                snippetData.subtitleData?.text.isNullOrEmpty().not())
                context.getDrawable(R.drawable.gradient_bottom_rounded)
            else
                null
        }
        // The title and subtitle1 use white text, while subtitle2 and subtitle3 use grey_300.
        titleView.bindTextDataWithDefaults(
            ZTextData.create(34, snippetData.titleData, textColorRes = R.color.sushi_white)
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(49, snippetData.subtitleData, textColorRes = R.color.sushi_white)
        )
        subtitle2View.bindTextDataWithDefaults(
            ZTextData.create(12, snippetData.subtitle2Data, textColorRes = R.color.sushi_grey_300)
        )
        subtitle3View.bindTextDataWithDefaults(
            ZTextData.create(11, snippetData.subtitle3Data, textColorRes = R.color.sushi_grey_300)
        )
        // A null tag, tagText or text counts as empty and hides the tag.
        val shouldShowTagView = snippetData.tagData?.tagText?.text.isNullOrEmpty().not()
        if (shouldShowTagView) {
            // The container shifts left by sushi_spacing_mini pixels while visible. The else
            // branch resets the shift to 0, so reused views don't keep the offset.
            tagContainer.translationX = -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
            tagContainer.visibility = View.VISIBLE
            tagText.text = snippetData.tagData?.tagText?.text ?: ""
        } else {
            tagContainer.translationX = 0f
            tagContainer.visibility = View.GONE
        }
        // Only the url is checked. A null or empty url hides the right image without loading
        // anything.
        if (snippetData.rightImageData?.url.isNullOrEmpty().not()) {
            rightImageView.visibility = View.VISIBLE
            rightImageView.loadImageWithDefaults(snippetData.rightImageData)
        } else {
            rightImageView.visibility = View.GONE
        }
        // currentData is assigned after all binding is done, so clicks report data that is fully
        // bound.
        currentData = snippetData
    }

    companion object {
        const val defaultValue = 0
    }
}
