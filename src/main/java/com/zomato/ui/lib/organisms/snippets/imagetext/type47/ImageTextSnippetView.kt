/*
 * FrameLayout that inflates the type 47 layout and binds an ImageTextSnippetDataType47 into a
 * title, subtitle, rounded image and optional button. It also sizes itself and draws a filled,
 * bordered background. Clicks on the whole card and on the button both pass the current
 * snippetData to the SnippetInteraction supplied at construction. Each setData call overwrites
 * layoutParams and background, so a recycled view takes all of its state from the newly bound
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type47

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

class ImageTextSnippetView : FrameLayout, DataSetter<ImageTextSnippetDataType47> {

    /**
     * Read at click time rather than captured at bind time, so clicks report the most recently
     * bound item and do nothing while this is null.
     */
    var snippetData: ImageTextSnippetDataType47? = null
    val actionButton: ZButton
    val imageView: ZRoundedImageView
    val subtitleView: ZTextView
    val titleView: ZTextView
    /**
     * Border thickness in pixels, read once in the constructor and reused by every setData call.
     */
    var strokeWidth: Int

    interface SnippetInteraction {
        fun onSnippetInteraction(snippetData: ImageTextSnippetDataType47)
    }

    val interaction: SnippetInteraction?

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The generated (Context, AttributeSet) overload allows XML inflation; snippetInteraction then
     * stays null and clicks report nothing.
     */
    @JvmOverloads
    constructor(
        ctx: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_VALUE,
        snippetInteraction: SnippetInteraction? = null
    ) : super(ctx, set, defStyleAttr) {
        this.interaction = snippetInteraction

        // Must run before the findViewById calls below, which only find children once the layout
        // is inflated into this view.
        View.inflate(context, R.layout.layout_image_text_snippet_type_47, this)

        actionButton = findViewById(R.id.action_button)
        imageView = findViewById(R.id.imageView)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener {
            snippetData?.let { interaction?.onSnippetInteraction(it) }
        }
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    }

    /**
     * On null input, only snippetData is cleared: the texts, image, size and background from the
     * previous bind stay on screen.
     */
    override fun setData(data: ImageTextSnippetDataType47?) {
        snippetData = data
        if (snippetData == null) {
            return
        }

        titleView.bindTextDataWithDefaults(ZTextData.create(16, snippetData?.titleData))

        subtitleView.bindTextDataWithDefaults(ZTextData.create(13, snippetData?.subtitleData))

        // The listener is reattached on every bind. GONE rather than INVISIBLE, so a missing
        // button takes no space.
        if (snippetData?.buttonData != null) {
            actionButton?.visibility = View.VISIBLE
            actionButton?.setButtonData(snippetData?.buttonData)
            actionButton?.setOnClickListener {
                snippetData?.let { interaction?.onSnippetInteraction(it) }
            }
        } else {
            actionButton?.visibility = View.GONE
        }

        // A missing aspect ratio defaults to 1f, i.e. a square image.
        imageView.loadImageAndToggleVisibilityDefault(
            snippetData?.imageData,
            snippetData?.imageData?.aspectRatio ?: 1f
        )

        val width = snippetData?.viewWidth
        val height = snippetData?.viewHeight

        // Replaces any layout params the parent assigned. Both dimensions must be present to use a
        // fixed size.
        if ((width != null) && (height != null))
            layoutParams  = LayoutParams(width, height)
        else
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        if (snippetData?.bgColor != null) {
            // Only ROUNDED uses cornerRadius, falling back to sushi_spacing_mini when it is
            // absent. Every other type uses sushi_spacing_femto, so NONE with a cornerRadius of
            // 24f still gets the femto radius.
            val radius = if (snippetData?.cornerType == CornerType.ROUNDED) {
                snippetData?.cornerRadius ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            } else {
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
            }

            val fillColor = resolveColorData(context, snippetData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
            // A missing border color falls back to the same grey_100 as a missing fill.
            val strokeColor = resolveColorData(context, snippetData?.borderColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

            setRectBackgroundWithDefaults(fillColor, radius, strokeColor, strokeWidth)
        } else {
            // Clears any background left by a previously bound item when the new one has no
            // bgColor.
            background = null
        }

    }
}
