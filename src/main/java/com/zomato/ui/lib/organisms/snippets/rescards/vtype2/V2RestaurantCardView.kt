/*
 * Renders a restaurant card from V2RestaurantCardDataType2. Init inflates v2_res_snippet_layout
 * once and looks up its child views, and setData then binds the top image, title, rating snippets
 * and subtitles in that order. Each bind step reads nullable data and hides or defaults its views
 * when a field is missing, so a call with null data hides both rating snippets and the vertical
 * subtitles. Clicks go out through the Interaction passed to the constructor, which is cast to
 * CardClickListener or RatingViewClickListener to decide which callbacks it receives.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BlockRatingItemData
import com.zomato.ui.atomiclib.snippets.RatingBlockView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.utils.appendSubtitles

class V2RestaurantCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataSetter<V2RestaurantCardDataType2>,
    RatingBlockView.RatingInteraction {

    /**
     * This one builder is kept for the life of the view and handed to appendSubtitles on every
     * bind.
     */
    private val verticalSubtitleBuilder = SpannableStringBuilder()

    private val ratingLayout: LinearLayout
    private val ratingSnippet1: RatingSnippetItem
    private val ratingSnippet2: RatingSnippetItem
    private val topImageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val verticalSubtitlesView: ZTextView

    init {

        inflate(context, R.layout.v2_res_snippet_layout, this)

        topImageView = findViewById(R.id.topImage)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        ratingSnippet1 = findViewById(R.id.ratingSnippet1)
        ratingSnippet2 = findViewById(R.id.ratingSnippet2)
        ratingLayout = findViewById(R.id.rating_ll)
        verticalSubtitlesView = findViewById(R.id.verticalSubtitles)

        // The listener is read only once, here in init, so assigning interaction after
        // construction does not attach a card click.
        val clickListener = interaction as? CardClickListener
        clickListener?.let {
            setOnClickListener { _ -> it.onCardClicked() }
        }

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Rating taps from either snippet arrive here and are passed on only when interaction also
     * implements RatingViewClickListener; otherwise they are dropped.
     */
    override fun onAction(actionItemData: ActionItemData?) {
        (interaction as? RatingViewClickListener)?.onRatingViewClicked(actionItemData)
    }

    override fun setData(data: V2RestaurantCardDataType2?) {
        setUpTopImage(data)
        setTitle(data)
        setRatingSnippet(data)
        setSubtitles(data)
    }

    private fun setRatingSnippet(data: V2RestaurantCardDataType2?) {

        // Takes the first two entries of the list, each null where getItemAt yields nothing, and
        // only these two decide the layout.
        val rating1 = data?.ratingSnippets?.let { getItemAt(0, it) }
        val rating2 = data?.ratingSnippets?.let { getItemAt(1, it) }

        if (rating1 != null) {
            // Ratings of one type share the first item; ratings of different types get one item each
            when {
                // With one rating, the whole list goes to the first snippet and the second snippet
                // is hidden.
                rating2 == null -> data?.ratingSnippets?.run {
                    ratingSnippet1.visibility = View.VISIBLE
                    ratingSnippet1.setBlockRatingViewInteraction(this@V2RestaurantCardView)
                    ratingSnippet1.bindRatingData(null, this)
                    ratingSnippet2.visibility = View.GONE
                }
                // When both ratings share a ratingType, the full list (which may hold more than
                // two items) is bound to the first snippet.
                rating1.ratingType == rating2.ratingType -> data?.ratingSnippets?.run {
                    ratingSnippet1.visibility = View.VISIBLE
                    ratingSnippet1.setBlockRatingViewInteraction(this@V2RestaurantCardView)
                    ratingSnippet1.bindRatingData(null, this)
                    ratingSnippet2.visibility = View.GONE
                }
                else -> {
                    // Mixed types: each snippet is given a one-item list. Any items after the
                    // second are not shown, and only the second snippet gets the base spacing
                    // margin.
                    data?.ratingSnippets?.let { getItemAt(0, it) }?.run {
                        ratingSnippet1.visibility = View.VISIBLE
                        ratingSnippet1.setBlockRatingViewInteraction(this@V2RestaurantCardView)
                        ratingSnippet1.bindRatingData(null, mutableListOf(this))
                    } ?: run {
                        ratingSnippet1.visibility = View.GONE
                    }

                    data?.ratingSnippets?.let { getItemAt(1, it) }?.run {
                        ratingSnippet2.visibility = View.VISIBLE
                        ratingSnippet2.setBlockRatingViewInteraction(this@V2RestaurantCardView)
                        ratingSnippet2.bindRatingData(null, mutableListOf(this))
                        ratingSnippet2.setMarginsFromDimensWithDefaults(R.dimen.sushi_spacing_base)
                    } ?: run {
                        ratingSnippet2.visibility = View.GONE
                    }
                }
            }
            ((rating1.ratingData as? TagData)?.alignment ?:
            (rating1.ratingData as? BlockRatingItemData)?.alignment)?.run {
                // Alignment comes from the first rating only, tried as TagData and then as
                // BlockRatingItemData. If neither gives one, the layout keeps the gravity set by
                // an earlier bind.
                ratingLayout.gravity = getGravityFromString(this)
            }
        }
        else {
            // Only the two snippets are hidden; ratingLayout itself keeps its visibility.
            ratingSnippet1.visibility = View.GONE
            ratingSnippet2.visibility = View.GONE
        }
    }

    private fun setSubtitles(data: V2RestaurantCardDataType2?) {

        // Subtitle text uses type 13 in white; the title uses type 38.
        subtitleView.bindTextDataWithDefaults(ZTextData.create(13, data?.subtitle, textColorRes = R.color.sushi_white))

        subtitleView.gravity = data?.subtitle?.alignment?.let { getGravityFromString(it) } ?: Gravity.START

        // For non-null data the cast always succeeds, since the data class implements
        // VerticalSubtitlesProvider; a null or empty list falls through to the hide branch.
        data.let { it as? VerticalSubtitlesProvider }?.verticalSubtitles?.takeIf { it.isNotEmpty() }?.run {
            // If the context is null, let returns null, so the elvis branch runs and the view is
            // hidden. Otherwise the block ends in an assignment, so it yields Unit, which is
            // non-null, and the view stays visible.
            verticalSubtitlesView.context?.let { ctx ->
                verticalSubtitlesView.visibility = View.VISIBLE
                appendSubtitles(verticalSubtitleBuilder, ctx, this,
                    getDimenPixels(R.dimen.sushi_textsize_300, ctx).toFloat(), ContextCompat.getColor(ctx, R.color.sushi_white))
                verticalSubtitlesView.text = verticalSubtitleBuilder
            }
        } ?: run {
            verticalSubtitlesView.visibility = View.GONE
        }
    }

    private fun setTitle(data: V2RestaurantCardDataType2?) {
        titleView.bindTextDataWithDefaults(ZTextData.create(38, data?.title, textColorRes = R.color.sushi_white))
        titleView.gravity = data?.title?.alignment?.let { getGravityFromString(it) } ?: Gravity.START
    }

    private fun setUpTopImage(data: V2RestaurantCardDataType2?) {

        // The same dimen is read twice: once here and once as the second argument to the layout
        // params below.
        val width = getDimenPixels(R.dimen.dimen_18, topImageView.context)
        // A missing aspect ratio counts as 1. With a 36 px dimen and a ratio of 2, the first
        // layout-param argument is 72 px and the second is 36 px.
        val aspectRatio = data?.image?.aspectRatio ?: 1f
        val height = width * aspectRatio

        topImageView.layoutParams =
            LinearLayout.LayoutParams(height.toInt(), getDimenPixels(R.dimen.dimen_18, topImageView.context))
        topImageView.loadImageAndToggleVisibilityDefault(data?.image, null)
    }

    /**
     * Marker type. Callers implement one or both sub-interfaces below to opt into card clicks,
     * rating clicks or both.
     */
    interface Interaction

    interface CardClickListener : Interaction {
        fun onCardClicked()
    }

    interface RatingViewClickListener : Interaction {
        fun onRatingViewClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
