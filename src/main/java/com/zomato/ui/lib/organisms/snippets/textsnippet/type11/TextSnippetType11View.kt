/*
 * Shows a ZTextSnippetType11Data as a vertical stack inflated from layout_text_snippet_type_11,
 * holding a title, a subtitle, a right button, a rating row and a top-right icon. The init block
 * looks up each child view once. setData then binds every field and stores the data. The top-right
 * icon's click listener reads that stored data later and passes its click action to the
 * interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback

class TextSnippetType11View @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE,
    var interaction: RatingInfoInteraction? = null
) :
    LinearLayout(context, attributeSet, defStyle), DataSetter<ZTextSnippetType11Data> {

    /**
     * This is the data from the last setData call. The click listener reads it when tapped, so a
     * tap before any data is bound passes null to the callback.
     */
    @JvmField var data: ZTextSnippetType11Data? = null

    private val ratingSnippet: RatingSnippetItem
    private val rightButton: ZButton
    private val subtitle1: ZTextView
    private val title: ZTextView
    private val topRightButton: ZIconFontTextView

    init {
        View.inflate(context, R.layout.layout_text_snippet_type_11, this)
        ratingSnippet = findViewById(R.id.rating)
        rightButton = findViewById(R.id.rightButton)
        subtitle1 = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)
        topRightButton = findViewById(R.id.topRightButton)
        orientation = VERTICAL
        // The listener is attached once and reads data only at click time, so binding new data
        // needs no new listener.
        topRightButton.setOnClickListener {
            interaction?.onRatingInfoClicked(data?.topRightButton?.clickAction)
        }
    }

    override fun setData(data: ZTextSnippetType11Data?) {
        // Null input returns early, so the views and the stored data keep whatever was bound last.
        if (data == null) {
            return
        }
        this.data = data

        title.bindTextDataWithDefaults(data.titleData)
        subtitle1.bindTextDataWithDefaults(data.subtitle1Data)
        ZButton.setButtonData(rightButton, data.rightButton)
        ratingSnippet.setRatingSnippetItemWithVisibility(data.rating)
        // Only the top-right button's prefix icon is read here, and its click action is read only
        // in the listener.
        topRightButton.setIconDataWithFallback(data.topRightButton?.prefixIcon)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    interface RatingInfoInteraction {
        fun onRatingInfoClicked(data: ActionItemData?)
    }
}
