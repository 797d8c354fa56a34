/*
 * Places a phone call to one of up to three numbers packed into a single delimited string.
 * dialPhone and showDialogIfPermitted both split rawNumbers with parseNumbers and gate on
 * hasCallPermission. That check asks for CALL_PHONE through the fragment when one is attached, and
 * otherwise through PermissionHelper with the activity. dialPhone dials a lone number straight
 * away with ACTION_CALL. When there are several, showNumberDialog lists them in a CustomDialog,
 * and its positive button dials the entry at selectedIndex.
 */
package com.zomato.ui.android.utils.zcaller

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import java.util.StringTokenizer

class PhoneCallHelper {

    /**
     * Receives every startActivity call. The fragment constructor copies fragment.activity once at
     * construction, so this stays null if the fragment had no activity then.
     */
    var activity: Activity? = null
    var kind: Int = 0

    /**
     * Unparsed input, split again on separator each time dialPhone or showDialogIfPermitted runs.
     */
    private var rawNumbers: String? = null
    /**
     * Result of the latest parseNumbers call on rawNumbers, and null until one of the dialling
     * entry points runs.
     */
    private var phoneNumbers: ArrayList<String>? = null
    private var callIntent: Intent? = null

    var selectedIndex: Int = 0

    /**
     * Passed to StringTokenizer, which treats each character of it as a delimiter on its own. It
     * defaults to ":" through initializeVariables.
     */
    lateinit var separator: String

    /**
     * Set only by the fragment constructor; while the fragment is added, the permission request
     * goes through it.
     */
    private var fragment: Fragment? = null

    /**
     * Base constructor that every other constructor delegates to. initializeVariables runs first,
     * so separator holds its default before anything reads it.
     */
    constructor(activity: Activity?, rawNumbers: String?, kind: Int) {
        initializeVariables()
        this.rawNumbers = rawNumbers
        this.activity = activity
        this.kind = kind
    }

    /**
     * Runs the base constructor with fragment.activity, then calls initializeVariables again,
     * which resets selectedIndex and separator.
     */
    constructor(fragment: Fragment, rawNumbers: String?, kind: Int) : this(
        fragment.activity,
        rawNumbers,
        kind
    ) {
        initializeVariables()
        this.fragment = fragment
    }

    constructor(
        activity: Activity?,
        rawNumbers: String?,
        kind: Int,
        callback: Callback
    ) : this(activity, rawNumbers, kind)

    constructor(activity: Activity?, rawNumbers: String?, kind: Int, separator: String) : this(
        activity,
        rawNumbers,
        kind
    ) {
        initializeVariables()
        // Assigned after initializeVariables because that call resets separator to ":"; swapping
        // the two lines would lose the custom delimiter.
        this.separator = separator
    }

    private fun initializeVariables() {
        selectedIndex = 0
        separator = ":"
    }

    /**
     * Returns null when phones or activity is null. Otherwise it shows a cancelable choice dialog
     * over phones and returns it.
     */
    fun showNumberDialog(phones: ArrayList<String>?): CustomDialog? {

        if (phones != null) {
            val builder =
                CustomDialog.CustomDialogBuilder(activity ?: return null)
                    .apply {
                        positiveText = ResourceHelper.getString(R.string.dialog_call)
                        negativeText = ResourceHelper.getString(R.string.cancel)
                        choiceListener = object : CustomDialog.ChoiceDialogListener {
                            override fun onNegativeClick(customDialog: CustomDialog) {
                                customDialog.dismiss()
                            }

                            override fun onPositiveClick(customDialog: CustomDialog) {
                                customDialog.dismiss()
                                // The dialog is dismissed first. If selectedIndex falls outside
                                // phones, for example index 2 with two numbers, the handler
                                // returns without dialling. Any Throwable from startActivity is
                                // logged, and the call is dropped.
                                callIntent =
                                    Intent(
                                        Intent.ACTION_CALL,
                                        Uri.parse("tel:".plus(phones.getOrNull(selectedIndex) ?: return))
                                    )

                                try {
                                    activity!!.startActivity(callIntent)
                                } catch (e: Throwable) {
                                    CrashReporter.logException(e)
                                }
                            }
                        }
                        items = phones
                        selectedIndex = 0
                    }
            val dialog: CustomDialog? = builder.show()
            dialog!!.setCancelable(true)
            return dialog
        }
        return null
    }

    /**
     * Dials directly when exactly one number parses. Otherwise, if rawNumbers is longer than three
     * characters, it shows the chooser. Nothing is dialled while hasCallPermission reports false,
     * including while a permission request is still pending.
     */
    fun dialPhone() {

        // Parsing happens before the permission check, so phoneNumbers is refreshed even when no
        // call follows.
        phoneNumbers = parseNumbers(rawNumbers)

        if (!hasCallPermission())
            return

        var phoneNumber: String

        if (phoneNumbers != null && phoneNumbers!!.size == 1) {
            phoneNumber = phoneNumbers!![0]
            callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
            try {
                activity!!.startActivity(callIntent)
            } catch (e: Throwable) {
                CrashReporter.logException(e)
            }
            return
        }

        // Reached with zero or several numbers. Nothing is shown when phoneNumbers is null, as for
        // "::" which has no tokens, or when the input is three characters or fewer.
        if (rawNumbers!!.length > 3) {
            if (phoneNumbers != null) {
                val phoneDialog: Dialog? = showNumberDialog(phoneNumbers)
                phoneDialog?.run {
                    // Sets the height to wrap content and centres the window; the attributes are
                    // assigned back so the window applies the change.
                    val lp = window!!.attributes
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    lp.gravity = Gravity.CENTER
                    window!!.attributes = lp
                    show()
                }

            }
        }
    }

    /**
     * Keeps at most the first three tokens, trimmed, and drops those that are blank after
     * trimming, so fewer than three can come back. For "123:  :456:789" with ":", the loop reads
     * "123", "  " and "456" and returns [123, 456]. It returns null when the input has no tokens
     * at all.
     */
    fun parseNumbers(rawNumbers: String?): ArrayList<String>? {
        var phoneNumbers: ArrayList<String>? = null
        val st = StringTokenizer(rawNumbers, separator)
        if (st.hasMoreTokens()) {
            val size = st.countTokens()
            phoneNumbers = ArrayList()
            var i = 0
            while (i < size && i < 3) {
                ++i
                val number = st.nextToken()
                // The trim predicate removes every character up to and including space, so control
                // characters are stripped along with spaces.
                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(number.trim { it <= ' ' })) {
                    phoneNumbers.add(number.trim { it <= ' ' })
                }
            }
        }
        return phoneNumbers
    }

    /**
     * Returns true only when the call may go ahead now. With an added fragment on Marshmallow or
     * later and no CALL_PHONE grant, it either shows a rationale Snackbar whose OK button requests
     * the permission, or requests it directly. Both use request code 6, delivered to the
     * fragment's result callback, and false is returned, so the caller must dial again after the
     * grant. Without an added fragment, PermissionHelper decides for the activity, and a null
     * activity gives false.
     */
    fun hasCallPermission(): Boolean {
        if (fragment != null && fragment!!.isAdded) {
            val fragment = this.fragment
            if (!PermissionHelper.isBelowMarshmallow()) {
                if (fragment == null || !fragment.isAdded) {
                    return false
                }
                val activity = fragment.activity!!
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                        // The Snackbar is anchored to the first child of the activity's content
                        // frame.
                        val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
                        try {
                            val snackbar = Snackbar.make(
                                rootView,
                                AppCommunicator.communicator.getPhonePermissionRationale(),
                                Snackbar.LENGTH_INDEFINITE
                            )
                            snackbar.setAction(android.R.string.ok) {
                                fragment.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 6)
                            }
                            snackbar.show()
                        } catch (e: Throwable) {
                            // Failure to show the rationale is ignored; the call is not placed.
                        }
                    } else {
                        try {
                            fragment.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 6)
                        } catch (e: Throwable) {
                            // Failure to request the permission is ignored; the call is not placed.
                        }
                    }
                    return false
                }
            }
            return true
        }
        val activity = this.activity
        if (activity != null) {
            return PermissionHelper.ensureCallPhonePermission(activity)
        }
        return false
    }

    /**
     * Unlike dialPhone, checks permission before parsing and never dials directly: even a single
     * number goes through the chooser dialog, under the same length and null checks.
     */
    fun showDialogIfPermitted() {
        if (hasCallPermission()) {
            phoneNumbers = parseNumbers(rawNumbers)
            if (rawNumbers!!.length > 3) {
                if (phoneNumbers != null) {
                    val phoneDialog: Dialog? = showNumberDialog(phoneNumbers)
                    phoneDialog?.run {
                        val lp = window!!.attributes
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.gravity = Gravity.CENTER
                        window!!.attributes = lp
                        show()
                    }
                }
            }
        }
    }
}
