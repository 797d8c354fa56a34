/*
 * Shows a data-bound alert whose message and button labels come from fragment arguments. Builder
 * collects the labels into a Bundle, keeps the listener, then creates, configures and shows the
 * dialog. onCreateView builds an AlertViewModel from the arguments and gives it an inner listener.
 * That inner listener forwards button clicks to this dialog's listener, or dismisses when none is
 * set.
 */
package com.zomato.ui.android.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.databinding.AlertDialogBaseBinding
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class ZCustomAlertDialog : DialogFragment() {

    /**
     * Both callbacks get the dialog. When a listener is set the dialog does not dismiss itself, so
     * the handler decides whether to close it.
     */
    interface Listener {
        fun onPositiveClicked(dialog: ZCustomAlertDialog?)
        fun onNegativeClicked(dialog: ZCustomAlertDialog?)
    }

    companion object {
        const val POSITIVE_BUTTON_TEXT = "positive"
        const val NEGATIVE_BUTTON_TEXT = "negative"
        const val MESSAGE = "message"
    }

    /**
     * Not stored in the arguments, so an instance recreated by the system has it null, and its
     * buttons only dismiss.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vm = AlertViewModel().apply {
            message = arguments?.getString(MESSAGE)
            positiveText = arguments?.getString(POSITIVE_BUTTON_TEXT)
            negativeText = arguments?.getString(NEGATIVE_BUTTON_TEXT)
            // Inside apply this assigns AlertViewModel.listener. The object ignores its dialog
            // parameter and reads the fragment's listener at click time, so a listener set after
            // the view is created is still used.
            listener = object : Listener {
                override fun onPositiveClicked(dialog: ZCustomAlertDialog?) {
                    val zCustomAlertDialog = this@ZCustomAlertDialog
                    val listener = zCustomAlertDialog.listener
                    if (listener != null) {
                        listener.onPositiveClicked(zCustomAlertDialog)
                    } else {
                        zCustomAlertDialog.dismiss()
                    }
                }

                override fun onNegativeClicked(dialog: ZCustomAlertDialog?) {
                    val zCustomAlertDialog = this@ZCustomAlertDialog
                    val listener = zCustomAlertDialog.listener
                    if (listener != null) {
                        listener.onNegativeClicked(zCustomAlertDialog)
                    } else {
                        zCustomAlertDialog.dismiss()
                    }
                }
            }
        }

        // Inflated without attaching. The root gets a white rounded drawable built from the size4
        // dimension.
        return AlertDialogBaseBinding.inflate(inflater, container, false).also {
            it.viewModel = vm
            val drawable = ViewUtils.createRoundedDrawable(ResourceHelper.getDimension(R.dimen.size4), ResourceHelper.getColor(R.color.color_white))
            it.root.setBackground(drawable)
        }.root

    }

    class Builder(private val activity: FragmentActivity) {

        var listener: Listener? = null

        /**
         * extras returns this same Bundle, not a copy, so callers can put MESSAGE or other keys
         * into it directly.
         */
        private val args = Bundle()
        val extras: Bundle get() = args

        /**
         * The string is resolved right away, so the Bundle holds text rather than the resource id.
         */
        fun setNegativeText(stringId: Int) {
            val negativeText = ResourceHelper.getString(stringId)
            args.putString(NEGATIVE_BUTTON_TEXT, negativeText)
        }

        fun setPositiveText(stringId: Int) {
            val positiveText = ResourceHelper.getString(stringId)
            args.putString(POSITIVE_BUTTON_TEXT, positiveText)
        }

        /**
         * Each call makes a new dialog that shares this Bundle, tagged with the class's simple
         * name.
         */
        fun show() {
            val dialog = ZCustomAlertDialog();
            dialog.listener = listener
            dialog.arguments = args
            dialog.setStyle(STYLE_NO_TITLE, 0)
            dialog.show(activity.supportFragmentManager, ZCustomAlertDialog::class.java.simpleName)
        }
    }

    /**
     * Each setter stores its value and then calls notifyPropertyChanged with a fixed id for that
     * property, so bound views refresh.
     */
    class AlertViewModel : ViewModel() {
        var message: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(337)
            }
        var positiveText: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(429)
            }
        var negativeText: String? = null
            set(value) {
                field = value
                notifyPropertyChanged(363)
            }
        /**
         * Exposed as a plain public field with no getter or setter.
         */
        @JvmField
        var listener: Listener? = null
    }

}
