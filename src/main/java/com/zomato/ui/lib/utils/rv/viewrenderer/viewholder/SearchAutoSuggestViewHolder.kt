/*
 * Binds one search auto-suggest row: setData shows the suggested keyword with its first
 * query-length characters bolded and colored, plus an icon. Taps on the title go to the optional
 * listener along with the most recently bound data. A tap before any data is bound does nothing.
 * Errors while building the spans are caught and logged instead of thrown.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.crystal.data.ResourceHelper

class SearchAutoSuggestViewHolder(itemView: View, var listener: SearchAutoSuggestViewHolder.OnTextClickListener? = null) : RecyclerView.ViewHolder(itemView), DataSetter<MenuSearchAutoSuggestData> {
    val titleView: ZTextView
    val iconView: ZIconFontTextView
    /**
     * Holds the last non-null item passed to setData, which the click handler reads at tap time.
     */
    var suggestionData: MenuSearchAutoSuggestData? = null

    init {
        val layout : LinearLayout = itemView.findViewById(R.id.root)
        titleView = itemView.findViewById(R.id.title)
        iconView = itemView.findViewById(R.id.icon)
        titleView.setOnClickListener {
            suggestionData?.let { listener?.onTextClicked(titleView, it) }
        }
    }

    /**
     * A null item is ignored and the previously bound item stays in place.
     */
    override fun setData(data: MenuSearchAutoSuggestData?) {
        if (data != null) {
            this.suggestionData = data
            try {
                // Highlight the typed query prefix of the suggested keyword
                val spannableStr = SpannableStringBuilder(data.keyword)
                // Span ends are exclusive: for keyword "pizza" with query "piz", characters 0 to 2
                // are styled. A null query gives an empty 0..0 span.
                spannableStr.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    data.query?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A query longer than the keyword puts the span end past the text and throws,
                // which the catch below handles.
                spannableStr.setSpan(
                    ForegroundColorSpan(itemView.resources.getColor(R.color.sushi_black)),
                    0,
                    data.query?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                titleView.setText(spannableStr)
                iconView.setIconDataWithFallback(data.icon)
            } catch (e: Exception) {
                // Tags the report with the view holder name and the exception message, or an empty
                // string if the message is null.
                ResourceHelper.logger?.setTags(
                    "SPAN_EXCEPTION",
                    arrayListOf("ZSearchAutoSuggestViewHolder", e.message ?: "")
                )
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
            }
        }
    }

    interface OnTextClickListener {
        fun onTextClicked(view: View, data: MenuSearchAutoSuggestData)
    }
}
