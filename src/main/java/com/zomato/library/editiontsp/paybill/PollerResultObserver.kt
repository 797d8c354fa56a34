/*
 * Reacts to poller results and related LiveData for the pay-bill fragment, with kind choosing the
 * branch. Kind 0 handles the poll response, and kind 1 passes footer text to the fragment's
 * listener. Any other kind starts an activity for a result from a Pair of an intent and a request
 * code.
 */
package com.zomato.library.editiontsp.paybill

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.Pair

class PollerResultObserver(private val fragment: EditionPayBillFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val t = value as EditionPayBillPollerResponse?
                val context = if (fragment.isAdded) fragment else null
                val activity = context?.activity
                // Handling needs a non-null response and a live activity; otherwise the emission
                // is ignored.
                if (t != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A failed status runs the next action in place. Every other status tries to
                    // finish the screen with RESULT_OK and the next action's data.
                    when (t.status) {
                        "failed" -> EditionTSPHelper.handleEditionAction(activity, t.nextAction)
                        else -> {
                            // Hands the result sheet back to the caller and closes the screen
                            val intent = Intent()
                            val resultSheetData = t.nextAction?.data
                            val sheetData = if (resultSheetData is EditionAPIData) resultSheetData else null
                            // If the next action's data is not EditionAPIData, no result is set
                            // and the activity stays open.
                            if (sheetData != null) {
                                intent.putExtra("sheet_data", sheetData)
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                            }
                        }
                    }
                }
            }
            1 -> {
                val t = value as TextData?
                if (t != null) fragment.listener?.setSubmitFooterData(t)
            }
            else -> {
                // The second item may be any Number and is narrowed to Int, for example 901.
                val t = value as Pair<*, *>?
                if (t != null) fragment.startActivityForResult(t.first as Intent, (t.second as Number).toInt())
            }
        }
    }
}
