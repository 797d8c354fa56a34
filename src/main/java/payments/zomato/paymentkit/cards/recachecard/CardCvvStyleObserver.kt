/*
 * Styles the CVV screen from LiveData values, chosen by eventId. For eventId 0 a ButtonData with a
 * title colours timerText and resendIcon, sets the title and icon, and shows the timer. A null
 * ButtonData or a missing title hides both views. For any other eventId the value is a maximum
 * input length for otpEditText, which is then focused and given the soft keyboard.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.appsflyer.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.ui.android.utils.ColorUtils
import payments.zomato.utility.helpers.HexDecoder

class CardCvvStyleObserver(private val fragment: CardCVVFragment, val eventId: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (eventId) {
            0 -> {
                with(t as ButtonData?) {
                    val title = this?.title
                    // Both the data and its title must be present, otherwise the else branch hides
                    // the timer and icon.
                    if (this != null && title != null) {
                        // The enabled state is listed first, so enabled views get colorButton and
                        // disabled ones get sushi_grey_400.
                        val states = arrayOf(
                            intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(-android.R.attr.state_enabled)
                        )
                        // A color string from the data is parsed, and with no string the theme's
                        // colorAccent attribute is used instead.
                        val colorButton = this.color.let {
                            if (it != null) ColorUtils.parseColor(it) else ThemeUtils.resolveThemeColor(
                                R.attr.colorAccent,
                                this@CardCvvStyleObserver.fragment.requireContext()
                            )
                        }
                        val colors = intArrayOf(
                            colorButton, this@CardCvvStyleObserver.fragment.resources.getColor(
                                com.application.zomato.R.color.sushi_grey_400
                            )
                        )
                        val colorList = ColorStateList(states, colors)
                        fragment.binding.timerText.run {
                            setTextColor(colorList)
                        }
                        fragment.binding.resendIcon.run {
                            setTextColor(colorList)
                        }
                        fragment.binding.timerText.run {
                            this.text = title
                        }
                        // The icon glyph comes from decoding the data's icon field, and colorRes
                        // is set to grey.
                        setIconDataSimple(
                            fragment.binding.resendIcon,
                            ZIconData.create(
                                defaultIcon = HexDecoder.decodeHexChar(this@with.icon),
                                colorRes = com.application.zomato.R.color.sushi_grey_400
                            )
                        )
                        // This branch sets visibility only on timerText, and resendIcon keeps
                        // whatever visibility it had.
                        fragment.binding.timerText.visibility = View.VISIBLE
                    } else {
                        fragment.binding.timerText.visibility = View.GONE
                        fragment.binding.resendIcon.visibility = View.GONE
                    }
                }
            }
            else -> {
                // The value must be a non-null Int, because a null would make this cast throw.
                val maxLength = t as Int
                fragment.binding.otpEditText.run {
                    setMaxLength(maxLength)
                }
                fragment.binding.otpEditText.run {
                    // Focus is requested first so that the keyboard shown below opens on this
                    // field.
                    requestFocus()
                }
                // Bring up the keyboard for the CVV input
                val otpView: View? = fragment.binding.otpEditText
                if (otpView != null) {
                    (otpView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(otpView, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

}
