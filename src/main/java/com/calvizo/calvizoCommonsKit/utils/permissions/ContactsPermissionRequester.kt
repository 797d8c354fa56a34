/*
 * Requests READ_CONTACTS and GET_ACCOUNTS as one set, so the base needs both for access. onRefused
 * becomes the base dismissal callback, and the three hooks do nothing.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import android.Manifest
import androidx.fragment.app.Fragment

class ContactsPermissionRequester(
    fragment: Fragment,
    onGranted: () -> Unit,
    onRefused: () -> Unit
) : BasePermissionRequester(fragment, onGranted, onRefused) {
    override fun getPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.GET_ACCOUNTS,
        )
    }

    override fun onPermissionsReset() {}
    override fun onBeforeTitle() {}
    override fun onBeforeDescription() {}
}
