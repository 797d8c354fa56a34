/*
 * Keeps the note field of PayInfoPageFragment matching an optional regex. When the full text fails
 * to match, the input just entered is removed and the cursor is put back where that input began. A
 * null pattern or empty text is let through unchanged.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class RegexInputWatcher(val pattern: String?, val fragment: PayInfoPageFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * A mismatch drops the characters just entered, or the last character if none were entered.
     * The setText call runs this check again.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence != null && !TextUtils.isEmpty(charSequence)) {
            pattern?.let {
                // The pattern is compiled again on every change.
                val regex = pattern.toRegex()
                if (!regex.matches(charSequence)) {
                    val kept = if (count > 0) charSequence.removeRange(start, start + count).toString() else charSequence.subSequence(0, charSequence.length - 1).toString()
                    fragment.noteLabel.editText.setText(kept)
                    // minOf keeps the cursor inside the new text. For example, typing "!" at
                    // position 2 in "ab" restores "ab" with the cursor at 2.
                    fragment.noteLabel.editText.setSelection(minOf(if (count > 0) start else kept.length, fragment.noteLabel.editText.text.length))
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable) = Unit
}
