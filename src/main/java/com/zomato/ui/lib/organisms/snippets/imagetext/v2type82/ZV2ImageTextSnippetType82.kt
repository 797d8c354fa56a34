/*
 * Renders a V2ImageTextSnippetDataType82 as a vertical card. The constructor inflates the layout
 * and caches the child views. setData copies text, the button and the image into those views, then
 * paints a stroked, rounded background whose radius is reused to clip the image. Both click
 * handlers read snippetData when a tap happens, not when they are attached, so after a rebind they
 * always report the latest bound item to the optional ClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setRoundOutlineLeft
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * clickListener is fixed at construction. If it is null, taps still go through
 * setOnClickWithTracking, but no callback runs.
 */
class ZV2ImageTextSnippetType82 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    defResStyle: Int = DEFAULT_VALUE,
    val clickListener: ClickListener? = null
) : LinearLayout(context, attributeSet, defStyle, defResStyle), DataSetter<V2ImageTextSnippetDataType82> {

    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val buttonView: ZButton
    private val imageView: ZRoundedImageView

    /**
     * This holds the item last passed to setData, including null. The click handlers read it, so
     * binding null stops both callbacks.
     */
    var snippetData: V2ImageTextSnippetDataType82? = null

    init {
        // Passing true for attachToRoot makes this LinearLayout the parent of the inflated views.
        // The findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_82, this, true)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        buttonView = findViewById(R.id.button)
        imageView = findViewById(R.id.image_view)
        // The first lambda supplies the tracked data at tap time: the bound item's button data.
        buttonView.setOnClickWithTracking({ snippetData?.button }) {
            snippetData?.let { data -> clickListener?.onV2ImageTextSnippetType82ButtonClick(data) }
        }
        // The whole card is clickable. Here the tracked data is the entire bound item.
        setOnClickWithTracking({ snippetData }) {
            snippetData?.let { data -> clickListener?.onV2ImageTextSnippetType82Click(data) }
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType82?) {
        snippetData = data
        // For null input, the stored item is cleared, but the views keep whatever the previous
        // bind drew.
        data ?: return
        // The numbers 34 and 16 are the type values passed to ZTextData.create. The title also
        // gets sushi_black as an explicit colour.
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(34, data.titleData, color = R.color.sushi_black))
        subtitle1View.setMarkdownTextDataWithDefaults(ZTextData.create(16, data.subtitleData))
        subtitle2View.setMarkdownTextDataWithDefaults(ZTextData.create(16, data.subtitleData2))
        buttonView.setButtonData(data.button)
        imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)
        // When bgColor is missing or does not resolve, the background falls back to sushi_white.
        val bgColor = context.resolveColorData(data.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)

        // corner_radius goes through getDensityPixels. Without it, the dimen_0 resource is used.
        // Either way the result is turned into a Float for the radius array.
        val cornerRadius = (data.cornerRadius?.getDensityPixels() ?: getDimenPixels(R.dimen.dimen_0, context)).toFloat()
        // Only the first entry of border.colors is used. If the list is empty, missing or
        // unresolvable, the border is transparent.
        val borderColor = context.resolveColorData(getItemAt(0, data.border?.colors))
            ?: ContextCompat.getColor(context, R.color.color_transparent)
        val borderWidth = data.border?.width?.getDensityPixels() ?: getDimenPixels(R.dimen.dimen_0, context)
        // The array holds eight equal values, one x/y pair for each of the four corners, so every
        // corner gets the same radius.
        this.setStrokedRoundedBackground(
            bgColor,
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            borderColor,
            borderWidth
        )
        // The image's left-side outline gets the same radius as the card, which keeps its left
        // corners aligned with the card's rounded edge.
        imageView.setRoundOutlineLeft(cornerRadius.toFloat())
    }

    /**
     * The parameters are nullable, but the handlers above only call these methods inside
     * snippetData?.let, so they always pass a non-null item.
     */
    interface ClickListener {
        fun onV2ImageTextSnippetType82Click(snippetDataType82: V2ImageTextSnippetDataType82?)
        fun onV2ImageTextSnippetType82ButtonClick(snippetDataType82: V2ImageTextSnippetDataType82?)
    }

    companion object {
        /**
         * This is the default for both defStyle and defResStyle when a caller omits them.
         */
        const val DEFAULT_VALUE = 0
    }
}
