/*
 * Shows a type 28 image-text snippet, with white title and subtitle text laid over a rounded
 * background image, and sends clicks to an interaction that is fixed at construction. The
 * constructor inflates the layout, caches the three views, sets full-width wrap-height layout
 * params and adds a press scale animation. setData binds every view on each call, even when the
 * item is null, and then rebinds the click listener to that item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class V2ImageTextSnippetType28 @JvmOverloads constructor (
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultStyleFlags,
    val interaction: V2ImageTextSnippetType28Interaction? = null
        ) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<V2ImageTextSnippetDataType28> {
    private val backgroundImage: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    companion object {
        const val defaultStyleFlags: Int = 0
    }

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_28, this)
        backgroundImage = findViewById(R.id.bgImage)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)

        // These params are set before any parent adds the view, so the view is full width with
        // wrap-content height unless its container replaces them.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // The state list animator plays the scale animation as the view's pressed and other states
        // change.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Unlike the type 25 snippet, a null item is not skipped. The text views and image are bound
     * with null content, and clicks then report null.
     */
    override fun setData(data: V2ImageTextSnippetDataType28?) {
        titleView.bindTextDataWithDefaults(ZTextData.create(
            type = 44,
            textData = data?.title,
            colorRes = R.color.sushi_white))

        // The subtitle's suffix icon code is passed on explicitly, so a trailing icon can be drawn
        // as a compound drawable, which the padding below separates from the text.
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(11,
            data?.subtitle,
            colorRes = R.color.sushi_white,
            suffixIconCode = data?.subtitle?.suffixIcon?.code))

        subtitleView.compoundDrawablePadding =
            subtitleView.context.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.size_8)

        backgroundImage.loadImageAndToggleVisibilityDefault(data?.imageData, null)

        // The listener is replaced on every bind and captures that call's item, so a click reports
        // the item bound most recently.
        setOnClickListener { interaction?.onClick(data) }
    }
}
