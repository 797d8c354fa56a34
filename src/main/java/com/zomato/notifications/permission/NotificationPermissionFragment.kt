/*
 * Runs the in-app notification-permission sheet: the companion's showIfNotShown and show create
 * it, hand it the listener and raise the shared isShowing flag, which NotificationPermissionHelper
 * also reads before offering the sheet. Once its view exists the sheet records the ask time and
 * wires its allow and close buttons, while the launcher registered in onCreate carries the
 * system's answer back. Dismissal or destruction lowers isShowing so that a later ask can open a
 * new sheet.
 */
package com.zomato.notifications.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.camera2.internal.g
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.chatsdk.activities.MultiTargetClickListener
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener

/**
 * In-app sheet asking the user to allow notifications. "Allow" asks the system (or opens the
 * app's settings when the system wants a rationale); the system's answer goes to [listener].
 */
class NotificationPermissionFragment : BottomSheetDialogFragment() {

    /**
     * Set by show before the sheet is added; a sheet that the FragmentManager recreates gets a
     * fresh instance, so this stays null unless it is set again.
     */
    var listener: NotificationPermissionListener? = null

    var permissionLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API accepts registration only before
        // the fragment reaches STARTED.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { g(this, 0).onActivityResult(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_notification_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raised here too, so a sheet restored after recreation, which never passes through show,
        // still blocks a second one.
        isShowing = true
        NotificationPermissionUtils.markPushPermissionAsked()
        view.findViewById<View>(R.id.positive_button)?.setOnClickListener(MultiTargetClickListener(this, 13))
        view.findViewById<View>(R.id.close_button)?.setOnClickListener(SnippetClickListener(this, 14))
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        isShowing = false
        super.onDestroy()
    }

    companion object {
        const val TAG = "NotificationPermissionFragment"

        /** True while a sheet is on screen. */
        @JvmStatic
        var isShowing: Boolean = false
            private set

        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: NotificationPermissionListener?) {
            NotificationPermissionFragment().also {
                it.listener = listener
                // Raised before the transaction runs: show commits asynchronously, so
                // findFragmentByTag alone would miss this sheet for a moment.
                isShowing = true
            }.show(fragmentManager, TAG)
        }

        /** Shows the sheet unless one is already on screen or added. */
        @JvmStatic
        fun showIfNotShown(fragmentManager: FragmentManager, listener: NotificationPermissionListener?) {
            if (isShowing || fragmentManager.findFragmentByTag(TAG) != null) return
            show(fragmentManager, listener)
        }
    }
}
