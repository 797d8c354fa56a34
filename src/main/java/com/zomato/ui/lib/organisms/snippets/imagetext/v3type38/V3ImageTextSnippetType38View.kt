/*
 * Shows one type 38 snippet by inflating a fixed layout that holds an image and two text views.
 * setData fills them from a V3ImageTextSnippetDataType38 and stores that item in currentData. The
 * click listener set in the constructor reads currentData, so a tap before the first non-null
 * setData call reports nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setImageSize

class V3ImageTextSnippetType38View : LinearLayout, DataSetter<V3ImageTextSnippetDataType38> {

    private val imageView: ZRoundedImageView
    private val titleView: ZStaticTextView
    private val subtitleView: ZStaticTextView
    /**
     * The last non-null item passed to setData; clicks report whatever this holds at tap time.
     */
    var currentData: V3ImageTextSnippetDataType38? = null

    /**
     * When null, taps on the view do nothing.
     */
    val interaction: V3ImageTextSnippetType38Listener?

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = defaultValue,
        defStyleRes: Int = 0,
        interaction: V3ImageTextSnippetType38Listener? = null,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.interaction = interaction
        // attachToRoot is true, so the inflated children become this view's own; the findViewById
        // calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_38, this, true)
        gravity = Gravity.CENTER

        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        // currentData is read when the tap happens, not when the listener is set, so a recycled
        // view reports the item it currently shows.
        setOnClickListener {
            currentData?.let { interaction?.onV3ImageTextSnippetType38Clicked(it) }
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType38?) {
        // A null item returns early, so the views and currentData keep the previous item's
        // content.
        data ?: return
        currentData = data
        setImageSize(imageView, data.imageData, R.dimen.size_40, R.dimen.size_40)
        imageView.loadImageAndToggleVisibilityDefault(currentData?.imageData, null)
        // currentData is the item stored just above, so these reads match data.
        ZStaticTextView.bindTextData(
            titleView,
            ZTextData.create(
                type = 32,
                textData = currentData?.titleData,
                colorRes = R.color.color_black,
            ),
        )
        ZStaticTextView.bindTextData(
            subtitleView,
            ZTextData.create(
                type = 12,
                textData = currentData?.subtitleData,
                colorRes = R.color.sushi_grey_600,
            ),
        )
    }

    /**
     * Implemented by the screen that hosts the snippet; it is passed in through the constructor or
     * the renderer.
     */
    interface V3ImageTextSnippetType38Listener {
        fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)
    }

    companion object {
        /**
         * Used as the default defStyleAttr; in Android, 0 means no default style attribute is
         * applied.
         */
        const val defaultValue = 0
    }
}
