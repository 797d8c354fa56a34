/*
 * Shows a snippet card with a background image, a top image, a title, four subtitles and a
 * right-side info container. The init block inflates the layout into this FrameLayout, caches each
 * child view and attaches a click listener. setData then binds one data object's fields to those
 * views and keeps the object in snippetData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener

class V2ImageTextSnippetType6View @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, var interaction: V2ImageTextSnippetType6Interaction? = null) :
    FrameLayout(context, attributeSet, defStyleAttr), DataSetter<ZV2ImageTextSnippetDataType6> {

    private val bgImageView: ImageView
    private val topImageView: ImageView
    private val titleView: ZTextView
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val subtitle4View: ZTextView

    private val rightInfoContainer: LinearLayout
    /**
     * Holds the last non-null object passed to setData; a null call leaves it and the views
     * unchanged.
     */
    var snippetData: ZV2ImageTextSnippetDataType6? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        // Inflating attaches the layout's children to this view, so the findViewById calls below
        // must come after it or they would find nothing.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_6, this)
        bgImageView = findViewById(R.id.bgImage)
        topImageView = findViewById(R.id.topImage)
        titleView = findViewById(R.id.title)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        rightInfoContainer = findViewById(R.id.rightInfoContainer)
        setOnClickListener(SnippetClickListener(this, 13))
    }

    override fun setData(data: ZV2ImageTextSnippetDataType6?) {

        // Null data returns early, so the previously bound content stays on screen.
        data ?: return
        snippetData = data
        bgImageView.loadImageAndToggleVisibility(data.bgImageData, null)
        topImageView.loadImageAndToggleVisibility(data.topImageData, null)
        titleView.setTextDataWithDefaults(data.titleData)
        subtitle1View.setTextDataWithDefaults(data.subtitleData)
        subtitle2View.setTextDataWithDefaults(data.subtitle2Data)
        subtitle3View.setTextDataWithDefaults(data.subtitle3Data)
        subtitle4View.setTextDataWithDefaults(data.subtitle4Data)
        // hideRightContainer true gives GONE, so the container takes no space; false gives
        // VISIBLE.
        rightInfoContainer.visibility = data.hideRightContainer.let { if (it) GONE else VISIBLE }
    }
}
