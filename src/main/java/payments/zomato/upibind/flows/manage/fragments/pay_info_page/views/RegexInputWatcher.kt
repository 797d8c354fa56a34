package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class RegexInputWatcher(val pattern: String?, val fragment: PayInfoPageFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit

    /**
     * A mismatch drops the last character even if the bad one was typed elsewhere. The setText
     * call runs this check again.
     */
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        if (charSequence != null && !TextUtils.isEmpty(charSequence)) {
            pattern?.let {
                // The regex is rebuilt on each change and must match the whole text.
                val regex = pattern.toRegex()
                if (!regex.matches(charSequence)) {
                    fragment.noteLabel.editText.setText(charSequence.subSequence(0, charSequence.length - 1).toString())
                    fragment.noteLabel.editText.setSelection(charSequence.length - 1)
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable) = Unit
}
