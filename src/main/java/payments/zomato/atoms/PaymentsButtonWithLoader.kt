package payments.zomato.atoms

import android.content.Context
import android.graphics.PorterDuff
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.application.zomato.R
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import payments.zomato.bindView

/*
  Class is to display the CTA( Call to action) button for payment
  with a progress loader shown in place of its text while loading.

  Class holds child Button and progress-bar , both are wrapped up in [FrameLayout]
  <button_with_loader> is representation of this.
  xml is inflated in the constructor with the help of inflater.
*/
class PaymentsButtonWithLoader : FrameLayout, View.OnClickListener {

    /**
     * Both lookups are lazy because the fields are set up before the constructor inflates the
     * layout. They must first be read after inflation.
     */
    val buttonDelegate = bindView<ZButton>(R.id.buttonFromButtonLoader)
    val loaderDelegate = bindView<ProgressBar>(R.id.loaderFromButtonLoader)


    // to save the text of button before we load it with progress.
    //We will set this text whenever we unload it with progress.
    var savedButtonText: String = ""

    private val loader get() = loaderDelegate.value

    // return the zButton
    val button get() = buttonDelegate.value

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
            : super(ctx, attrs, defStyleAttr, defStyleRes) {

        // inflate the layout to combine the button and progress bar
        LayoutInflater.from(context).inflate(R.layout.button_with_loader, /* parent= */this, /* attachToRoot= */true)
        // The loader starts hidden, so only the button shows until setLoading(true).
        loader.visibility = View.GONE

        button.setOnClickListener(this)

        context?.theme?.let {
            val attributes = it.obtainStyledAttributes(
                attrs,
                TooltipTrackerHelper.payButtonAttrs,
                0 /*def style attr*/, 0 /* def style res */
            )
            if (attributes != null) {
                //State of the button
                button.buttonType = attributes.getInt(4, 0)
                button.buttonDimension = attributes.getInt(3, 0)
                button.text = attributes.getText(1)
                button.isEnabled = attributes.getBoolean(0, true)

                // Update progress bar based on button state.
                when (button.buttonType) {
                    // The loader tint follows the button type: 0 is tinted white and 1 uses the
                    // theme accent. Any other type keeps the drawable's own tint.
                    0 -> {
                        loader.indeterminateDrawable.setColorFilter(context.resources.getColor(R.color.sushi_white), PorterDuff.Mode.MULTIPLY)
                    }
                    1 -> {
                        loader.indeterminateDrawable.setColorFilter(ThemeUtils.resolveThemeColor(R.attr.colorAccent, context), PorterDuff.Mode.MULTIPLY)
                    }
                }
                // recycle the attribute after maximum consumption
                attributes.recycle()
            }
        }
    }

    // for loading progress bar , we hide the button text and show the loader.
    fun setLoading(loading: Boolean) {
        // Example: loading on "Pay" saves "Pay" and blanks the button. If setText("Retry") is
        // called while loading, unloading keeps "Retry". Otherwise "Pay" comes back.
        if (loading) {
            // cache the current text of the button, unless it is already blanked.
            if (!button.text.isBlank()) savedButtonText = button.text.toString()
            // replace the text in the button with empty string
            button.text = ""
            loader.visibility = View.VISIBLE
        } else {
            // Restore the cached text unless the button already shows new text.
            button.text = if (!button.text.isBlank()) button.text else savedButtonText
            savedButtonText = ""
            loader.visibility = View.GONE
        }
    }

    // Clicks on the inner button are forwarded to this view.
    override fun onClick(v: View?) {
        // Listeners set on this layout receive clicks made on the inner button.
        this.performClick()
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner button changes enabled state.
        button.setEnabled(enabled)
    }

    fun setText(text: String?) {
        button.text
        // only replace the text when a new one is given
        text?.let {
            button.text = it
        }
    }

    fun setTextSize(dimen : Int) {
        // The dimen resource resolves to pixels, so it is applied in PX units to avoid scaling it
        // a second time.
        button.setTextSize(/* unit= */ TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimen))
    }

    fun setText(text: SpannableString){
        button.text = text
    }
}
