/*
 * Shows a map screen where the user sends a location into a chat conversation, then passes the
 * view model's response back to the caller as an activity result. onCreate binds the views, reads
 * the conversation id, screen data, reply data and initial text from the intent, builds the view
 * model and requests the map asynchronously. onStart then either shows the location permission
 * dialog or calls startLocationUpdates. startLocationUpdates asks LocationUtils for a last
 * location; when none is available it either starts the settings check or registers
 * locationCallback, and onStop removes that callback again. isResultPending carries the
 * camera-move choice across the settings round trip, and useTiltCamera makes the first camera move
 * a tilted intro animation.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.viewmodels.SwitchObserver
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.locationkit.CustomMapFragment
import com.zomato.android.locationkit.MapReadyListener
import com.zomato.chatsdk.baseClasses.BaseSessionActivity
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.service.LocationImageService
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.createColorFilter
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.chatsdk.utils.LocationUtils
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.viewmodels.ShareLocationVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class ChatSdkShareLocationActivity : BaseSessionActivity() {

    lateinit var progressBar: ProgressBar
    lateinit var mapview: View
    lateinit var pinMapPin: ZRoundedImageView
    lateinit var myLocation: ZIconFontTextView
    lateinit var bottomSheetTitle: ZTextView
    lateinit var bottomSheetEditText: EditText
    lateinit var sendLocationButton: ZButton
    lateinit var shareLocationProgressBar: ProgressBar
    lateinit var sendLocationButtonContainer: LinearLayout
    lateinit var noContentView : ChatSDKNoContentView
    lateinit var backArrow: ZIconFontTextView
    /**
     * Null until a map is assigned; while it is null, moveCameraToLocation tracks an event, shows
     * a retry toast and finishes the activity.
     */
    var googleMap: GoogleMap? = null
    /**
     * Stays true until cameraIdleListener clears it after the tilted intro. Because onStart and
     * the permission grant pass this flag as moveCamera, a last location only moves the camera
     * before that first settle.
     */
    var useTiltCamera = true
    var shareLocationFragmentData: ShareLocationFragmentData? = null
    /**
     * Starts empty and is replaced by the INITIAL_INPUT_TEXT extra when that extra is present.
     */
    var initialInputText: String? = ""
    var replyData: ReplyData? = null
    var shareLocationVM: ShareLocationVM? = null
    var conversationId: String? = null

    var locationCallback: ShareLocationUpdateCallback? = null
    var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Holds the moveCamera flag from the last call that found no location, so a RESULT_OK on
     * request code 2 retries with the same choice.
     */
    var isResultPending: Boolean = false

    // Once the camera settles after the tilted intro, later moves use the plain animation.
    val cameraIdleListener = GoogleMap.OnCameraIdleListener { useTiltCamera = false }

    /**
     * Does nothing until onCreate has set fusedLocationClient. A received location moves the
     * camera only when moveCamera is true. With no location, it starts the settings check if GPS
     * is off, and otherwise registers locationCallback on the main looper.
     */
    fun startLocationUpdates(moveCamera: Boolean) {
        fusedLocationClient?.let {
            LocationUtils.getLastLocation(this, object : LocationUtils.LastLocationListener {
                override fun onLocationUnavailable() {
                    isResultPending = moveCamera
                    val locationRequest= LocationUtils.locationRequest
                    if (!LocationUtils.isGpsProviderEnabled(ChatSdk.requireApplication())) {
                        // The settings check is skipped while the activity is finishing or
                        // destroyed.
                        this@ChatSdkShareLocationActivity.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
                            LocationUtils.checkLocationSettings(activity)
                        }
                    } else {
                        try {
                            val callback = locationCallback
                            // Either the request from LocationUtils or the callback may be null,
                            // and updates are requested only when both exist.
                            if (locationRequest != null && callback != null) {
                                fusedLocationClient?.requestLocationUpdates(locationRequest, callback,
                                    Looper.getMainLooper())
                            }
                        } catch (e: SecurityException) {
                            ChatEventTracker.trackEvent("LOCATION_SECURITY_EXCEPTION", e.message, null, null, 26)
                        }
                    }
                }

                override fun onLocationReceived(location: Location) {
                    if (moveCamera)
                        moveCameraToLocation(this@ChatSdkShareLocationActivity, location)
                }

            }, it)
        }
    }

    /**
     * Only request code 2 is handled. RESULT_OK retries startLocationUpdates with the pending
     * flag, and any other result is only tracked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        startLocationUpdates(isResultPending)
                    }

                    else -> {
                        ChatEventTracker.trackEvent(
                            "LOCATION_SETTING_DENIED",
                            "ChatSdkShareLocationActivity",
                            null,
                            null,
                            26
                        )
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_location_activity)
        progressBar = findViewById(R.id.progressBar)
        mapview = findViewById(R.id.mapview)
        pinMapPin = findViewById(R.id.pinMapPin)
        myLocation = findViewById(R.id.my_location)
        bottomSheetTitle = findViewById(R.id.bottom_sheet_title)
        bottomSheetEditText = findViewById(R.id.bottom_sheet_edittext)
        sendLocationButton = findViewById(R.id.send_location_button)
        shareLocationProgressBar = findViewById(R.id.share_location_progress_bar)
        sendLocationButtonContainer = findViewById(R.id.send_location_button_container)
        noContentView = findViewById(R.id.noContentView)
        backArrow = findViewById(R.id.back_arrow)
        conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        shareLocationFragmentData  = intent.getSerializableExtra("DATA") as? ShareLocationFragmentData
        replyData = intent.getSerializableExtra("REPLY_DATA") as? ReplyData
        initialInputText = intent.getStringExtra("INITIAL_INPUT_TEXT") ?: initialInputText
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = ShareLocationUpdateCallback(this)

        // The view model is scoped to this activity and built with the conversation id and a
        // repository over the CHAT retrofit service.
        shareLocationVM = ViewModelProvider(
            this, ShareLocationVM.Factory(conversationId, ShareLocationRepo(
                RetrofitHelper.createRetrofitService(LocationImageService::class.java, "CHAT"))))
            .get(ShareLocationVM::class.java)

        // Each emission first restores the button data and hides the small progress bar, so every
        // status starts from the idle look. A null response or an unlisted status leaves it that
        // way.
        shareLocationVM?.locationData?.observe(this, SwitchObserver({ response: ChatCoreBaseResponse<SendLocationData>? ->
            sendLocationButton.setButtonData(shareLocationFragmentData?.shareLocationButton)
            shareLocationProgressBar.visibility = View.GONE
            when (response?.status) {
                // While loading, the button text is blanked and the spinner shows in its place.
                ChatCoreApiStatus.LOADING -> {
                    sendLocationButton.text = ""
                    shareLocationProgressBar.visibility = View.VISIBLE
                }

                // The sent location, the current edit-text content, the reply data and the quick
                // reply pill id (-1 when absent) are returned with result code 11 before the
                // screen closes.
                ChatCoreApiStatus.SUCCESS -> {
                    val resultIntent = Intent()
                    resultIntent.putExtra("DATA", response?.data)
                    resultIntent.putExtra("INITIAL_INPUT_TEXT",
                        bottomSheetEditText.text.toString())
                    resultIntent.putExtra("REPLY_DATA", replyData)
                    resultIntent.putExtra("QUICK_REPLY_PILL_ID",
                        intent.getIntExtra("QUICK_REPLY_PILL_ID", -1))
                    setResult(11, resultIntent)
                    finish()
                }

                ChatCoreApiStatus.ERROR -> {
                    // On an error the screen stays open, so the user can try sending again.
                    showToast(ChatUiKit.getString(R.string.chat_sdk_retry_toast))
                }

                // A logout error closes the screen with result code 1 and no data.
                ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                    setResult(1)
                    finish()
                }

                else -> {}
            }
        }, 22))

        backArrow.setOnClickListener(MultiActionClickListener(this, 20))
        backArrow.setIconDataSimple(ZIconData.create(
            defaultIcon = ChatSdk.requireApplication().resources.getString(R.string.icon_font_back),
            colorRes = R.color.sushi_black))
        val noConnectionViewData = ChatErrorHelper.getRetryExceededViewData()
        noContentView.setData(noConnectionViewData)
        progressBar.indeterminateDrawable?.colorFilter =
            createColorFilter(ChatUiKit.sdkVersion)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapview)
                as? CustomMapFragment

        // The map container is hidden here. If the fragment is not a CustomMapFragment, no map is
        // requested at all.
        mapview.visibility = View.INVISIBLE

        mapFragment?.let { customFragment ->
            customFragment.mapView.getMapAsync(
                MapReadyListener(customFragment, ShareLocationMapReadyCallback(this))
            )
        }

        myLocation.setCircleStrokeBackground((ResourceHelper.getColor(R.color
            .sushi_white)), null, null)
        myLocation.setOnClickListener(ClickRouter(this, 26))

    }

    /**
     * Skipped while the no-content view is showing. Without location permission a dialog is shown
     * through PermissionUtils; otherwise updates start, and the camera moves only while
     * useTiltCamera is still true.
     */
    override fun onStart() {
        super.onStart()
        if (noContentView.visibility != View.VISIBLE) {
            if (!PermissionUtils.hasLocationPermission())
                PermissionUtils.showLocationPermissionDialog(
                    this,
                    ShareLocationPermissionListener(this)
                )
            else
                startLocationUpdates(useTiltCamera)
        }
    }


    /**
     * Removes the updates registered by startLocationUpdates so they stop while the activity is
     * stopped. onStart registers them again.
     */
    override fun onStop() {
        super.onStop()
        locationCallback?.let { callback ->
            fusedLocationClient?.removeLocationUpdates(callback)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled, and grantResults must have exactly one entry. Below
        // Android 12 (S), only fine location counts; from S on, coarse location alone is also
        // accepted.
        if (requestCode == 1) {
            val isPermissionGRANTED: Boolean = if(Build.VERSION.SDK_INT < Build.VERSION_CODES
                    .S) {
                grantResults.size == 1 && ContextCompat.checkSelfPermission(ChatSdk
                    .requireApplication(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
            } else {
                grantResults.size == 1 &&(ContextCompat.checkSelfPermission(ChatSdk
                    .requireApplication(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                            ChatSdk.requireApplication(), Manifest.permission
                                .ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            }

            if (isPermissionGRANTED) {
                // Permission is granted
                startLocationUpdates(useTiltCamera)
                ChatEventTracker.trackEvent(
                    "LOCATION_PERMISSION_GRANTED",
                    "ChatSdkShareLocationActivity",
                    null,
                    null,
                    26
                )
            } else {
                // A denial stores true under the fine-location permission name in
                // GENERIC_PREFERENCES, then tracks the denial and closes the screen.
                val editor = getSharedPreferences("GENERIC_PREFERENCES", MODE_PRIVATE).edit()
                editor.putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true)
                editor.apply()
                ChatEventTracker.trackEvent(
                    "LOCATION_PERMISSION_DENIED",
                    "ChatSdkShareLocationActivity",
                    null,
                    null,
                    26
                )
                // Permission is not granted
                finish()
            }
        }
        // The superclass is called after the handling above, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * initialZoom is the zoom of the first frame of the tilted intro, and closeZoom is the
         * level each camera move ends at.
         */
        var initialZoom: Float = 16f
        var closeZoom: Float = 17f
        var maxZoom: Float = 22f
        var minZoom: Float = 10f

        /**
         * Does nothing while the no-content view is visible. With useTiltCamera, it jumps to the
         * location at bearing -45 and zoom 16, animates to bearing 0 over 500 ms, then on finish
         * animates to zoom 17 over 1000 ms. Otherwise a single animation goes to bearing 0 at zoom
         * 17.
         */
        fun moveCameraToLocation(activity: ChatSdkShareLocationActivity, location: Location) {
             if (activity.noContentView.visibility != View.VISIBLE) {
                 val googleMap = activity.googleMap
                 val moveCamera = googleMap?.let {
                     if (activity.useTiltCamera) {
                         val rioCoordinates = LatLng(location.latitude, location.longitude)

                         // Registered before the camera moves, so the next time it comes to rest
                         // useTiltCamera turns false and later calls take the plain branch.
                         googleMap.setOnCameraIdleListener(activity.cameraIdleListener)
                         googleMap.moveCamera(
                             CameraUpdateFactory.newCameraPosition(
                                 CameraPosition.Builder()
                                     .target(rioCoordinates)
                                     .bearing(-45f)
                                     .zoom(initialZoom)
                                     .build()
                             )
                         )

                         val startPosition = CameraPosition.Builder()
                             .target(rioCoordinates)
                             .bearing(0f)
                             .build()

                         val endPosition = CameraPosition.Builder()
                             .target(rioCoordinates)
                             .zoom(closeZoom)
                             .build()

                         googleMap.animateCamera(
                             CameraUpdateFactory.newCameraPosition(
                                 startPosition
                             ), 500, object : GoogleMap.CancelableCallback {
                                 override fun onFinish() {
                                     googleMap.animateCamera(
                                         CameraUpdateFactory.newCameraPosition(
                                             endPosition
                                         ), 1000, null
                                     )
                                 }

                                 // If the first animation is cancelled, the zoom-in to closeZoom
                                 // never runs.
                                 override fun onCancel() {}
                             }
                         )
                         
                     } else {
                         val rioCoordinates = LatLng(location.latitude, location.longitude)
                         googleMap.animateCamera(
                             CameraUpdateFactory.newCameraPosition(
                                 CameraPosition.Builder()
                                     .target(rioCoordinates)
                                     .bearing(0f)
                                     .zoom(closeZoom)
                                     .build()
                             )
                         )
                     }

                 }

                 // let yields Unit whenever googleMap exists, so null here means there is no map.
                 // The screen then gives up instead of waiting for one.
                 if(moveCamera == null) {
                     ChatEventTracker.trackEvent("EXITING_MAP_NOT_INITIALIZED", null, null, null, 30)
                     activity.showToast(ChatSdk.requireApplication().resources.getString(
                         R.string.chat_sdk_retry_toast))
                     activity.finish()
                 }
             }
        }
    }

}
