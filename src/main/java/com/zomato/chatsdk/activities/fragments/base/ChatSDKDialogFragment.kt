/*
 * Shows an alert dialog built from ChatSDKDialogViewData: an optional image, a markdown title, a
 * positive and a neutral button, and an optional file-upload progress view. ChatSDKDialogBuilder
 * creates a new fragment, gives it the view data and listener, and shows it under the fixed tag
 * "ChatSDKDialogFragment". The companion's CallbackActivity extensions look the dialog up again by
 * that tag to dismiss it or to switch its loading state on and off. onViewCreated finds the views,
 * connects the button taps to the listener and then calls bindViews, so viewData must be set
 * before the view is created.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.location.LocationHelpers
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.baseClasses.BaseDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.FileUploadProgressView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class ChatSDKDialogFragment : BaseDialogFragment() {
    /**
     * The view references are filled in onViewCreated and are null until then, so the companion
     * helpers' safe calls do nothing before that point.
     */
    var progressBar: ProgressBar? = null
    var fileUploadProgressView: FileUploadProgressView? = null
    /**
     * ChatSDKDialogBuilder sets this before show. bindViews reads it, and hideLoading uses it to
     * restore the positive button's label.
     */
    var viewData: ChatSDKDialogViewData? = null
    var listener: Listener? = null

    var alertImage: ZRoundedImageView? = null
    var popupTitle: ZTextView? = null
    var positiveButton: ZButton? = null
    var neutralButton: ZButton? = null

    companion object {
        /**
         * Finds the dialog by the tag that ChatSDKDialogBuilder.show uses. If nothing is attached
         * under that tag, or the fragment there is another type, the call does nothing.
         */
        fun CallbackActivity.dismiss() {
            (supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as? ChatSDKDialogFragment)?.apply {
                // The apply receiver is the nearest one, so this calls the fragment's own
                // DialogFragment dismiss and does not call this extension again.
                dismiss()
            }
        }

        fun CallbackActivity.showLoading() {
            (supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as? ChatSDKDialogFragment)?.apply {
                progressBar?.visibility = View.VISIBLE
                // Clears the label while the progress bar is visible; hideLoading restores it from
                // viewData.positiveAction.text.
                positiveButton?.text = ""
                // Turning off clicks on both buttons stops repeated taps from reaching the
                // listener while an action is running.
                positiveButton?.isClickable = false
                neutralButton?.isClickable = false
                // The dialog cannot be dismissed while loading, and hideLoading makes it cancelable
                // again only when viewData.isBlocking is not true.
                isCancelable = false
            }
        }

        fun CallbackActivity.hideLoading() {
            (supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment") as? ChatSDKDialogFragment)?.apply {
                progressBar?.visibility = View.GONE
                positiveButton?.text = viewData?.positiveAction?.text
                positiveButton?.isClickable = true
                neutralButton?.isClickable = true
                isCancelable = viewData?.isBlocking != true
            }
        }
    }

    interface Listener {
        fun onPositiveClicked(dialogFragment: ChatSDKDialogFragment)
        fun onNeutralClicked(dialogFragment: ChatSDKDialogFragment)

        /** The positive button's tap under the name the click dispatcher uses: the same as onPositiveClicked. */
        fun onPositiveButtonClick(dialogFragment: ChatSDKDialogFragment) = onPositiveClicked(dialogFragment)
    }

    /**
     * Holds the view data and listener until show is called, and show creates a new fragment on
     * each call.
     */
    class ChatSDKDialogBuilder(val activity: FragmentActivity) {
        var viewData: ChatSDKDialogViewData? = null
        var listener: Listener? = null

        fun show() {
            ChatSDKDialogFragment().apply {
                this.viewData = this@ChatSDKDialogBuilder.viewData
                this.listener = this@ChatSDKDialogBuilder.listener
            }.show(activity.supportFragmentManager, "ChatSDKDialogFragment")
        }
    }

    fun bindViews() {
        // A blocking dialog cannot be cancelled. A null viewData or a null isBlocking counts as
        // non-blocking.
        isCancelable = viewData?.isBlocking != true
        val maxHeightLimit: Int? = context?.resources?.getDimension(R.dimen.size_80)?.toInt()
        // Only an image that has a width resizes the view. That width goes through
        // LocationHelpers.formatInteger, and if this gives no value the size_80 dimension is used,
        // and then 0.
        viewData?.image?.takeIf { it.width != null }?.let { image ->
            alertImage?.layoutParams?.width = image.width?.let { LocationHelpers.formatInteger(it) } ?: maxHeightLimit ?: 0
        }
        alertImage.loadImageAndToggleVisibilityDefault(viewData?.image, null)
        popupTitle?.apply {
            // The title takes its color from the theme's primary text color attribute.
            val textdata = ZTextData.create(
                type = 25,
                textData = viewData?.title,
                color = android.R.attr.textColorPrimary
            )
            setMarkdownTextDataWithDefaults(textdata)
            // Uses the title's alignment string when there is one, and centers the title
            // otherwise.
            gravity = viewData?.title?.alignment?.let { getGravityFromString(it) } ?: Gravity.CENTER
        }
        positiveButton?.setButtonData(viewData?.positiveAction, R.dimen.dimen_0)
        neutralButton?.setButtonData(viewData?.neutralAction, R.dimen.dimen_0)
        // The lambda inside let ends in an assignment and so returns Unit, which means the run
        // branch runs only when there is no progress data. A rebind therefore always sets the
        // view's visibility one way or the other.
        viewData?.fileUploadProgressViewData?.let {
            fileUploadProgressView?.setData(it)
            fileUploadProgressView?.visibility = View.VISIBLE
        } ?: kotlin.run {
            fileUploadProgressView?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_sdk_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alertImage = view.findViewById(R.id.alert_image)
        popupTitle = view.findViewById(R.id.popup_title)
        positiveButton = view.findViewById(R.id.positive_button)
        neutralButton = view.findViewById(R.id.neutral_button)
        progressBar = view.findViewById(R.id.progress_bar)
        fileUploadProgressView = view.findViewById(R.id.file_progress_view)
        // Makes the window background transparent, so only the rounded white background set on the
        // view below is visible.
        dialog?.window?.let { BrandReferralHelper.setWindowBackgroundColor(Color.TRANSPARENT, it) }
        positiveButton?.setOnClickListener {
            listener?.onPositiveClicked(this)
        }
        neutralButton?.setOnClickListener {
            listener?.onNeutralClicked(this)
        }
        // Runs after the views are found and the click listeners are attached, so bindViews can
        // fill every view.
        bindViews()
        setSolidBackgroundWithRadius(context?.resources?.getDimension(R.dimen.corner_radius) ?: 0f, ChatUiKit.getColor(com.application.zomato.R.color.sushi_white), view)
        // Copies the current window attributes so that only the width changes. The width is 80% of
        // the screen width, so a 1080 px screen gives 864.
        val windowLayout: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
            copyFrom(dialog?.window?.attributes)
        }
        windowLayout.width = (getScreenWidth() * 0.8).toInt()
        dialog?.window?.attributes = windowLayout
    }
}
