/*
 * Wraps one web-view dialog fragment behind the BlockerView show and hide calls and tracks whether
 * it is on screen. The constructor builds the fragment with the url argument and a callback. show
 * attaches the fragment only when the weakly held activity is an AppCompatActivity that is not
 * gone, and hide dismisses it. The callback keeps url in step with the page, so a later show
 * reloads the last URL seen.
 */
package com.application.zomato.appblocker

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.utils.RpcResultHandler
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

class AppBlockerDialogManager(
    cancellable: Boolean,
    activityRef: WeakReference<Activity?>?,
    var url: String?,
) : BlockerView {

    var activityRef: WeakReference<Activity?>?
    var shown: Boolean = false

    val fragment: AppBlockerWebViewDialogFragment
    val listener: DialogCallback

    init {
        val bundle = Bundle()
        bundle.putString("url", url)

        fragment = AppBlockerWebViewDialogFragment().apply {
            arguments = bundle
        }

        // Wraps the referent in a new WeakReference, so the manager keeps only a weak link to the
        // activity; a null argument gives an empty reference.
        this.activityRef = WeakReference((activityRef?.get()))
        fragment.isCancelable = cancellable

        listener = object : DialogCallback {

            override fun onDismiss() {
                // Clears the shared lifecycle hook on RpcResultHandler once the dialog is
                // dismissed from the page.
                RpcResultHandler.lifecycleCallbacks = null
            }

            override fun onUrlChanged(url: String) {
                this@AppBlockerDialogManager.url = url
            }
        }
    }

    override fun show() {
        if (activityRef?.get() is AppCompatActivity) {
            val activity = activityRef?.get() as AppCompatActivity
            val manager: FragmentManager = activity.supportFragmentManager

            // shown blocks a second show of the same fragment instance.
            if (!shown) {
                if (fragment is AppBlockerWebViewDialogFragment) {
                    fragment.url = url
                }

                // When the activity is gone, shown stays false, so a later call can try again.
                if (!AppIntentUtils.isActivityGone(activityRef?.get())) {
                    fragment.show(manager, AppBlockerWebViewDialogFragment.TAG)

                    if (fragment is AppBlockerWebViewDialogFragment) {
                        fragment.listener = listener
                    }

                    shown = true
                }
            }
        }
    }

    override fun hide() {
        if (shown) {
            fragment.dismiss()

            if (fragment is AppBlockerWebViewDialogFragment) {
                // Detaching the listener after dismiss stops URL updates from reaching this
                // manager while the dialog is hidden.
                fragment.listener = null
            }

            shown = false
        }
    }

    interface DialogCallback {

        fun onDismiss()

        fun onUrlChanged(url: String)

    }

}
