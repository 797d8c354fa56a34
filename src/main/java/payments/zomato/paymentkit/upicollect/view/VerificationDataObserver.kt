/*
 * Forwards LiveData values to the verification activity's views, and type picks the branch. Type 0
 * sets the progress bar, and any other type fills or hides the snippet view.
 */
package payments.zomato.paymentkit.upicollect.view

import android.view.View
import androidx.lifecycle.Observer
import payments.zomato.snippets.multiimagetext.MultiImageTextSnippetData

class VerificationDataObserver(private val tag: VPAVerificationActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val activity = tag
        when (this.type) {
            0 -> {
                // A null value returns early, so the bar keeps its last progress.
                val progress = value as Int? ?: return
                activity.progressBar?.setProgress(progress)
            }
            else -> {
                val data = value as MultiImageTextSnippetData?
                if (data != null) {
                    activity.snippetView?.setVisibility(View.VISIBLE)
                    activity.snippetView?.setData(data)
                } else {
                    // Null data hides the view and leaves its old contents in place.
                    activity.snippetView?.setVisibility(View.GONE)
                }
            }
        }
    }
}
