/*
 * A vertical card view that inflates a fixed layout, caches its child views once, and then binds a
 * MultilineTextSnippetDataType8 into them through setData. The init block applies all styling
 * once: a white rounded ripple background, padding, elevation and a press animator. After that,
 * setData only changes visibility and text. The top container shows a title and a tag. The bottom
 * container shows three titles and three subtitles. A missing container is set to GONE, so it
 * takes no space in the card.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class MultilineType8View
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<MultilineTextSnippetDataType8> {

    // These views are looked up once in init and reused on every bind. They are non-null, so any
    // id missing from the inflated layout fails at construction.
    val bottomContainerView: View
    val topContainerView: View
    val topContainerTitle: ZTextView
    val topContainerTag: ZTag
    val title1: ZTextView
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val subtitle3: ZTextView
    val title2: ZTextView
    val title3: ZTextView

    init {
        inflate(context, R.layout.layout_multiline_snippet_type_8, this)
        bottomContainerView = findViewById(R.id.bottom_container)
        topContainerView = findViewById(R.id.top_container)
        // The title and tag are looked up inside topContainerView, so these ids only have to be
        // unique within that container.
        topContainerTitle = topContainerView.findViewById(R.id.top_container_title)
        topContainerTag = topContainerView.findViewById(R.id.top_container_tag)
        title1 = findViewById(R.id.title1)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        title2 = findViewById(R.id.title2)
        title3 = findViewById(R.id.title3)

        orientation = VERTICAL
        val context = context
        // All eight radius entries get the same spacing value, so every corner is rounded equally.
        // Changing the dimen reshapes the whole card.
        val pxSpacing = getDimenPixels(R.dimen.sushi_spacing_extra, context).toFloat()
        val cornerRadiusArray =
            floatArrayOf(
                pxSpacing,
                pxSpacing,
                pxSpacing,
                pxSpacing,
                pxSpacing,
                pxSpacing,
                pxSpacing,
                pxSpacing,
            )
        val basePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // The ripple background uses white as its fill and two grey shades. The last argument is a
        // thin stroke width taken from the half-point dimen.
        setRippleBackground(
            this,
            ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadiusArray,
            resources.getColor(R.color.sushi_grey_200),
            ContextCompat.getColor(context, R.color.sushi_grey_300),
            getDimenPixels(R.dimen.dimen_point_five, context),
        )
        setPadding(basePadding, basePadding, basePadding, basePadding)
        elevation = getDimenPixels(R.dimen.elevation_small, context).toFloat()
        // The animator is loaded from a state-list resource, so the card reacts to its pressed and
        // other view states with no click handling in this class.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    // This may be called again on a reused view, so each branch sets visibility both ways instead
    // of relying on an earlier state.
    override fun setData(data: MultilineTextSnippetDataType8?) {
        // A null value returns early and leaves whatever was bound before on screen.
        if (data == null) return
        // VISIBLE is set here because a previous bind may have hidden this container with GONE.
        data.topContainer?.let { container ->
            topContainerView.visibility = View.VISIBLE
            topContainerTitle.bindTextDataWithDefaults(ZTextData.create(22, container.title))
            topContainerTag.setZTagDataWithVisibility(ZTagData.build(container.tagData))
        } ?: run {
            topContainerView.visibility = View.GONE
        }
        data.bottomContainer?.let { container ->
            bottomContainerView.visibility = View.VISIBLE
            // Every title gets 22 and every subtitle gets 32 in ZTextData.create. Keep the numbers
            // the same within each group so the rows stay consistent.
            title1.bindTextDataWithDefaults(ZTextData.create(22, container.title1Data))
            title2.bindTextDataWithDefaults(ZTextData.create(22, container.title2Data))
            title3.bindTextDataWithDefaults(ZTextData.create(22, container.title3Data))
            // subtitle1 reads subtitleData, while the other two read subtitle2Data and
            // subtitle3Data.
            subtitle1.bindTextDataWithDefaults(ZTextData.create(32, container.subtitleData))
            subtitle2.bindTextDataWithDefaults(ZTextData.create(32, container.subtitle2Data))
            subtitle3.bindTextDataWithDefaults(ZTextData.create(32, container.subtitle3Data))
        } ?: run {
            bottomContainerView.visibility = View.GONE
        }
    }
}
