/*
 * Reacts to edits of the VPA field by hiding the sheet message and enabling submit only when the
 * whole text matches the given pattern.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import kotlin.text.Regex

class VpaTextWatcher(val activity: QrCaptureActivity, private val pattern: String) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Only the current sheet's text view is hidden; any state other than "expanded" counts as
        // collapsed.
        if (activity.sheetState == "expanded") {
            activity.expandedSheetTextView?.visibility = View.INVISIBLE
        } else {
            activity.collapsedSheetTextView?.visibility = View.INVISIBLE
        }

        // Cleared text skips validation, so the button keeps its last enabled state.
        if (!TextUtils.isEmpty(editable)) {
            val vpa = editable.toString()
            val isValid = Regex(pattern).matches(vpa)
            activity.expandedSheetButton?.setButtonEnabled(isValid)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
