/*
 * Shows a type 46 snippet: a title and a subtitle bound as markdown text, plus a rounded image.
 * The constructor inflates the layout, caches the three child views and forwards taps to the
 * interaction. setData stores the data and binds each view from it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class V2ImageTextSnippetType46View : LinearLayout, DataSetter<V2ImageTextSnippetDataType46> {
    companion object {
        const val DEFAULT_INT = 0
    }

    private val imageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    var currentData: V2ImageTextSnippetDataType46? = null
    val interaction: V2ImageTextSnippetType46Interaction?

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = DEFAULT_INT,
        defStyleRes: Int = DEFAULT_INT,
        interaction: V2ImageTextSnippetType46Interaction? = null
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.interaction = interaction
        inflate(context, R.layout.layout_v2_image_text_snippet_type_46, this)

        imageView = findViewById(R.id.rightImage)
        subtitleView = findViewById(R.id.subtitle1)
        titleView = findViewById(R.id.title)
        // apply exposes currentData as this. Nothing fires until setData has stored non-null data.
        setOnClickListener {
            currentData?.apply { interaction?.onV2ImageTextSnippetType46Clicked(this) }
        }
    }

    constructor(context: Context) : this(context, null, DEFAULT_INT,
        DEFAULT_INT, null)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, DEFAULT_INT,
                DEFAULT_INT, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, DEFAULT_INT, null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            this(context, attrs, defStyleAttr, defStyleRes, null)

    override fun setData(data: V2ImageTextSnippetDataType46?) {
        // The data is cleared before the null return, so a null bind turns off clicks but leaves
        // the earlier text and image on screen.
        currentData = data
        data ?: return

        // The title and subtitle use different style types and default colors: black for the title
        // and grey 700 for the subtitle.
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 48,
                textData = data.titleData,
                colorResId = R.color.sushi_black
            )
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 24,
                textData = data.subtitleData,
                colorResId = R.color.sushi_grey_700
            )
        )
        // The possibly null image data goes straight to the helper, with no check here.
        imageView.loadImageAndToggleVisibilityDefault(
            data.imageData,
            null
        )
    }
}
