/*
 * Builds and shows the dialogs that come before, or stand in for, a system permission prompt,
 * styling each dialog through a CustomDialogBuilder with text and one button color.
 * createPermissionDialog returns an unshown two-button builder; showPermissionDialog and
 * showPermissionDialogForFragment attach a request action to it and show it as non-cancelable.
 * When the request's showSettingsDialog flag is set, both entry points go to
 * showGoToSettingsDialog instead, which opens the app's system details screen. Outcomes reach the
 * caller through the optional PermissionCallback.
 */
package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.CustomDialogBuilder
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog.DialogActionListener

object PermissionDialogHelper {

    @JvmStatic
    fun createPermissionDialog(
        activity: Activity,
        request: PermissionRequest,
        fallbackColor: Int
    ): CustomDialogBuilder {
        // The theme color is always resolved, but a nonzero fallbackColor overrides it; 0 means no
        // fallback. For example, fallbackColor 0 uses themeColor400, while any other value colors
        // both buttons.
        val themeColor = ThemeUtils.resolveThemeColor(
            R.attr.themeColor400, activity
        )
        val color = if (fallbackColor != 0) fallbackColor else themeColor
        
        val builder = CustomDialogBuilder(activity)
        // A null title or message becomes an empty string, so the dialog still builds.
        builder.title = request.title.orEmpty()
        builder.message = request.message.orEmpty()
        builder.positiveText = ResourceHelper.getString(R.string.permission_dialog_positive)
        builder.positiveColor = color
        builder.negativeText = ResourceHelper.getString(R.string.permission_dialog_negative)
        builder.negativeColor = color
        
        // The builder is returned unshown so that callers can set actionListener before calling
        // show().
        return builder
    }

    @JvmStatic
    fun showGoToSettingsDialog(activity: Activity, callback: PermissionCallback?, fallbackColor: Int) {
        val themeColor = ThemeUtils.resolveThemeColor(R.attr.themeColor400, activity)
        val color = if (fallbackColor != 0) fallbackColor else themeColor
        
        val builder = CustomDialogBuilder(activity)
        // Only a positive button is configured here, so this dialog has no negative text.
        builder.message = AppCommunicator.communicator.getPermissionNeverAgainMessage()
        builder.positiveText = ResourceHelper.getString(R.string.permission_dialog_gotosettings)
        builder.positiveColor = color
        
        builder.actionListener = object : DialogActionListener {
            override fun onNegativeClick(dialog: CustomDialog) {
                // No action needed
            }
            
            // The dialog is dismissed before settings open, so it is not left behind when the user
            // returns.
            override fun onPositiveClick(dialog: CustomDialog) {
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package" URI with this app's package name makes the settings screen open on
                // this app's own details page.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
                // The callback learns only that settings were opened, not whether the user granted
                // anything there.
                callback?.onSettingsOpened()
            }
        }
        
        // Backing out or tapping outside the dialog reports onCancelled; the positive path reports
        // onSettingsOpened instead.
        builder.cancelListener = DialogInterface.OnCancelListener { 
            callback?.onCancelled()
        }
        
        builder.show()
    }

    @JvmStatic
    fun showPermissionDialog(request: PermissionRequest,
                            activity: Activity,
                            permissionsRequestCode: Int,
                            callback: PermissionCallback?) {
        // The settings flag takes precedence, and no request action is attached in that branch.
        if (request.showSettingsDialog) {
            showGoToSettingsDialog(activity, callback, request.buttonColor)
        } else {
            val builder = createPermissionDialog(activity, request, request.buttonColor)
            builder.actionListener = PermissionRequestAction(
                activity, request, permissionsRequestCode, callback
            )
            // The shown dialog is made non-cancelable, so the user has to press one of the two
            // buttons.
            builder.show().setCancelable(false)
        }
    }

    @JvmStatic
    fun showPermissionDialogForFragment(request: PermissionRequest,
                                        fragment: Fragment?,
                                        permissionsRequestCode: Int,
                                        showGoToSettingsIfRequired: Boolean,
                                        callback: PermissionCallback?) {
        // A fragment with no host activity returns here without showing anything or calling the
        // callback.
        val activity = fragment?.activity ?: return
        
        if (request.showSettingsDialog) {
            // Callers can suppress the settings dialog; the callback then gets onSkipped instead.
            if (showGoToSettingsIfRequired) {
                showGoToSettingsDialog(activity, callback, request.buttonColor)
            } else {
                callback?.onSkipped()
            }
        } else {
            val color = request.buttonColor
            
            // The activity is read again here, and a null result shows nothing and fires no
            // callback.
            val activityForDialog = fragment?.activity
            if (activityForDialog != null) {
                val builder = createPermissionDialog(activityForDialog, request, color)
                // The action is given the fragment rather than the activity.
                builder.actionListener = FragmentPermissionRequestAction(
                    fragment, request, permissionsRequestCode, callback
                )
                builder.show().setCancelable(false)
            }
        }
    }
}
