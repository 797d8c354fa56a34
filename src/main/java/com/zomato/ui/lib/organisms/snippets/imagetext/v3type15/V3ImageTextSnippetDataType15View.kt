/*
 * Binds a V3ImageTextSnippetDataType15 into a card built from an inflated layout: an image with an
 * optional coloured top tag, three stacked texts, a rounded right-hand box, and a bottom block
 * with a separator, two texts and a rating. setData stores the data, sets the elevation, then
 * calls four private binders. Each binder reads its own slice of the data and shows or hides its
 * views. A tap anywhere on the card sends the stored snippetData to the click listener, so the
 * listener gets whatever setData last received.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineBoth
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.toPixels

class V3ImageTextSnippetDataType15View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: V3ImageTextSnippetType15ClickListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<V3ImageTextSnippetDataType15> {


    /**
     * setData writes this before its null check, so after a null bind the views keep the old
     * content but a tap reports null.
     */
    var snippetData: V3ImageTextSnippetDataType15? = null
    /**
     * Fixed at init from sushi_spacing_macro and used only for the right container;
     * setImageandTopTag uses a local of the same name that the tag data can override.
     */
    private val cornerRadius: Float
    private val dummyTagView: View
    private val topTagView: ZTextView
    private val imageView: ZRoundedImageView
    private val topTitleView: ZTextView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightContainer: LinearLayout
    private val rightTitleView: ZTextView
    private val rightSubtitleView: ZTextView
    private val dividerView: ZSeparator
    private val bottomTitleView: ZTextView
    private val bottomSubtitleView: ZTextView
    private val ratingView: RatingSnippetItem

    init {
        cornerRadius = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()

        // Inflating with this as the root attaches the layout's children straight to this
        // ConstraintLayout, so the findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_15, this)

        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dummyTagView = findViewById(R.id.dummy_tag_view)
        topTagView = findViewById(R.id.top_tag)
        imageView = findViewById(R.id.image)
        topTitleView = findViewById(R.id.top_title)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightContainer = findViewById(R.id.right_container)
        rightTitleView = findViewById(R.id.right_title)
        rightSubtitleView = findViewById(R.id.right_subtitle)
        dividerView = findViewById(R.id.divider)
        bottomTitleView = findViewById(R.id.bottom_title)
        bottomSubtitleView = findViewById(R.id.bottom_subtitle)
        ratingView = findViewById(R.id.rating)

        // Card background is a white fill with a grey_200 stroke of sushi_spacing_pico width; the
        // eight values are the x and y radii of the four corners, all set to sushi_spacing_extra.
        val radius = getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
        setStrokedRoundedBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            getDimenPixels(R.dimen.sushi_spacing_pico, context)
        )

        setOnClickListener { interaction?.onV3ImageTextSnippetType15Click(snippetData) }
        setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_base)
    }

    /**
     * The separator is shown only when bottomTopSeparator is non-null, so both a missing container
     * and a missing separator leave it GONE.
     */
    private fun setBottomContainer(bottomContainer: V3ImageTextSnippetDataType15BottomContainer?) {
        bottomContainer?.bottomTopSeparator?.let {
            dividerView.visibility = View.VISIBLE
            dividerView.setSeparatorConfig(it, R.color.sushi_grey_300, 2)
        } ?: run {
            dividerView.visibility = View.GONE
        }

        // Both texts are set on every bind, even when bottomContainer is null, so data from an
        // earlier bind is replaced rather than kept.
        bottomTitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                36,
                bottomContainer?.titleData,
                textColor = R.color.sushi_grey_900
            )
        )
        bottomSubtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                36,
                bottomContainer?.subtitleData,
                textColor = R.color.sushi_grey_900
            )
        )

        bottomSubtitleView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        // The rating is shown only for non-empty data; an empty value is hidden in the same way as
        // a null one.
        bottomContainer?.ratingSnippetItemData?.let {
            val ratingData = it.takeIf { it.isNotEmpty() }
            if (ratingData != null) {
                ratingView.visibility = View.VISIBLE
                ratingView.bindRatingData(null, ratingData)
            } else {
                ratingView.visibility = View.GONE
            }
        } ?: run {
            ratingView.visibility = View.GONE
        }
    }

    /**
     * The radius comes from topTag.cornerRadius through toPixels, or from sushi_spacing_macro when
     * the tag or its radius is null; the same value rounds the image, the dummy tag view and the
     * tag's top corners.
     */
    private fun setImageandTopTag(data: V3ImageTextSnippetDataType15?) {
        val cornerRadius = data?.topTag?.cornerRadius?.toPixels()?.toFloat() ?: getDimenPixels(
            R.dimen.sushi_spacing_macro, context).toFloat()

        imageView.loadImageAndToggleVisibilityDefault(data?.image, null)
        setOutlineWithRadius(cornerRadius, 0, imageView)

        // This is null when topTag is null, which is why it is compared with true; a tag without a
        // title also hides the dummy view.
        val tagDataAvailable = data?.topTag?.let { it.titleData != null}

        if(tagDataAvailable == true) {
            dummyTagView.visibility = View.VISIBLE
            // The dummy view falls back to white when bgColor does not resolve, while the tag
            // background below falls back to grey_200.
            dummyTagView.setBackgroundColor(
                context.resolveColorData(data?.topTag?.bgColor) ?: context.resources.getColor(R.color.sushi_white))
            dummyTagView.setRoundOutlineBoth(cornerRadius)
        } else {
            dummyTagView.visibility = View.GONE
        }

        // The tag text is bound even when the dummy view is hidden, so any stale text is replaced.
        topTagView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
            12,
            data?.topTag?.titleData,
            textColor = R.color.sushi_grey_900))

        // Only the top corners of the tag are rounded
        setRoundedBackground(
            context?.resolveColorData(data?.topTag?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
            topTagView,
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f))
    }

    /**
     * Both texts are always bound, but the box is shown only when titleData is non-null, so a
     * subtitle alone stays hidden.
     */
    private fun setRightContainer(rightContainer: V3ImageTextSnippetDataType15RightContainer?) {
        rightTitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                36,
                rightContainer?.titleData,
                textColor = R.color.sushi_grey_900
            )
        )
        rightSubtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                36,
                rightContainer?.subtitleData,
                textColor = R.color.sushi_grey_900
            )
        )

        // The parameter has the same name as the field, so this.rightContainer is needed to reach
        // the LinearLayout.
        rightContainer?.titleData?.let {
            this.rightContainer.visibility = View.VISIBLE
            // All corners use the fixed field radius, not the tag radius; the fill is the
            // container's bgColor, or grey_200 when that does not resolve.
            setRoundedBackground(
                context?.resolveColorData(rightContainer.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                this.rightContainer,
                floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
            )
        } ?: run {
            this.rightContainer.visibility = View.GONE
        }

    }

    private fun setTitleAndSubtitle(data: V3ImageTextSnippetDataType15?) {
        // All three texts share text type 36 and grey_900 and are bound even when their data is
        // null.
        topTitleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
            36,
            data?.topTitleData,
            textColor = R.color.sushi_grey_900))

        titleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
            36,
            data?.titleData,
            textColor = R.color.sushi_grey_900))

        subtitleView.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
            36,
            data?.subtitleData,
            textColor = R.color.sushi_grey_900))
    }

    /**
     * The early return comes after snippetData is stored, so a null bind changes no view.
     */
    override fun setData(data: V3ImageTextSnippetDataType15?) {
        snippetData = data

        data ?: return

        // data.elevation goes through toPixels; when it is null, sushi_spacing_micro is used, for
        // example for elevation = 4 the value is 4.toPixels().
        elevation = data.elevation?.let { it.toPixels().toFloat() } ?: resources.getDimension(R.dimen.sushi_spacing_micro)

        // snippetData equals data here; each binder takes the whole data or only its own
        // container.
        setImageandTopTag(snippetData)
        setTitleAndSubtitle(snippetData)
        setRightContainer(snippetData?.rightContainer)
        setBottomContainer(snippetData?.bottomContainer)
    }

    companion object{
        /**
         * Passing 0 as defStyleAttr to ConstraintLayout applies no default style attribute.
         */
        private const val DEFAULT_VALUE = 0
    }
}
