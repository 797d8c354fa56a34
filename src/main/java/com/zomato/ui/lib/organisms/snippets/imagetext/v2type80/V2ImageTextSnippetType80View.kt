/*
 * Renders `V2ImageTextSnippetType80Data` as a padded card with a top tag, a one-line title, a
 * two-line subtitle, a vertical subtitle list and a rounded left image. The constructor inflates
 * the layout, resolves each child view once, fixes the card's size, margins, press animation and
 * click listener, and styles the left image's background. `setData` is the only public entry
 * point. It ignores null and otherwise binds the tag, texts, subtitles and image in that order,
 * and each private helper decides the visibility of its own child views. Because children are
 * looked up only once, the inflated layout must contain every id requested here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type80

import android.animation.AnimatorInflater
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
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ClickDispatcher
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.populateSubtitleLayout

class V2ImageTextSnippetType80View : ConstraintLayout, DataSetter<V2ImageTextSnippetType80Data> {

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val leftImageView: ZRoundedImageView
    private val topTagView: ZTag
    /**
     * Passed to `populateSubtitleLayout` as `showButtonAfterItemCount`, so the button threshold
     * there is one item.
     */
    private val verticalSubtitleSpan = 1
    private val verticalSubtitleView: VerticalSubtitleView
    private val verticalSubtitlesLayout: LinearLayout

    @JvmOverloads
    constructor (
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        clickCallback: ClickCallback? = null,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Uses `attachToRoot = true`, so the layout's children become children of this view; the
        // `findViewById` calls below depend on this running first.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_80, this, true)
        // Replaces any params from the parent or from XML with a full-width, wrap-content size.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setMarginsFromDimens(R.dimen.dimen_10, R.dimen.dimen_10, R.dimen.dimen_10, R.dimen.dimen_10)

        // The state list animator runs on view state changes such as press.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        leftImageView = findViewById(R.id.left_image)
        topTagView = findViewById(R.id.top_tag)
        val verticalSubtitle: ZTextView = findViewById(R.id.vertical_subtitle)
        verticalSubtitleView = findViewById(R.id.vertical_subtitle_view)
        verticalSubtitlesLayout = findViewById(R.id.vertical_subtitles_ll)
        val verticalSubtitlesContainer: LinearLayout = findViewById(R.id.vertical_subtitles_container)

        setOnClickListener(ClickDispatcher(this, 28))

        // A pixel value, used for all eight radius entries below.
        val leftImgCornerRadius: Float = getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat()
        // Holds a dimen resource id, not pixels; it is resolved below as the stroke width.
        val leftImgCornerRadiusTemp: Int = R.dimen.sushi_spacing_pico

        // The eight entries pair an x and a y radius for each of four corners. With every entry
        // equal, all corners are rounded alike.
        setStrokedRoundedBackground(
            view = leftImageView,
            bgColor = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadii = floatArrayOf(
                leftImgCornerRadius, leftImgCornerRadius, leftImgCornerRadius, leftImgCornerRadius,
                leftImgCornerRadius, leftImgCornerRadius, leftImgCornerRadius, leftImgCornerRadius,
            ),
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = getDimenPixels(leftImgCornerRadiusTemp, context),
        )
    }

    private fun setLeftImage(data: V2ImageTextSnippetType80Data?) {
        // Called last in `setData`. Whether an absent image hides the view rests on
        // `loadZImageAndToggleVisibility`.
        leftImageView.loadZImageAndToggleVisibility(ZImageData.create(data?.imageData), null)
    }

    private fun setTitleSubTitle(data: V2ImageTextSnippetType80Data?) {
        // Null `titleData` is still passed to `ZTextData.create`. The title is capped at one line,
        // and the subtitle below at two.
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 44,
                data = data?.titleData,
                color = R.color.sushi_black,
                maxLines = 1,
            ),
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 13,
                data = data?.subtitleData,
                color = R.color.sushi_grey_600,
                maxLines = 2,
            ),
        )
    }

    private fun setTopTag(data: V2ImageTextSnippetType80Data?) {
        val tagData = data?.tagData
        val tagText = tagData?.tagText
        // Hides the tag unless every link down to the text string is non-null. For example, a tag
        // whose `tagText` has a null text is hidden.
        if (data == null || tagData == null || tagText == null || tagText.text == null) {
            topTagView.visibility = View.GONE
        } else {
            topTagView.visibility = View.VISIBLE
            // Shows the tag before binding, so a view hidden for an earlier item reappears when it
            // is reused for one with a tag.
            topTagView.setZTagData(ZTagData.build(data.tagData))
        }
    }

    private fun setVerticalSubtitlesData(data: V2ImageTextSnippetType80Data?) {
        // The safe cast yields null only when `data` is null, because the data type implements
        // `VerticalSubtitlesProvider`.
        val verticalSubtitles: List<VerticalSubtitleListingData>? = (data as? VerticalSubtitlesProvider)?.verticalSubtitles
        // Only null skips population; an empty list still goes to `populateSubtitleLayout`.
        if (verticalSubtitles != null) {
            // This branch sets no visibility itself. Showing the two views again after an earlier
            // item hid them rests on `populateSubtitleLayout`.
            populateSubtitleLayout(
                context = verticalSubtitlesLayout.context,
                verticalSubtitles = verticalSubtitles,
                subtitleLayout = verticalSubtitlesLayout,
                textType = 23,
                textColor = R.color.sushi_grey_800,
                spacingResId = R.dimen.sushi_spacing_micro,
                showButtonAfterItemCount = verticalSubtitleSpan,
                verticalSubtitleView = verticalSubtitleView,
            )
        } else {
            // Both the list layout and the separate subtitle view are hidden, so neither keeps
            // content from a previous item.
            verticalSubtitlesLayout.visibility = View.GONE
            verticalSubtitleView.visibility = View.GONE
        }
    }

    override fun setData(data: V2ImageTextSnippetType80Data?) {
        // Returns without clearing anything, so null data leaves the previously bound content on
        // screen.
        data ?: return
        setTopTag(data)
        setTitleSubTitle(data)
        setVerticalSubtitlesData(data)
        setLeftImage(data)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * The type of the constructor's `clickCallback` parameter.
     */
    interface ClickCallback {
        fun onClick()
    }
}
