package payments.zomato.paymentkit.upicollect.view

import androidx.lifecycle.Observer
import payments.zomato.snippets.multiimagetext.MultiImageTextSnippetData

/**
 * type selects the payload: 0 expects an Int progress, any other value a snippet that may be null.
 */
class VerificationDataObserver(private val tag: VPAVerificationActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        val activity = tag
        when (this.type) {
            0 -> {
                // A null progress is ignored, so the bar keeps its last value.
                val progress = any as Int? ?: return
                activity.progressBar?.setProgress(progress)
            }
            else -> {
                val data = any as MultiImageTextSnippetData?
                if (data != null) {
                    // 0 is View.VISIBLE; 8 below is View.GONE, which hides the snippet when data
                    // is null.
                    activity.snippetView?.setVisibility(0)
                    activity.snippetView?.setData(data)
                } else {
                    activity.snippetView?.setVisibility(8)
                }
            }
        }
    }
}
