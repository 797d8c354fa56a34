/*
 * Extends the type-55 image-text snippet view so that its bottom and right buttons both send their
 * clicks to one edition-specific callback. setData stores a typed copy of the bound data before
 * handing it to the parent. The click listeners read that stored copy later and pass it to
 * editionInteraction. Data of any other type leaves the copy null, and the bottom button is then
 * not filled.
 */
package com.zomato.library.editiontsp.misc.views

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.editiontsp.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55

class EditionImageTextSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : V2ImageTextSnippetView(context, attrs, defStyleAttr) {

    /**
     * Only setData assigns this; the listeners read it at click time, so a later setData changes
     * what an earlier listener reports.
     */
    var mEditionData: EditionZV2ImageTextSnippetDataType55? = null
    var editionInteraction: EditionInteraction? = null
    /**
     * The type55 argument is ignored; the listener sends the stored mEditionData, which may be
     * null.
     */
    override fun setBottomButtonClickListener(type55: ZV2ImageTextSnippetDataType55?) {
        btnBottom.setOnClickListener {
            editionInteraction?.onEditionButtonClicked(mEditionData)
        }
    }

    /**
     * Data Type 55 specific
     */
    override fun setBottomButtonData(data: ZV2ImageTextSnippetDataType55) {
        // Other data types leave btnBottom as it was, without clearing it.
        if (data is EditionZV2ImageTextSnippetDataType55) {
            ZButton.setButtonData(btnBottom, data.editionBottomButton)
        }
    }

    override fun setRightButtonClickListener(type55: ZV2ImageTextSnippetDataType55?) {
        btnRight.setOnClickListener {
            editionInteraction?.onEditionButtonClicked(mEditionData)
        }
    }

    override fun setData(type55: ZV2ImageTextSnippetDataType55?) {
        // Stored before super.setData, so it is already current while the parent binds.
        mEditionData = type55 as? EditionZV2ImageTextSnippetDataType55
        super.setData(type55)
    }

    /**
     * Extends the base interaction, so one listener object can handle both the base events and
     * edition clicks.
     */
    interface EditionInteraction : V2ImageTextSnippetView.V2ImageTextSnippetInteraction {
        fun onEditionButtonClicked(data: EditionZV2ImageTextSnippetDataType55?)
    }

}
