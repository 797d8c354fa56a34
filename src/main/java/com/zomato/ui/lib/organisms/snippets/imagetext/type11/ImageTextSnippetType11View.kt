/*
 * Binds an ImageTextSnippetDataType11 into an inflated layout that holds a title, a rounded image,
 * a tag button and a ticket background. The init block inflates the layout, caches the four child
 * views, installs a ClickDispatcher click listener and a scale state-list animator. setData then
 * fills the views and records the bound data in snippetData. The button first takes the plain tag
 * colour, and that is swapped for a dashed, rounded, bordered drawable when the border colour also
 * resolves. A null argument changes nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type11

import android.graphics.drawable.GradientDrawable
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageIntoView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ClickDispatcher
import com.zomato.ui.lib.atom.ZTicketBackground

class ImageTextSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetType11Interaction?
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType11> {
    private val buttonView: ZTextView
    private val imageView: ZRoundedImageView
    private val ticketView: ZTicketBackground
    private val titleView: ZTextView
    @JvmField
    var snippetData: ImageTextSnippetDataType11? = null

    init {
        // Inflating with this as root attaches the layout's children here, so it must run before
        // the findViewById calls below.
        View.inflate(context, R.layout.layout_image_text_snippet_type_11, this)
        buttonView = findViewById(R.id.button)
        imageView = findViewById(R.id.image)
        ticketView = findViewById(R.id.ticketView)
        titleView = findViewById(R.id.title)
        this.setOnClickListener(ClickDispatcher(this, 8))
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }


    /**
     * When data is null, every view and snippetData keep what the previous call set.
     */
    override fun setData(data: ImageTextSnippetDataType11?) {
        data?.let { safeData ->
            titleView.bindTextDataWithDefaults(ZTextData.Companion.create(24, safeData.title))
            loadImageIntoView(imageView, safeData.imageData)
            buttonView.bindTextDataWithDefaults(ZTextData.Companion.create(34, safeData.tagButton?.tagText))
            // If the tag colour does not resolve, the button keeps whatever background it already
            // had.
            val tagTextColor: Int? = resolveColorData(getContext(), safeData.tagButton?.tagColorData)

            tagTextColor?.let {
                buttonView.setBackgroundColor(it)
                val buttonColor: Int? = resolveColorData(getContext(), safeData.tagButton?.borderColor)
                // The bordered background replaces the plain one only when the border color resolves too
                buttonColor?.let { borderColor ->
                    val cornerRadius: Float = getResources().getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
                    // The fill is the tag colour held in it, and the border colour is used only
                    // for the stroke.
                    GradientDrawable().apply { shape = 0; setColor(it) }.apply {
                        // A zero or negative dimension leaves the drawable's default corners.
                        if (cornerRadius > 0f) setCornerRadius(cornerRadius)
                        // The arguments are stroke width, colour, dash length and dash gap, so the
                        // border is drawn dashed: pico wide, micro dashes and nano gaps.
                        setStroke(
                            getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                            borderColor,
                            getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat(),
                            getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
                        )
                        buttonView.setBackground(this)
                    }
                }
            }
            // An unresolved promo colour falls back to sushi_white, so the ticket background is
            // reset on every non-null bind.
            ticketView.setTicketBackgroundColor(resolveColorData(getContext(), safeData.promoBackgroundColor) ?: ContextCompat.getColor(
                    getContext(), R.color.sushi_white)
            )
            // This is stored last, after all views have been updated.
            this.snippetData = data
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE: Int = 0
    }
}
