/*
 * Covers a screen area with a loading spinner, an error panel with a retry button, or neither,
 * switching among them only by changing visibility. The starting state comes from a styled
 * attribute read once in init. Callers then move between states with setLoadingState,
 * setErrorState, resetState and initView, and wire the retry action with setRetryClickListener.
 */
package payments.zomato.upibind.generic.emptystates.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.application.zomato.R
import com.library.zomato.ordering.utils.OrderUtils2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

import payments.zomato.upibind.utils.bindView

class UpiNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val pageLoader = bindView<ProgressBar>(R.id.loading_progressbar, this)
    private val errorImage = bindView<ZRoundedImageView>(R.id.error_image, this)
    private val errorText = bindView<ZTextView>(R.id.error_text, this)
    private val retryButton = bindView<ZButton>(R.id.retry_button, this)
    private val errorGroup = bindView<Group>(R.id.error_group, this)

    init {
        // Inflating into this view has to come before the state calls below, which reach the child
        // views of upi_no_content_view through the bindView holders.
        View.inflate(context, R.layout.upi_no_content_view, this)

        // A clickable view takes touches itself instead of letting them fall through to views
        // beneath it.
        isClickable = true
        setBackgroundColor(resources.getColor(R.color.sushi_indigo_050))

        // Initial state comes from the view's XML attribute; loading is the default
        val typedArray = context.obtainStyledAttributes(attrs, OrderUtils2.upiNoContentStateAttrs)
        // Reads index 0 of upiNoContentStateAttrs; a value other than 1 or 2 takes neither branch
        // and leaves the visibility the layout was inflated with.
        when (typedArray.getInt(0, 1)) {
            1 -> {
                setLoadingState()
            }

            2 -> {
                setErrorState(context)
            }
        }
        // A TypedArray must be recycled once its values have been read.
        typedArray.recycle()
    }

    companion object {
        /**
         * These match the literals checked by the when in init.
         */
        const val LOADING_STATE = 1
        const val ERROR_STATE = 2
    }

    fun hideRetryButton() {
        retryButton.value.visibility = View.GONE
    }

    /**
     * Puts the view back in its starting state (the loader shown, the error group hidden), the
     * state init gives it by default.
     */
    fun initView() {
        setLoadingState()
    }

    fun setRetryClickListener(listener: OnClickListener) {
        retryButton.value.setOnClickListener(listener)
    }

    fun setLoadingState() {
        errorGroup.value.visibility = View.GONE
        pageLoader.value.visibility = View.VISIBLE
    }

    /**
     * After a successful load: neither the loader nor the error group is shown.
     */
    fun resetState() {
        pageLoader.value.visibility = View.GONE
        errorGroup.value.visibility = View.GONE
    }

    /**
     * The image and both texts are set again on every call, replacing whatever was shown before,
     * and the loader is hidden as the error group appears.
     */
    fun setErrorState(context: Context) {
        pageLoader.value.visibility = View.GONE
        errorGroup.value.visibility = View.VISIBLE
        errorImage.value.setImageDrawable(
            context.resources.getDrawable(
                R.drawable.upi_something_went_wrong_symbol,
                context.theme
            )
        )
        errorText.value.setText(R.string.upi_renamederror_try_again)
        retryButton.value.setText(R.string.upi_try_again)
    }

}
