/*
 * Binds a free-text review field and keeps its font size in step with its contents. Each edit is
 * written into v2Data.text. applyFontSize then picks a text type, the placeholder's type while the
 * field is empty and 14 otherwise, and applies the resolved pixel size to the inner input.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputV2SnippetData
import com.zomato.ui.android.nitro.editText.ZEditTextFinal
import com.zomato.ui.atomiclib.atom.ZTextView

class FeedbackReviewInputV2ViewHolder(view: View) : JourneyViewHolder(view) {
    /*
        INITIALISATION
     */
    val editText: ZEditTextFinal? = view.findViewById(R.id.etView)
    var v2Data : FeedbackReviewInputV2SnippetData? = null

    /*
        INIT BLOCK
     */
    init {

        /*
            ZETF LOGIC
        */
        editText?.apply {
            setTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val newText = s.toString()
                    // Saved before applyFontSize runs, because that method decides the size from
                    // v2Data.text.
                    v2Data?.text = newText
                    applyFontSize()
                }
            })
        }
    }

    companion object{
        const val VIEW_TYPE = 0
    }

    /*
        INTERNAL UTILS
     */
    fun applyFontSize(){
        // Example: empty text with placeholder type 22 gives type 22; empty text with no
        // placeholder type, or any typed text, gives 14.
        val data = v2Data ?: return
        val textType : Int = if(data.text.isNullOrEmpty()) {
            when {
                data.placeHolder?.type != null -> data.placeHolder?.type!!
                else -> 14
            }
        } else 14
        // Returns without change if the edit text, its holder or its inner input is missing.
        val finalEtBgViewHolder = editText?.finalHolder ?: return
        val zinput = finalEtBgViewHolder.etFinal ?: return
        val textSize = ZTextView.resolveDimensionPixelOffset(textType,
                zinput.resources
        )
        zinput.apply {
            // The size is set in raw pixels because resolveDimensionPixelOffset already returns
            // pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            setFontFace(1)
        }
    }
}
