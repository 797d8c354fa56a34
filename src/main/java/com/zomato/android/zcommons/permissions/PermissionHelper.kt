/*
 * Checks and requests Android runtime permissions for an activity or a fragment: storage and
 * media, contacts, microphone, camera, phone calls and location. Most ensure* methods follow one
 * shape. They return true below API 23 or when the permission is already granted. Otherwise, if
 * the system says a rationale should be shown, they display an indefinite Snackbar whose OK action
 * issues the request; if not, they request at once. Either way they return false. The result
 * arrives later in the host's onRequestPermissionsResult under the request code passed here, so
 * false means "not granted yet" rather than "denied". Many failures are caught and logged or
 * ignored, and become a false return.
 */
package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.withAttachedFragment

object PermissionHelper {
    
    /**
     * The location methods rely on this order: index 0 is fine location and index 1 is coarse.
     * Because the array is a mutable var exposed to Java, reassigning it changes what those
     * methods check and request.
     */
    @JvmField
    var LOCATION_PERMISSIONS = arrayOf("android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION")
    
    
    @JvmStatic
    fun isBelowMarshmallow(): Boolean {
        // Runtime permissions start at API 23; below that they are granted at install, so the
        // ensure methods return true early.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }
    
    
    @JvmStatic
    fun hasStoragePermission(activity: Activity?, permission: String): Boolean {
        // The null check comes before the version check, so a null activity yields false even on
        // old API levels.
        if (activity == null) {
            return false
        }
        if (isBelowMarshmallow()) {
            return true
        }
        
        return try {
            val permissionCheck = ContextCompat.checkSelfPermission(activity, permission)
            // From API 29 on, WRITE_EXTERNAL_STORAGE is treated as granted. Below 29, both
            // permissions must be granted; for example, on API 28 with the permission granted but
            // write denied, the result is false.
            val writeCheck = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
            } else {
                PackageManager.PERMISSION_GRANTED
            }
            permissionCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            false
        }
    }
    
    
    @JvmStatic
    fun hasStoragePermissionForFragment(permission: String, fragment: Fragment?): Boolean {
        // A null or detached fragment returns false before the version check runs.
        if (fragment == null || !fragment.isAdded) {
            return false
        }
        val activity = fragment.activity
        
        // This check runs before the host activity is touched, so below API 23 the result is true
        // even if the activity is null.
        if (isBelowMarshmallow()) {
            return true
        }
        
        return try {
            // A missing host activity fails here and is logged below
            val permissionCheck = ContextCompat.checkSelfPermission(activity!!, permission)
            val writeCheck = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
            } else {
                PackageManager.PERMISSION_GRANTED
            }
            permissionCheck == PackageManager.PERMISSION_GRANTED && writeCheck == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            false
        }
    }
    
    @JvmStatic
    fun ensureMediaPermission(activity: Activity, showRationale: Boolean, messageResId: Int?): Boolean {
        if (isBelowMarshmallow()) {
            return true
        }
        
        return try {
            val readPermission: String
            val writePermission: String

            // Below API 33, the legacy storage pair is used. From API 33 on, images and video are
            // checked and requested as the read/write pair instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                readPermission = "android.permission.READ_EXTERNAL_STORAGE"
                writePermission = "android.permission.WRITE_EXTERNAL_STORAGE"
            } else {
                readPermission = Manifest.permission.READ_MEDIA_IMAGES
                writePermission = Manifest.permission.READ_MEDIA_VIDEO
            }

            val readPermissionCheck = ContextCompat.checkSelfPermission(activity, readPermission)
            // On API 29 to 32, only the read permission is checked. For example, on API 30 only
            // READ_EXTERNAL_STORAGE decides the result, yet both permissions are still requested
            // below.
            val writePermissionCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(activity, writePermission)
            }

            if (readPermissionCheck == PackageManager.PERMISSION_GRANTED &&
                writePermissionCheck == PackageManager.PERMISSION_GRANTED) {
                true
            } else {
                // The rationale Snackbar appears only when the caller allows it and the system
                // asks for a rationale on either permission.
                val shouldShowRationale = showRationale && (
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, readPermission) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, writePermission)
                )
                
                if (shouldShowRationale) {
                    // The Snackbar is anchored to the first child of the content view; any
                    // exception during this lookup is caught below and yields false.
                    val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
                    val defaultMessage = AppCommunicator.communicator.language
                    val snackbar = Snackbar.make(
                        rootView,
                        if (messageResId != null) ResourceHelper.getString(messageResId) else defaultMessage,
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction(android.R.string.ok, object : View.OnClickListener {
                        override fun onClick(p0: View) {
                            // Both paths use request code 5 and ask for both permissions together.
                            ActivityCompat.requestPermissions(activity,
                                arrayOf(readPermission, writePermission),
                                5)
                        }
                    })
                    snackbar.show()
                } else {
                    ActivityCompat.requestPermissions(activity,
                        arrayOf(readPermission, writePermission),
                        5)
                }
                // The method returns false even after a request has been issued, because the grant
                // is reported asynchronously.
                false
            }
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            false
        }
    }
    
    
    @JvmStatic
    fun ensureReadContactsPermission(fragment: Fragment?, coordinatorLayout: ViewGroup?): Boolean {
        // The version check comes before the fragment check, so below API 23 even a null fragment
        // returns true.
        if (isBelowMarshmallow()) {
            return true
        }
        
        if (fragment == null || !fragment.isAdded) {
            return false
        }
        val activity = fragment.activity ?: return false
        
        // A finishing or destroyed host activity gets no request at all.
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }
        
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)
            
            try {
                if (shouldShowRationale) {
                    // A null coordinatorLayout throws here; the Throwable catch swallows it,
                    // nothing is shown and false is returned.
                    val snackbar = Snackbar.make(
                        coordinatorLayout!!,
                        AppCommunicator.communicator.countryCode,
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction(android.R.string.ok, object : View.OnClickListener {
                        override fun onClick(p0: View) {
                            // The request goes through the fragment, so its
                            // onRequestPermissionsResult receives request code 9.
                            fragment.withAttachedFragment { it.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 9) }
                        }
                    })
                    snackbar.show()
                } else {
                    // Before requesting directly, attachment and host state are checked again.
                    val fragmentToUse = if (fragment.isAdded) fragment else null
                    fragmentToUse?.let { addedFragment ->
                        addedFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            addedFragment.requestPermissions(
                                arrayOf(Manifest.permission.READ_CONTACTS),
                                9
                            )
                        }
                    }
                }
            } catch (t: Throwable) {
                // do nothing
            }
            // The method returns false whether a Snackbar, a request or nothing happened.
            return false
        }
        return true
    }
    @JvmStatic
    fun ensureRecordAudioPermission(activity: FragmentActivity): Boolean {
        if (isBelowMarshmallow()) {
            return true
        }

        // The activity is checked for destruction before any view lookup or request.
        if (isActivityDestroyed(activity)) {
            return false
        }
        
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
                try {
                    val snackbar = Snackbar.make(
                        rootView,
                        AppCommunicator.communicator.buildFlavor,
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                    // Tapping OK requests the microphone with request code 8, the same code the
                    // direct path uses.
                    snackbar.setAction(android.R.string.ok) {
                        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 8)
                    }
                    snackbar.show()
                } catch (t: Throwable) {
                    // do nothing
                }
            } else {
                try {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        8
                    )
                } catch (t: Throwable) {
                    // do nothing
                }
            }
            return false
        }
        return true
    }
    
    @JvmStatic
    fun ensureRecordAudioPermissionForFragment(fragment: Fragment?, coordinatorLayout: ViewGroup?): Boolean {
        if (isBelowMarshmallow()) {
            return true
        }

        if (fragment == null || !fragment.isAdded) {
            return false
        }
        val activity = fragment.activity!!
        
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)

            try {
                if (shouldShowRationale) {
                    // If coordinatorLayout is null, the Throwable catch swallows the failure, so
                    // the method simply returns false.
                    val snackbar = Snackbar.make(
                        coordinatorLayout!!,
                        AppCommunicator.communicator.buildFlavor,
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction(android.R.string.ok, object : View.OnClickListener {
                        override fun onClick(p0: View) {
                            // Going through the fragment sends the result to the fragment with
                            // request code 8.
                            fragment.withAttachedFragment { it.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 8) }
                        }
                    })
                    snackbar.show()
                } else {
                    // Attachment and host state are checked again before the direct request, as in
                    // the contacts flow.
                    val fragmentToUse = if (fragment.isAdded) fragment else null
                    fragmentToUse?.let { addedFragment ->
                        addedFragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                            addedFragment.requestPermissions(
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                8
                            )
                        }
                    }
                }
            } catch (t: Throwable) {
                // do nothing
            }
            return false
        }
        return true
    }
    
    @JvmStatic
    fun ensureCameraPermission(activity: Activity): Boolean {
        if (isBelowMarshmallow()) {
            return true
        }
        
        // A granted camera permission returns true without any UI.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }

        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
        
        // Both the OK action and the direct path use request code 4.
        if (shouldShowRationale) {
            val snackbar = Snackbar.make(
                activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup,
                AppCommunicator.communicator.appName,
                BaseTransientBottomBar.LENGTH_INDEFINITE
            )
            snackbar.setAction(android.R.string.ok, object : View.OnClickListener {
                override fun onClick(p0: View) {
                    ActivityCompat.requestPermissions(activity,
                        arrayOf(Manifest.permission.CAMERA), 4)
                }
            })
            snackbar.show()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 4)
        }
        return false
    }
    
    @JvmStatic
    fun ensureCallPhonePermission(activity: Activity): Boolean {
        if (isBelowMarshmallow()) {
            return true
        }
        if (isActivityDestroyed(activity)) {
            return false
        }
        
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Both the rationale and direct request paths use request code 6, and their failures
            // are swallowed.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
                try {
                    val snackbar = Snackbar.make(
                        rootView,
                        AppCommunicator.communicator.getPhonePermissionRationale(),
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction(android.R.string.ok, object : View.OnClickListener {
                        override fun onClick(p0: View) {
                            ActivityCompat.requestPermissions(activity,
                                arrayOf(Manifest.permission.CALL_PHONE), 6)
                        }
                    })
                    snackbar.show()
                } catch (t: Throwable) {
                    // do nothing
                }
            } else {
                try {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), 6)
                } catch (t: Throwable) {
                    // do nothing
                }
            }
            return false
        }
        return true
    }
    
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        // Below API 31, only fine location counts. From 31 on, either fine or coarse counts; for
        // example, on API 31 with only coarse granted, the result is true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }
    
    @JvmStatic
    fun requestLocationPermission(activity: Activity) {
        // Only fine location is requested here, with code 3, the same code the other location
        // methods use.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
    }
    

    @JvmStatic
    fun checkFragmentPermissionWithCallback(fragment: Fragment): Boolean {
        // A one-element array lets the lambda store its result; if the block does not run, false
        // is returned.
        val result = booleanArrayOf(false)
        fragment.withAttachedFragment {
            // The first child of the activity's content view serves as the Snackbar anchor for the
            // contacts check.
            result[0] = ensureReadContactsPermission(it, (it.requireActivity().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup)
        }
        return result[0]
    }
    
    @JvmStatic
    fun checkFragmentPermission(fragment: Fragment): Boolean {
        val result = booleanArrayOf(false)
        fragment.withAttachedFragment {
            // The record-audio check uses the same anchoring; its result is copied out through the
            // array.
            result[0] = ensureRecordAudioPermissionForFragment(it, (it.requireActivity().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup)
        }
        return result[0]
    }
    
    
    @JvmStatic
    fun ensureLocationPermissionForFragment(fragment: Fragment): Boolean {
        if (isBelowMarshmallow()) {
            return true
        }

        return try {
            // A null context throws here and is caught below, which yields false.
            if (hasLocationPermission(fragment.context!!)) {
                return true
            }
            
            // Only fine location is consulted when deciding whether to show the rationale.
            if (fragment.shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[0])) {
                val snackbar = Snackbar.make(fragment.activity!!.findViewById<ViewGroup>(android.R.id.content)
                    .getChildAt(0) as ViewGroup,
                    AppCommunicator.communicator.clientSecret,
                    BaseTransientBottomBar.LENGTH_INDEFINITE)
                snackbar.setAction(android.R.string.ok, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // The click can come long after the Snackbar appears, so attachment is
                        // checked again before requesting.
                        if (fragment.isAdded) {
                            // Below API 31, only fine location is requested. From 31 on, both are
                            // requested so the user can grant approximate location.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                fragment.requestPermissions(arrayOf(LOCATION_PERMISSIONS[0]), 3)
                            } else {
                                fragment.requestPermissions(LOCATION_PERMISSIONS, 3)
                            }
                        }
                    }
                })
                snackbar.show()
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    fragment.requestPermissions(arrayOf(LOCATION_PERMISSIONS[0]), 3)
                } else {
                    fragment.requestPermissions(LOCATION_PERMISSIONS, 3)
                }
            }
            // The request has only been issued at this point, so the method reports not granted.
            return false
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
            return false
        }
    }
    
    @JvmStatic
    fun ensureLocationPermission(activity: Activity, skipRationale: Boolean): Boolean {
        return if (isBelowMarshmallow()) {
            true
        } else {
            try {
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                
                // Because && binds tighter than ||, this reads as two cases. With skipRationale
                // true, only fine location is accepted; with false, fine or coarse is accepted.
                // For example, on API 31 with only coarse granted, true triggers a request while
                // false returns true.
                if (skipRationale && ContextCompat.checkSelfPermission(activity, LOCATION_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED ||
                    !skipRationale && !hasLocationPermission(activity)) {
                    
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, LOCATION_PERMISSIONS[0])) {
                        val snackbar = Snackbar.make(
                            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup,
                            AppCommunicator.communicator.clientSecret,
                            BaseTransientBottomBar.LENGTH_INDEFINITE
                        )
                        // The OK action goes to a ClickRouter instead of requesting directly as
                        // the fragment variant does.
                        snackbar.setAction(android.R.string.ok,
                            ClickRouter(activity, 21))
                        snackbar.show()
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            ActivityCompat.requestPermissions(activity, arrayOf(LOCATION_PERMISSIONS[0]), 3)
                        } else {
                            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 3)
                        }
                    }
                    return false
                }
                // Reaching this line means the required location permission is already held.
                return true
            } catch (e: Exception) {
                ResourceHelper.logThrowable(e)
                return false
            }
        }
    }
}
