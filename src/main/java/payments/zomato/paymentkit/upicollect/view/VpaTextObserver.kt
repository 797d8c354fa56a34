/*
 * Applies one LiveData value to the verification screen by mode: 0 writes a string into the timer
 * text, and any other mode turns a list of instructions into bulleted text.
 */
package payments.zomato.paymentkit.upicollect.view

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View

import androidx.lifecycle.Observer

import com.application.zomato.R

class VpaTextObserver(val activity: VPAVerificationActivity, val mode: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(mode) {
            0 -> {
                (t as String?)?.let {
                    activity.verificationTimer?.text = it
                }
            }

            else -> {
                val instructionList = t as List<String?>
                // An empty list hides the instructions view; its previous text stays set but is
                // not shown.
                if (instructionList.isEmpty()) {
                    activity.instructionsMessage?.visibility = View.GONE
                } else {
                    val instructionCombined = SpannableStringBuilder()

                    // BulletSpan space between bullet and text
                    val dmGapSize = activity.resources.getDimensionPixelOffset(R.dimen.dimen_10)

                    for (i in instructionList.indices) {
                        // A null item becomes an empty string with a zero-length span, so it still
                        // takes a slot and its separators.
                        val spannableString = SpannableString(instructionList[i] ?: "")
                        spannableString.setSpan(
                            BulletSpan(dmGapSize),
                            0,
                            instructionList[i]?.length ?: 0,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        instructionCombined.append(spannableString)
                        // Blank lines go only between items: ["Scan", "Pay"] yields a bulleted
                        // "Scan", two newlines, then a bulleted "Pay", with nothing trailing.
                        if (i + 1 < instructionList.size) {
                            instructionCombined.append("\n\n")
                        }
                    }

                    activity.instructionsMessage?.visibility = View.VISIBLE
                    activity.instructionsMessage?.text = instructionCombined
                }
            }
        }
    }
}
