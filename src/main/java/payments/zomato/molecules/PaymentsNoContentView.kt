/*
 * Full-area placeholder that shows either a progress spinner or an error group made of an image, a
 * text and a retry button. It switches between the two by toggling their visibility. The starting
 * mode comes from a styled attribute read once at construction. After that, callers switch with
 * showLoading, setErrorState or setErrorMessage, and attach retry handling through the listener
 * property or its setter. The view is clickable, so it takes touches that would otherwise reach
 * views behind it.
 */
package payments.zomato.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.application.zomato.R
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.upibind.utils.bindView

class PaymentsNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val pageLoader: ProgressBar by bindView(R.id.loading_progressbar, this)
    private val errorImage: ZRoundedImageView by bindView(R.id.error_image, this)
    private val errorText: ZTextView by bindView(R.id.error_text, this)
    private val retryButton: ZButton by bindView(R.id.retry_button, this)
    private val errorGroup: Group by bindView(R.id.error_group, this)

    init {
        // The inflated layout supplies the views that showLoading and setErrorState touch, so
        // inflation must come before the state below is applied.
        inflate(context, R.layout.payments_no_content_view, this)
        isClickable = true
        context.obtainStyledAttributes(attrs, TooltipTrackerHelper.paymentsNoContentAttrs).apply {
            // 1 = loading, 2 = error
            val state = getInt(0, 1)
            // Any value other than 1 or 2 leaves the loader and the error group as the layout
            // declares them.
            when (state) {
                1 -> showLoading()
                2 -> setErrorState(context)
            }
            // The TypedArray must be recycled after reading so the framework can reuse it.
            recycle()
        }
    }

    /**
     * The retry button's click listener; setting it attaches it as setRetryClickListener does.
     */
    var paymentsRetryListener: OnClickListener? = null
        set(value) {
            field = value
            retryButton.setOnClickListener(value)
        }

    /**
     * @param [retryClickListener], Add a retry click listener
     * @return Unit
     */
    fun setRetryClickListener(retryClickListener: OnClickListener) {
        // Unlike assigning paymentsRetryListener, this does not change that property's stored
        // value.
        retryButton.setOnClickListener(retryClickListener)
    }

    fun showLoading() {
        errorGroup.visibility = View.GONE
        pageLoader.visibility = View.VISIBLE
    }

    fun setErrorState(context: Context) {
        pageLoader.visibility = View.GONE
        errorGroup.visibility = View.VISIBLE
        // Every call resets the image, the text and the button label to the generic resources,
        // which discards any custom message set earlier.
        errorImage.setImageDrawable(context.resources.getDrawable(R.drawable.payments_something_went_wrong_symbol, context.theme))
        errorText.setText(R.string.payments_generic_error_message)
        retryButton.setText(R.string.payments_try_again)
    }

    /**
     * Shows the error state with the given message; a null message keeps the generic one.
     */
    fun setErrorMessage(message: String?) {
        // This must run before the message is applied, because it resets the text to the generic
        // message.
        setErrorState(context)
        message?.let { errorText.text = it }
    }

    companion object {}
}
