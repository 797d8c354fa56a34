/*
 * Binds a V2ImageTextSnippetDataType56 into a fixed inflated layout. The layout has three
 * single-line texts, a circular left image, a bordered left label, and a right slot that shows
 * either an image or a tag. Construction inflates the layout and caches the child views. setData
 * then stores the model and runs the text, right-slot/left-image and background steps in that
 * order. The card background and the left label styling are deferred with post. Clicks on the
 * whole view send the most recently stored model to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getThemeColor
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType56>,
    ActionListener {

    val leftTextView: ZTextView
    val leftImageView: ZCircularImageView
    val titleView: ZTextView
    val subtitleView: ZTextView
    val subtitle2View: ZTextView
    val rightTagView: ZTag
    val rightImageView: ZRoundedImageView
    /**
     * Holds the last value passed to setData, including null, and the click listener reads it.
     */
    var snippetData: V2ImageTextSnippetDataType56? = null

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_56, this)
        leftTextView = findViewById(R.id.leftText)
        leftImageView = findViewById(R.id.leftImage)
        titleView = findViewById(R.id.tvTitle1)
        subtitleView = findViewById(R.id.tvSubtitle1)
        subtitle2View = findViewById(R.id.tvSubtitle2)
        rightTagView = findViewById(R.id.rightTag)
        rightImageView = findViewById(R.id.rightImage)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The lambda reads snippetData when the click happens, not at init, so it always
            // reports the latest binding; a click after setData(null) passes null.
            this.setOnClickListener { interaction?.v2ImageTextSnippetType56SnippetClick(snippetData) }

        clipChildren = false
    }

    override fun setData(data: V2ImageTextSnippetDataType56?) {
        // Stored before the null check, so setData(null) clears the click payload. The child views
        // keep whatever the previous binding drew, because every step below is skipped.
        snippetData = data
        if (data == null) return

        setTextData(data)
        setUserImageInfoData(data)
        setBackground(data)
    }

    private fun setBackground(data: V2ImageTextSnippetDataType56?) {
        // The lambda captures this data argument rather than snippetData. If setData runs twice
        // quickly, each call queues its own color and the later one paints last. A missing or
        // unresolvable bgColor falls back to sushi_blue_100.
        post {
            val bgColor = resolveColorData(context, data?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_100)
            setSolidBackgroundWithRadius(context.resources.getDimension(R.dimen.sushi_spacing_mini),
                bgColor,this)
        }
    }

    private fun setTextData(data: V2ImageTextSnippetDataType56?) {
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(35,
            data?.titleData, maxLines = 1
        ))
        // Visibility follows whether the field is null, not what the text contains, so a non-null
        // TextData with empty text still takes up space.
        titleView.visibility = if (data?.titleData != null) View.VISIBLE else View.GONE

        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.create(22,
            data?.subtitleData, maxLines = 1
        ))
        subtitleView.visibility = if (data?.subtitleData != null) View.VISIBLE else View.GONE

        subtitle2View.setMarkdownTextDataWithDefaults(ZTextData.create(35,
            data?.subtitle1Data, maxLines = 1
        ))
        subtitle2View.visibility = if (data?.subtitle1Data != null) View.VISIBLE else View.GONE
    }

    private fun setUserImageInfoData(data: V2ImageTextSnippetDataType56?) {
        // After this branch exactly one of rightImageView and rightTagView is visible, and the
        // image always wins when both are present.
        data?.rightImageData?.let {rightImaeData->
            rightImageView.loadZImage(ZImageData.create(rightImaeData), aspectRatio = 0.7f)
            rightImageView.visibility = View.VISIBLE
            rightTagView.visibility = View.GONE
        } ?: run {
            // Without a right image the right tag is shown instead
            rightImageView.visibility = View.GONE
            rightTagView.visibility = View.VISIBLE
            rightTagView.setTagData(data?.rightTagData)
            // The tag fill uses the tag's own color and falls back to the theme's themeColor500
            // when that color is absent.
            val bgColor = resolveColorData(context, data?.rightTagData?.tagColorData)
                ?: getThemeColor(R.attr.themeColor500, context)
            setSolidBackgroundWithRadius(context.resources.getDimension(R.dimen.sushi_spacing_extra),
                bgColor,rightTagView)
            rightTagView.setPadding(
                context.resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                context.resources.getDimension(R.dimen.sushi_spacing_micro).toInt(),
                context.resources.getDimension(R.dimen.sushi_spacing_base).toInt(),
                context.resources.getDimension(R.dimen.sushi_spacing_micro).toInt())
        }

        // The left image is handled entirely by the shared helper, which is given a null third
        // argument.
        loadImageAndToggleVisibilityDefault(leftImageView,data?.leftImageData,null)
        leftTextView.setTextData(
            ZTextData.create(14, data?.topLeftTagData?.tagText)
        )
        // Keyed on the tag object rather than its text, so a top-left tag with null text still
        // shows the label.
        leftTextView.visibility = if (data?.topLeftTagData != null) View.VISIBLE else View.GONE

        // Deferred like the card background. The label gets a transparent fill with only a border,
        // and the border color falls back to sushi_blue_100 when the tag color is missing.
        leftTextView.post {
            var borderColor=resolveColorData(context, data?.topLeftTagData?.tagColorData)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_100)
            setRectBackgroundWithDefaults(leftTextView, Color.TRANSPARENT,
                context.resources.getDimension(R.dimen.sushi_spacing_extra),
                borderColor,
                context.resources.getDimension(R.dimen.sushi_spacing_pico))
            leftTextView.setPadding(
                context.resources.getDimension(R.dimen.sushi_spacing_extra).toInt(),
                context.resources.getDimension(R.dimen.sushi_spacing_extra).toInt(),
                context.resources.getDimension(R.dimen.sushi_spacing_extra).toInt(),
                context.resources.getDimension(R.dimen.sushi_spacing_extra).toInt()
            )
        }
    }

    override fun onShow() {}

    override fun onHide() {}

    /**
     * Implemented by the owner of the view to receive whole-snippet clicks; the model it receives
     * may be null.
     */
    interface V2ImageTextSnippetInteraction {
        fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)
    }

    companion object {
        const val defaultValue = 0
    }
}
