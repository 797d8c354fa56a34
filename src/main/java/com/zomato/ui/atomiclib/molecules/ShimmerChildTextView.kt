/*
 * Renders a placeholder text view with the default shimmer text colour. When no text arrives from
 * the layout, it shows one random phrase from the string array that ResourceHelper.logger
 * supplies. Both setStringArray overloads end in the list version, which picks the phrase.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.Collections

class ShimmerChildTextView : ZTextView {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyle: Int
    ) : super(context, attrs, defStyleAttr, defStyle) {
        setTextColor(ContextCompat.getColor(context, R.color.default_shimmer_child_textview_color))

        // Text given in XML is kept. A phrase is picked only for blank text, and only when
        // ResourceHelper.logger is non-null.
        if (text.isNullOrBlank()) {
            ResourceHelper.logger?.let { setStringArray(it.shimmerPhrasesRes) }
        }
    }

    fun setStringArray(shimmerPhrasesResId: Int) {
        val list = resources.getStringArray(shimmerPhrasesResId).toList()
        setStringArray(list)
    }

    fun setStringArray(shimmerPhrasesArray: List<String>) {
        val tmp = shimmerPhrasesArray
        val res = mutableListOf<Int>()

        for (i in tmp.indices) {
            res.add(i)
        }

        // Shuffles the indices and takes the last one, which selects one phrase at random; for
        // example, three phrases give [0,1,2], which may shuffle to [2,0,1] and show the phrase at
        // index 1. An empty list makes last() throw NoSuchElementException.
        Collections.shuffle(res)
        val randomText = shimmerPhrasesArray[res.last()]
        setText(randomText)
    }
}
