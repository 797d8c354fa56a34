/*
 * Builds, entirely in code, a snippet that lays a vertical column of title, subtitle and button
 * over a full-width image inside a FrameLayout. The init block creates the view tree once, and
 * setData then applies alignment and content to those fixed views and records the item. The
 * button's listener reports the recorded item through mSnippetInteraction. A null item is ignored,
 * so the previous content and the recorded item stay in place.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class EditionImageTextSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_INT
) : FrameLayout(context, attrs, defStyle),
    DataSetter<EditionImageTextSnippetType3Data> {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * The child views are created here, before init runs, so that init can add them to the
     * hierarchy.
     */
    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val button = ZButton(context)

    /**
     * Renames the JVM setter so the data property does not clash with the overridden setData
     * method.
     */
    @set:JvmName("assignData")
    var data: EditionImageTextSnippetType3Data? = null
    var mSnippetInteraction: OnSnippetInteractionListener? = null

    override fun setData(data: EditionImageTextSnippetType3Data?) {
        data ?: return
        this.data = data
        // Falls back to Gravity.CENTER when alignment is null. The same value aligns the title
        // text, the subtitle text and the button within the column.
        val gravity = data.alignment?.let { getGravityFromString(it) } ?: Gravity.CENTER
        titleView.gravity = gravity
        subtitleView.gravity = gravity
        (button.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity
        imageView.loadImageWithDefaults(data.imageData)
        titleView.bindTextDataWithDefaults(
            ZTextData.create(13, data.titleData)
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(13, data.subtitleData)
        )
        ZButton.setButtonData(button, data.buttonData)
    }

    init {
        // Added first so that it draws beneath the text column, which is added next to the same
        // FrameLayout.
        addView(imageView)
        // Combined with full width and wrap_content height, this lets the image's height follow
        // its aspect ratio.
        imageView.adjustViewBounds = true
        imageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val container = LinearLayout(context)
        addView(container)
        container.orientation = LinearLayout.VERTICAL
        // Centres the text column vertically over the image.
        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }

        container.addView(titleView)
        titleView.layoutParams = (LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            marginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        }

        container.addView(subtitleView)
        subtitleView.layoutParams = (LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            marginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        }

        container.addView(button)
        // Uses wrap_content width so that the gravity set in setData can position the button
        // horizontally within the column.
        button.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        }
        // Reads data at click time; nothing fires until setData has run and a listener has been
        // set.
        button.setOnClickListener { data?.let { mSnippetInteraction?.onSnippetAction(it) } }
    }

    interface OnSnippetInteractionListener {
        fun onSnippetAction(data: EditionImageTextSnippetType3Data)
    }
}
