package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Image-text snippet v2 type 3: image over a title. A tap reports the bound data to
 * [interaction]; [toggleButton] is the right toggle the renderer updates on toggle payloads.
 */
class V2ImageTextSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextSnippetType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType3> {

    var data: V2ImageTextSnippetDataType3? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    val toggleButton = ZButton(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(toggleButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onImageTextType3V2Click(data) }
    }

    override fun setData(item: V2ImageTextSnippetDataType3?) {
        data = item
        loadImageAndToggleVisibilityDefault(image, item?.imageData)
        title.setTextData(ZTextData.create(24, item?.titleData))
        isClickable = item?.actionitemData != null
    }
}
