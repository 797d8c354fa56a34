/*
 * Drives a runtime permission request for a fragment. Subclasses supply the permission list, and
 * checkPermissions chooses between a rationale dialog, a direct system request or an immediate
 * onGranted. The launcher registered at construction reports the outcome through onGranted or
 * onDismissed. The dialog's OK button launches the same request, so both request paths end in that
 * launcher callback. The requester must be built while the fragment can still register for
 * activity results.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.InvokeCallbackActionData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData

abstract class BasePermissionRequester(
    val fragment: Fragment,
    val onGranted: () -> Unit,
    val onDismissed: () -> Unit
) {
    abstract fun getPermissions(): Array<String>
    abstract fun onPermissionsReset()
    abstract fun onBeforeTitle()
    abstract fun onBeforeDescription()

    fun checkPermissions(context: Context) {
        // Every permission must be granted; for example, READ_CONTACTS granted with GET_ACCOUNTS
        // denied gives false.
        val hasAccess = getPermissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        val requireRationale = getPermissions().any {
            fragment.shouldShowRequestPermissionRationale(it)
        }

        when {
            // Rationale is checked before access, so when a rationale is needed the dialog is
            // shown instead of requesting directly, and the system request happens only when the
            // user taps OK.
            requireRationale -> {
                // We show a dialog to the user
                onBeforeTitle()
                val title = CalvizoPopupData.PopupTextObject(context.getString(R.string.contacts_permission_title))
                onBeforeDescription()
                val description = CalvizoPopupData.PopupTextObject(context.getString(R.string.contacts_permission_description))
                val buttonData = CalvizoPopupData.PopupButton(
                    CalvizoGenericActionData(
                        "invoke_callback_ction",
                        InvokeCallbackActionData {
                            permissionLauncher.launch(getPermissions())
                        }
                    ),
                    context.getString(R.string.alert_ok)
                )
                val popupData = CalvizoPopupData(
                    null,
                    title,
                    description,
                    CalvizoPopupData.PopupButtonListHolder(
                        null,
                        "horizontal",
                        17,
                        arrayListOf(buttonData)
                    ),
                    false,
                    false
                )
                val dialogData = BottomShowcaseData.fromDialogData(
                    CalvizoGenericDialogData(null, null, popupData)
                )
                CalvizoDialogFragment.show(
                    dialogData,
                    fragment.childFragmentManager,
                    null
                )
            }
            // Reached when no rationale is needed but some permission is missing; the outcome
            // arrives in the launcher callback below.
            !hasAccess -> {
                // Request the permission
                permissionLauncher.launch(getPermissions())
            }
            else -> onGranted()
        }
    }

    /**
     * Registered during construction because a fragment rejects registerForActivityResult once it
     * is past its created state.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grantResults ->
        if (grantResults.all { it.value}) {
            // A single denial in the result map leads to onDismissed, while an empty map passes
            // all and counts as granted.
            onGranted()
        } else {
            onDismissed()
        }
    }
}
