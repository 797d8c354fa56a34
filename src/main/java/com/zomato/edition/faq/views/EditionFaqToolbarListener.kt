/*
 * Handles toolbar actions on the FAQ screen: the left icon finishes the activity and button taps
 * go to the shared ButtonClickHandler.
 */
package com.zomato.edition.faq.views

import androidx.fragment.app.FragmentActivity
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

class EditionFaqToolbarListener(val activity: EditionFaqActivity) : EditionToolbar.ToolbarInteraction {
    override fun onLeftIconClick() {
        activity.finish()
    }

    /**
     * The reference and data are passed on exactly as received, including nulls.
     */
    override fun onButtonClick(reference: WeakReference<FragmentActivity>?, data: ButtonData?) {
        EditionToolbar.ToolbarInteraction.ButtonClickHandler.handleButtonClick(reference, data)
    }
}
