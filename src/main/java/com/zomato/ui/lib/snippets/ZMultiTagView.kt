package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.MultiTagData

/**
 * A single row of tags ([MultiTagData.tagDataList]) after an optional title, on the data's
 * background colour. Tags are rebuilt on every bind.
 */
class ZMultiTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = ZTextView(context)
    private val tagSpacing = getDimenPixels(R.dimen.sushi_spacing_micro, context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView)
    }

    fun setMultiTagData(data: MultiTagData?) {
        titleView.setTextData(ZTextData.create(12, data?.title))
        // Everything after the title is a tag from the previous bind.
        while (childCount > 1) removeViewAt(childCount - 1)
        data?.tagDataList?.forEach { tagData ->
            val tag = ZTag(context)
            tag.setZTagData(ZTagData.build(tagData))
            addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                marginStart = if (childCount > 1) tagSpacing else 0
            })
        }
        val bgColor = resolveColorData(context, data?.bgColor)
        if (bgColor != null) setBackgroundColor(bgColor) else background = null
    }

    /** Binds [data] and hides the view when it has no tags. */
    fun setMultiTagDataWithVisibility(data: MultiTagData?) {
        setMultiTagData(data)
        visibility = if (data?.tagDataList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
