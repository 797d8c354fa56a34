/*
 * Shows a modal alert whose title, subtitle, icon and up to two buttons are filled from an
 * AlertBoxData that onCreate reads out of the fragment arguments. onCreateView inflates the layout
 * and caches its views, and onActivityCreated then binds the data to them, sizes the window and
 * wires the button clicks. The data must therefore be in the arguments before the dialog is shown.
 * The listener is resolved in onAttach and is told about button taps and every dismissal.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.ui.android.utils.ColorUtils
import android.widget.LinearLayout

class AlertBoxFragment : DialogFragment() {

    /**
     * Implemented by the host. The negative callback also receives the bound data, so the host can
     * tell which alert's button was pressed.
     */
    interface AlertBoxListener {
        fun onAlertDismissed()
        fun onPositiveButtonClicked(dialog: Dialog)
        fun onNegativeButtonClicked(dialog: Dialog, data: AlertBoxData)
    }

    var listener : AlertBoxListener? = null
    /**
     * Assigned only in onCreate. Without arguments it stays uninitialized, and the first read in
     * onActivityCreated throws.
     */
    lateinit var alertBoxData : AlertBoxData

    /**
     * All of these stay null until onCreateView looks them up, so the safe calls below do nothing
     * for any view the layout lacks.
     */
    var titleView     : ZTextView? = null
    var subtitleView  : ZTextView? = null
    var positiveButton: ZButton? = null
    var negativeButton: ZButton? = null
    var iconView      : ZIconFontTextView? = null
    var positiveButtonLayout: LinearLayout? = null
    var negativeButtonLayout: LinearLayout? = null

    companion object {
        const val ALERT_BOX_DATA = "alert_box_data"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window is three quarters of the screen width and wraps its height. For example, a
        // 1080 px screen gives an 810 px wide dialog.
        val windowWidth = (resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog?.window?.let {
            BrandReferralHelper.setWindowBackgroundColor(Color.TRANSPARENT, it)
        }

        // A true or false value is applied. Null leaves the dialog's current setting
        // unchanged.
        alertBoxData.shouldCancelOnTouchOutside?.let { canceledOnTouchOutside ->
            dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        }

        titleView?.text = alertBoxData.title
        subtitleView?.text = alertBoxData.subtitle

        val positiveButtonData = alertBoxData.positiveButtonData
        // A missing button hides its whole container, not just the button. The text colour is only
        // overridden when a colour string is given.
        if (positiveButtonData != null) {
            positiveButton?.text = positiveButtonData.title

            positiveButtonData.color?.let { color ->
                positiveButton?.setTextColor(ColorUtils.parseColor(color))
            }
        } else {
            positiveButtonLayout?.visibility = View.GONE
        }

        val negativeButtonData = alertBoxData.negativeButtonData
        if (negativeButtonData != null) {
            negativeButton?.text = negativeButtonData.title

            negativeButtonData.color?.let { color ->
                negativeButton?.setTextColor(ColorUtils.parseColor(color))
            }
        } else {
            negativeButtonLayout?.visibility = View.GONE
        }

        // The icon is shown only for a non-empty value. Null or an empty string leaves the icon's
        // visibility as the layout set it.
        alertBoxData.iconResource?.takeIf { it.isNotEmpty() }?.let { icon ->
            iconView?.visibility = View.VISIBLE
            iconView?.text = icon
        }

        // The colour is applied even when no icon is shown.
        alertBoxData.iconColor?.let { iconColorString ->
            iconView?.setTextColor(ColorUtils.parseColor(iconColorString))
        }

        // The listener is called before the optional dismiss. A dismissOnAction that is null or
        // false keeps the dialog open, so the host must close it.
        positiveButton?.setOnClickListener {
            listener?.onPositiveButtonClicked(dialog as Dialog)
            if (alertBoxData.dismissOnAction == true) dismiss()
        }

        negativeButton?.setOnClickListener {
            listener?.onNegativeButtonClicked(dialog as Dialog, alertBoxData)
            if (alertBoxData.dismissOnAction == true) dismiss()
        }

        // getDimension returns pixels, so the size is set in px units and the value is not scaled
        // a second time.
        negativeButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_400))
        positiveButton?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sushi_textsize_400))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence, and the context is tried only when there is no
        // parent. If the chosen object does not implement AlertBoxListener, listener is null and
        // all callbacks are silently skipped.
        listener = (parentFragment ?: context) as? AlertBoxListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The cast throws if the key is absent or holds another type.
            alertBoxData = it.getSerializable(ALERT_BOX_DATA) as AlertBoxData
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.payments_alert_box_dialog, container, false)

        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        positiveButton = view.findViewById(R.id.positive_button)
        negativeButton = view.findViewById(R.id.negative_button)
        iconView = view.findViewById(R.id.topIcon)
        positiveButtonLayout = view.findViewById(R.id.positive_button_ll)
        negativeButtonLayout = view.findViewById(R.id.negative_button_ll)

        return view
    }

    /**
     * This runs for every dismissal, including one triggered by dismissOnAction. A button tap can
     * therefore produce both a click callback and onAlertDismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.let {
            // Fails fast when the dialog was shown without its data
            alertBoxData
            it.onAlertDismissed()
        }
    }
}
