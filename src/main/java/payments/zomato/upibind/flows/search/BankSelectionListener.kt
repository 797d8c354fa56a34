/*
 * Handles a tap on a bank row in the search grid. It hides the keyboard, returns the tapped item
 * and the activity's nextScreenData to the caller as an RESULT_OK intent, and then closes the
 * activity.
 */
package payments.zomato.upibind.flows.search

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetType26View.ItemClickListener

class BankSelectionListener(val activity: UpiSearchActivity) : ItemClickListener {
    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?) {
        // A null item does nothing, so the activity stays open and sets no result.
        if (item != null) {
            SoftKeyboardHelper.hideKeyboardFromActivity(activity)
            val data = item
            val resultIntent = Intent().apply {
                // The key strings are the contract with whoever reads this result.
                putExtra("next_screen_data", activity.nextScreenData)
                putExtra("SELECTED_BANK_KEY", data)
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
