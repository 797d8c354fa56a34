/*
 * Dialog fragment that shows an icon, a message and an optional bottom button, configured from an
 * AlertBoxType2Data taken from its arguments. Setup is spread across the lifecycle. onCreate reads
 * the data. onCreateView binds the views and applies the style, the rounded corners and
 * outside-touch cancelling. onActivityCreated sizes the window and fills in the text. Each
 * dismissal hands the same data to the listener, if there is one.
 */
package payments.zomato.molecules.alertboxtype2

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.SnippetClickDispatcher
import payments.zomato.ui.android.utils.ColorUtils
import payments.zomato.ui.android.utils.KeyboardUtils

class AlertBoxType2Fragment : DialogFragment() {

    private var listener: Listener? = null
    private lateinit var message: ZTextView
    private lateinit var icon: ZIconFontTextView
    private var bottomButton: ZButton? = null
    private var alertData: AlertBoxType2Data? = null
    private var dialogContainer: ConstraintLayout? = null
    /**
     * Set in onCreateView when the container gets rounded corners. onActivityCreated then makes
     * the window background transparent so the corners show.
     */
    private var roundedCornersApplied: Boolean = false

    interface Listener {
        fun onDismissed(data: AlertBoxType2Data?)
    }

    companion object {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed(alertData)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog spans three quarters of the screen width, so a 1080 px screen gives 810 px.
        // Height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.75).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        if(roundedCornersApplied) {
            val color = Color.TRANSPARENT
            dialog?.window?.let { window ->
                BrandReferralHelper.setWindowBackgroundColor(color, window)
            }
        }
        message.text = alertData?.message
        icon.text = alertData?.iconResource
       // The icon colour changes only when a colour string is supplied.
       alertData?.iconColor?.let {
           icon.setTextColor(ColorUtils.parseColor(alertData?.iconColor))
       }
        // The button appears only when there is a subtitle, which becomes its label.
        alertData?.subtitle?.let { subtitleText ->
            bottomButton?.visibility = View.VISIBLE
            bottomButton?.text = subtitleText
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context. If the chosen target does not
        // implement Listener, listener is null and dismissals go unreported.
        val target = parentFragment ?: context
        listener = target as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, alertData stays null and the message and icon text are set to null.
        arguments?.apply {
            alertData = getSerializable("alert_box_type2_data") as AlertBoxType2Data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.payments_alert_box_type2,container,false).apply {
            message = findViewById(R.id.message)
            icon = findViewById(R.id.icon)
            bottomButton = findViewById(R.id.bottom_button)
            dialogContainer = findViewById(R.id.dialog_container)
            alertData?.textStyle?.let { message.setTextAppearance(it) }

            // Paints the container white with rounded corners and records this so that
            // onActivityCreated can clear the window background.
            if (alertData?.hasRoundedCorners == true) {
                val color = ContextCompat.getColor(requireContext(), R.color.sushi_white)
                val radius = this@AlertBoxType2Fragment.resources.getDimensionPixelSize(R.dimen.dimen_18)
                dialogContainer?.let { KeyboardUtils.applyRoundedCorners(radius, color, it) }
                roundedCornersApplied = true
            }

            // This only enables outside-touch cancelling. False or null leaves the dialog's
            // default behaviour.
            if (alertData?.shouldCancelOnTouchOutside == true) {
                dialog?.setCanceledOnTouchOutside(true)
            }

            bottomButton?.setOnClickListener(SnippetClickDispatcher(this@AlertBoxType2Fragment, 28))
        }
    }
}
