/*
 * A vertical LinearLayout shows an image text snippet: init inflates the layout once, looks up
 * every child view and adds a pressed-state scale animator, and setData binds a
 * V2ImageTextSnippetDataType2 onto those views. setData stores the data, loads two images, binds
 * two tags, an optional rating and a title, then picks one of two subtitle renderings. It ends
 * with the background, the separator and the click handler. The only state kept across binds is
 * the last data and a reused subtitle buffer, which each bind clears before refilling.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.appendSubtitles
import com.zomato.ui.lib.utils.populateSubtitleLayout

class ZV2ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType2> {
    /**
     * Last data passed to setData; most of the bind reads fields from here rather than from the
     * parameter.
     */
    private var snippetData: V2ImageTextSnippetDataType2? = null
    /**
     * Reused for every bind and cleared before subtitles are appended, so text from a previous
     * binding of a recycled view never carries over.
     */
    private val subtitleText = SpannableStringBuilder()

    private val imageContainer: FrameLayout
    private val imageView: ZRoundedImageView
    private val title: ZTextView
    private val verticalSubtitle: ZTextView
    private val topTag: ZTag
    private val bottomTag: ZTag
    private val imageBorder : FrameLayout
    private val leftImage : ZRoundedImageView
    private val verticalSubtitleView: VerticalSubtitleView
    private val verticalSubtitlesLayout: LinearLayout
    private val bottomSeparator: ZSeparator
    private val ratingSnippet: RatingSnippetItem

    /**
     * Inflation must come before the findViewById calls, since the children only exist once the
     * layout is attached to this view.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v2_image_text_snippet_type_2, this)
        bottomSeparator = findViewById(R.id.bottomSeperator)
        bottomTag = findViewById(R.id.bottom_tag)
        imageContainer = findViewById(R.id.imageContainer)
        imageBorder = findViewById(R.id.image_border)
        imageView = findViewById(R.id.image_view)
        leftImage = findViewById(R.id.left_image)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        title = findViewById(R.id.title)
        topTag = findViewById(R.id.topTag)
        verticalSubtitleView = findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesLayout = findViewById(R.id.verticalSubtitlesLL)
        verticalSubtitle = findViewById(R.id.vertical_subtitle)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    override fun setData(data: V2ImageTextSnippetDataType2?) {
        // A null argument changes nothing, so the view keeps whatever the previous bind set,
        // including its click listener.
        if (data == null) return
        snippetData = data

        imageBorder?.apply {
            setRectBackgroundWithDefaults(
                bgColor = ContextCompat.getColor(this@ZV2ImageTextSnippetType2.context, R.color.color_transparent),
                cornerRadius = getDimenPixels(R.dimen.sushi_corner_radius_large, this@ZV2ImageTextSnippetType2.context),
                strokeColor = ContextCompat.getColor(this@ZV2ImageTextSnippetType2.context, R.color.sushi_grey_300),
                strokeWidth = getDimenPixels(R.dimen.dimen_point_five, this@ZV2ImageTextSnippetType2.context),
            )
        }

        imageView?.loadImageAndToggleVisibilityDefault(snippetData?.imageData, null)
        leftImage?.loadImageAndToggleVisibilityDefault(snippetData?.imageData2, null)
        topTag?.apply {
            setTagData(snippetData?.tag1)
            textSize = 9f
        }
        bottomTag?.setTagData(snippetData?.tag2)

        // Any non-null rating list shows the rating view, even an empty one.
        if (snippetData?.ratingData != null) {
            ratingSnippet?.let {
                it.isVisible = true
                it.bindRatingData(font = "100", data = snippetData?.ratingData ?: emptyList())
            }
        } else {
            ratingSnippet?.isVisible = false
        }

        title?.bindTextDataWithDefaults(
            ZTextData.create(34, snippetData?.titleData, colorRes = R.color.sushi_black)
        )

        // Must run before either subtitle branch, because the flat-text branch appends into this
        // buffer.
        subtitleText.clear()

        // Scans every vertical subtitle's horizontal items for the first one with a prefix image.
        // For example, if only the third item of the second vertical subtitle has an image, the
        // result is non-null and the whole list goes to the row layout.
        val imageSubtitleItem = snippetData?.verticalSubtitles?.firstNotNullOfOrNull { item ->
            item.horizontalSubtitles?.firstNotNullOfOrNull {
                if (it.prefixImage != null) it
                else null
            }
        }

        // With an image present, every subtitle is rendered as rows in the layout, and the single
        // text line is hidden.
        if (imageSubtitleItem != null) {
            verticalSubtitlesLayout.isVisible = true
            verticalSubtitle.isVisible = false
            populateSubtitleLayout(
                context = context,
                verticalSubtitles = snippetData?.verticalSubtitles ?: listOf(),
                subtitleLayout = verticalSubtitlesLayout,
                textType = 21,
                textColor = R.color.sushi_grey_500,
                verticalSubtitleView = verticalSubtitleView
            )

        } else {
            // Without any prefix image, both row-based views are hidden and the subtitles are
            // joined into one spannable line, separated by spaces.
            verticalSubtitleView.isVisible = false
            verticalSubtitlesLayout.isVisible = false
            // The flat line is only shown when the data type implements VerticalSubtitlesProvider
            // and its list is non-empty; otherwise the line stays hidden.
            if (snippetData is VerticalSubtitlesProvider) {
                if ((snippetData as VerticalSubtitlesProvider?)?.verticalSubtitles?.isNotEmpty() == true) {
                    verticalSubtitle?.let {
                        verticalSubtitle.isVisible = true
                        appendSubtitles(
                            subtitleText,
                            it.context,
                            (snippetData as VerticalSubtitlesProvider).verticalSubtitles,
                            separator = " "
                        )
                        verticalSubtitle?.text = subtitleText
                    }
                } else {
                    verticalSubtitle?.isVisible = false
                }
            } else {
                verticalSubtitle?.isVisible = false
            }
        }
        // A colour that is present but fails to resolve falls back to transparent. A missing
        // colour uses the standard background instead.
        if (snippetData?.bgColor != null) {
            setBackgroundColor(
                resolveColorData(context, snippetData?.bgColor)
                    ?: ContextCompat.getColor(
                        imageContainer.context,
                        R.color.color_transparent
                    )
            )
        } else {
            // Default background when no color is provided
            setBackgroundColor(
                ContextCompat.getColor(
                    imageContainer.context,
                    R.color.z_color_background
                )
            )
        }

        if (snippetData?.shouldShowSeparator == true) {
            bottomSeparator?.isVisible = true
        } else {
            bottomSeparator?.isVisible = false
        }

        // The listener passes along the object given to this call. Without action data the view is
        // only marked non-clickable.
        if (data.actionitemData != null) {
            setOnClickListener { interaction?.onImageTextType2V2Click(data) }
        } else {
            isClickable = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
