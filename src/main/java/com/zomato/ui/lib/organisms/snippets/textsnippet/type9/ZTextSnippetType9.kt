/*
 * Renders a white rounded card with a title, two subtitles and an optional star rating bar from a
 * ZTextSnippetType9Data. The init block inflates the layout, looks up the child views and applies
 * padding, background, elevation and a state animator. setData binds the texts and then either
 * shows the rating bar and wires its change listener, or hides it. A rating change is written into
 * the click action when that is a PostOrderReviewActionData, then reported through the optional
 * Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class ZTextSnippetType9 @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0,
                                                   var interaction: Interaction? = null):
    FrameLayout(context, attrs, defStyleAttr), DataSetter<ZTextSnippetType9Data> {

    interface Interaction {
        fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, value: Int)
    }

    /**
     * These lazy dimensions are first read in init; spacingBase serves as both horizontal padding
     * and corner radius.
     */
    private val spacingBase: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    private val spacingVertical: Int by lazy {
        resources.getDimensionPixelOffset(R.dimen.dimen_18)
    }

    private val spacingPico: Float by lazy {
        resources.getDimension(R.dimen.sushi_spacing_pico)
    }

    /**
     * This is the last non-null item given to setData; the rating listener reads this field when
     * it fires, not the item from bind time.
     */
    private var data: ZTextSnippetType9Data? = null

    private val ratingBar: ZStarRatingBar
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_9, this)

        ratingBar = findViewById(R.id.ratingBar)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.anim_elevation_scale)

        setPadding(spacingBase, spacingVertical, spacingBase, spacingVertical)

        setSolidBackgroundWithRadius(spacingBase,
            resources.getColor(R.color.sushi_white), this)

        elevation = spacingPico
    }

    override fun setData(item: ZTextSnippetType9Data?) {
        // A null item is ignored, so the previously bound content stays on screen.
        if (item == null) {
            return
        }

        this.data = item

        titleView.bindTextDataWithDefaults(item.titleData)
        subtitle1View.bindTextDataWithDefaults(item.subtitle1Data)
        subtitle2View.bindTextDataWithDefaults(item.subtitle2Data)

        (data?.rating?.ratingData as? RatingData)?.let {
            // This branch runs only when the rating snippet holds a RatingData; a null value shows
            // 0 stars.
            ratingBar?.setVisibility(View.VISIBLE)
            ratingBar?.rating = it.value?.toInt() ?: 0
            ratingBar?.setFilledColor(resolveColorData(context, it.starColor)
                ?: resources.getColor(R.color.sushi_black))

            // Stores the chosen rating on the review action and notifies the interaction
            ratingBar?.setOnRatingChangeListener { newRating: Int ->
                (data?.clickAction?.actionData as? PostOrderReviewActionData)?.rating = newRating
                // The reported data is the current field, whose review action already carries the
                // new rating.
                interaction?.onTextSnippetType9RatingChanged(data, newRating)
                false
            }
        } ?: run {
            // Without a RatingData the bar is hidden, so a reused view does not keep stars from an
            // earlier item.
            ratingBar?.setVisibility(View.GONE)
        }
    }
}
