/*
 * Builds and shows a generic alert dialog with an optional image, a title, a message, two text
 * buttons and a single-choice list. CustomDialogBuilder collects text, colours, listeners and list
 * items, and show() then creates the dialog. The dialog inflates one of two layouts in onCreate
 * and binds its views into DialogViews. Only after that does show() pass each builder value
 * through the dialog's setters, so every setter depends on views being ready. Choice taps are
 * written back into the builder's selectedIndex, and back presses go to an optional handler
 * instead of the default behaviour.
 */
package com.zomato.ui.atomiclib.snippets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ListView
import com.application.zomato.R
import android.graphics.drawable.ColorDrawable
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.zimageloader.ZImageLoader

open class CustomDialog : Dialog {
    private var context: Context? = null
    private var arguments: Bundle? = null

    private var backPressHandler: OnBackPressHandler? = null

    /**
     * Assigned at the end of onCreate, so calling any setter before the dialog is created or shown
     * throws UninitializedPropertyAccessException.
     */
    lateinit var views: DialogViews

    interface DialogActionListener {
        fun onPositiveClick(dialog: CustomDialog)
        fun onNegativeClick(dialog: CustomDialog)
    }

    interface ChoiceDialogListener : DialogActionListener

    /**
     * Leaves arguments and the private context field null, so onCreate uses the plain layout.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, arguments: Bundle?) : super(context) {
        this.context = context
        this.arguments = arguments
    }

    fun setButtonListeners(listener: DialogActionListener?) {
        views.positiveButton.setOnClickListener{listener?.onPositiveClick(this)}
        views.negativeButton.setOnClickListener{listener?.onNegativeClick(this)}
    }

    /**
     * A non-empty message takes the choice list's place by hiding it. Null or empty hides only the
     * message and leaves the list as it was.
     */
    fun setDialogMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            views.message.text = message
            views.message.visibility = View.VISIBLE
            views.listView.visibility = View.GONE
        } else {
            views.message.visibility = View.GONE
        }
    }

    /**
     * All three text setters follow the same rule: null or empty text hides the view instead of
     * showing a blank one.
     */
    fun setNegativeText(buttonText: String?) {
        if (!TextUtils.isEmpty(buttonText)) {
            views.negativeButton.text = buttonText
            views.negativeButton.visibility = View.VISIBLE
        } else {
            views.negativeButton.visibility = View.GONE
        }
    }

    fun setPositiveText(actionTitle: String?) {
        if (!TextUtils.isEmpty(actionTitle)) {
            views.positiveButton.text = actionTitle
            views.positiveButton.visibility = View.VISIBLE
        } else {
            views.positiveButton.visibility = View.GONE
        }
    }

    fun setDialogTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            views.title.text = title
            views.title.visibility = View.VISIBLE
        } else {
            views.title.visibility = View.GONE
        }
    }

    /**
     * The handler fully replaces Dialog's default back behaviour, which cancels when cancelable,
     * so any dismissing is then up to the handler.
     */
    final override fun onBackPressed() {
        val handler = backPressHandler
        if (handler != null) {
            // The handler carries the alert data and a reference to the dialog it was created for.
            handler.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val args = arguments
        // Only a layout_image flag that is both present and true selects the image layout, whose
        // window background is set to transparent colour 0.
        if (args != null && args.containsKey("layout_image") && args.getBoolean("layout_image")) {
            setContentView(R.layout.dialog_zcustomimage)
            val window: Window? = this.getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        } else {
            setContentView(R.layout.dialog_zcustom)
        }
        // Sets width to MATCH_PARENT (-1) and height to WRAP_CONTENT (-2). DialogViews must come
        // after setContentView because it looks views up in the inflated content.
        getWindow()!!.setLayout(-1, -2)
        views = DialogViews()
    }

    open class CustomDialogBuilder : AlertDialogListener {

        var context: Context? = null
        var imageUrl: String? = null
        var title: String = ""
        var message: String = ""
        var positiveText: String = ""
        var negativeText: String = ""
        var positiveColor = 0
        var negativeColor = 0
        var actionListener: DialogActionListener? = null
        var cancelListener: DialogInterface.OnCancelListener? = null
        var arguments: Bundle? = null
        var choiceListener: ChoiceDialogListener? = null
        var backPressHandler: OnBackPressHandler? = null
        var items: ArrayList<String>? = null

        /**
         * Starts at -1 before any tap. It is passed to ChoiceAdapter as the starting selection and
         * overwritten by ChoiceClickListener on each tap.
         */
        var selectedIndex = -1

        /**
         * Tapping a choice records it as the builder's selectedIndex, which the choice listener reads
         * when the positive button is pressed (PhoneCallHelper calls phones[selectedIndex]).
         */
        inner class ChoiceClickListener(dialog: CustomDialog, listener: ChoiceDialogListener) {
            fun onChoiceClick(position: Int) {
                selectedIndex = position
            }
        }

        /**
         * Both button colours default to the same theme colour, resolved from this context;
         * callers may overwrite them before show().
         */
        constructor(context: Context) {
            this.context = context
            positiveColor = ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
            negativeColor = ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
        }

        /**
         * The resId setters resolve strings when called and return this for chaining. Title,
         * message and button texts left as empty strings hide their views in show().
         */
        fun setMessage(resId: Int): CustomDialogBuilder {
            message = ResourceHelper.getString(resId)
            return this
        }

        fun setNegativeText(resId: Int): CustomDialogBuilder {
            negativeText = ResourceHelper.getString(resId)
            return this
        }

        fun setPositiveText(resId: Int): CustomDialogBuilder {
            positiveText = ResourceHelper.getString(resId)
            return this
        }

        fun setTitle(resId: Int): CustomDialogBuilder {
            title = ResourceHelper.getString(resId)
            return this
        }

        override fun show(): CustomDialog {
            val url = imageUrl
            val positiveTextColor = positiveColor
            val negativeTextColor = negativeColor
            // Throws NullPointerException if context is unset. With arguments, create() runs
            // onCreate up front; otherwise dialog.show() triggers it, so views is set either way
            // before it is read.
            val dialog = CustomDialog(context!!, arguments)
            if (arguments != null) {
                dialog.create()
            }
            dialog.show()
            // Caps the positive button at a third of the screen width; for example, a 1080 px
            // screen gives 360 px.
            dialog.views.positiveButton.maxWidth = getScreenWidth() / 3
            val image = dialog.views.image
            // image is null when the inflated layout lacks that view. When the view exists, a
            // blank url hides it.
            if (image != null) {
                if (!TextUtils.isEmpty(url)) {
                    ZImageLoader.loadUrlInto(url!!, image)
                    image.visibility = View.VISIBLE
                } else {
                    image.visibility = View.GONE
                }
            }
            dialog.setPositiveText(positiveText)
            dialog.views.positiveButton.setTextColor(positiveTextColor)
            dialog.setNegativeText(negativeText)
            dialog.views.negativeButton.setTextColor(negativeTextColor)
            dialog.setDialogTitle(title)
            dialog.setDialogMessage(message)
            if (actionListener != null) {
                dialog.setButtonListeners(actionListener)
            } else {
                // With no actionListener, a NoOpDialogListener is created and stored back into the
                // builder, so a later show() on the same builder reuses it.
                dialog.setButtonListeners(NoOpDialogListener().also { actionListener = it })
            }
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener)
            }
            // A list overrides the message set above: the list is shown and the message hidden.
            // The buttons are rebound to choiceListener in place of actionListener, and a null
            // choiceListener leaves both buttons doing nothing.
            if (items != null) {
                val array = items
                val selection = selectedIndex
                val listener = choiceListener
                dialog.views.listView.visibility = View.VISIBLE
                dialog.views.message.visibility = View.GONE
                val adapter = ChoiceAdapter(
                    dialog.context!!,
                    R.layout.single_choice_radio_button,
                    array!!,
                    selection
                )
                dialog.views.listView.adapter = adapter
                if (listener != null) {
                    adapter.choiceClickListener = ChoiceClickListener(dialog, listener)
                }
                dialog.setButtonListeners(listener)
            }
            // Copied only when set; onBackPressed reads it on every press.
            if (backPressHandler != null) {
                dialog.backPressHandler = backPressHandler
            }
            return dialog
        }

    }

    inner class DialogViews {
        val image: ZRoundedImageView? =
            findViewById(R.id.zcustomdialog_image)
        /**
         * requireViewById throws if the inflated layout lacks these ids, so both layouts must
         * define them. The image uses findViewById and may be null.
         */
        val title: ZTextView = requireViewById(R.id.zcustomdialog_title)
        val message: ZTextView = requireViewById(R.id.zcustomdialog_message)
        val positiveButton: ZTextView =
            requireViewById(R.id.zcustomdialog_positive_button)
        val negativeButton: ZTextView =
            requireViewById(R.id.zcustomdialog_negative_button)
        val listView: ListView = requireViewById(R.id.listViewContainer)
    }

    /** What back does while the dialog is shown (DineUtils: dismiss only when cancellable). */
    fun interface OnBackPressHandler {
        fun onBackPressed()
    }
}
