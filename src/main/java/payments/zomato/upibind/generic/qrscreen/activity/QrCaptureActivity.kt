/*
 * Runs a scan screen that hands QR payloads to a view model from one of three sources: the live
 * back camera, an image picked from the gallery, or a "QR_DATA" string in the launching intent.
 * onCreate binds the views, builds the view model from the "key_map" extra and wires the listeners
 * and LiveData observers. It then either submits the intent string directly or goes through the
 * camera permission check that builds the CameraSource. A bottom sheet moves between "collapsed",
 * "expanded" and "progress" states kept in sheetState; collapsing restarts the camera, and
 * keyboard visibility stops or restarts it. The lifecycle callbacks start, stop and release the
 * camera, and onBarcodeUpdated forwards only UPI-looking values.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.ordering.searchv14.filterv14.DeferredViewAction
import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher as ViewObserverDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.rescards.RescardExtraClickRouter
import java.io.IOException
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.banksv2.ClickHandler
import payments.zomato.paymentkit.paymentmethodsv2.ObserverDispatcher
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentClickRouter
import payments.zomato.paymentkit.paymentspagev5.snippets.SnippetActionRunnable
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.generic.qrscreen.KeyboardListener
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureActionClickListener as SheetClickListener
import payments.zomato.upibind.generic.qrscreen.activity.QrCaptureClickListener as IconClickListener
import payments.zomato.upibind.generic.qrscreen.activity.VpaSubmitClickListener as ButtonClickListener
import com.application.zomato.qrScanner.view.barcode.BarcodeGraphic
import com.application.zomato.qrScanner.view.barcode.BarcodeTrackerFactory as BarcodeProcessor
import com.application.zomato.qrScanner.view.barcode.BarcodeTracker
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerVMImpl
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerViewModel
import com.application.zomato.qrScanner.view.CameraSource
import com.application.zomato.qrScanner.view.CameraSourcePreview
import com.application.zomato.qrScanner.view.GraphicOverlay
import payments.zomato.upibind.generic.qrscreen.views.OverlayView
import payments.zomato.upibind.utils.ExceptionTracker

/**
 * Implements BarcodeUpdateListener so the tracker factory built in initCameraSource, which
 * receives this activity, can report detections to onBarcodeUpdated.
 */
class QrCaptureActivity :
    UpiBaseActivity(),
    BarcodeTracker.BarcodeUpdateListener {

    /**
     * Created in onCreate through ViewModelProvider. Its isLoading flag also keeps
     * checkCameraPermission from running its setup a second time.
     */
    internal var viewModel: QrScannerViewModel? = null

    /**
     * Null until initCameraSource runs with the camera permission granted. It is set back to null
     * when starting the preview fails, and onResume rebuilds it whenever it is null and the
     * permission is held.
     */
    internal var cameraSource: CameraSource? = null

    /**
     * Its text is switched to the flash-off icon by turnOffTorch whenever the torch gets turned
     * off.
     */
    internal var flashButton: ZIconFontTextView? = null
    private var galleryButton: ZIconFontTextView? = null
    // Declare the back button
    private var backButton: ZIconFontTextView? = null
    private var backButton2: ZIconFontTextView? = null

    private var rightButton3: ZButton? = null
    internal var overlayQr: UpiNoContentView? = null
    private var overlayContainer: FrameLayout? = null

    // Declaring a layout listener for the current activity
    private var layoutListener: KeyboardVisibilityListener? = null

    // Collapsed Sheet: Declare Elements
    private var collapsedSheetTitle: ZTextView? = null
    private var collapsedViewGroup: View? = null
    private var collapsedSheetEditView: ZTextInputField? = null
    private var collapsedFooterImage: ImageView? = null

    // Collapsed Sheet: Declaring Text related elements
    internal var collapsedSheetTextView: ZTextView? = null

    // Expanded Sheet: Declare Elements
    internal var expandedSheetButton: ZButtonWithLoader? = null
    private var titleView: ZTextView? = null
    internal var expandedViewGroup: View? = null
    internal var progressBar: View? = null
    private var expandedSheetTitle: ZTextView? = null
    internal var expandedEditView: ZTextInputField? = null
    private var expandedFooterImage: ImageView? = null
    internal var expandedSheetTextView: ZTextView? = null

    /**
     * Holds one of "collapsed", "expanded" or "progress". Each transition method returns early
     * when the sheet is already in its target state, so the first collapseSheet call after launch
     * does nothing.
     */
    internal var sheetState: String = "collapsed"

    private var preview: CameraSourcePreview? = null

    /**
     * Passed both to the barcode tracker factory and to preview.start. onCreate replaces it with
     * the layout's view before either use.
     */
    private var graphicOverlay: GraphicOverlay<BarcodeGraphic>? = null

    // Background overlay shown while the keyboard is visible
    private var blackOverlay: View? = null
    /**
     * Its rounded background is set in onCreate, and keyboard hiding in the sheet methods goes
     * through this view.
     */
    private var bottomSheetContainer: FrameLayout? = null
    /**
     * Its bottom margin is raised by expandSheet together with the preview's.
     */
    private var buttonLayout: RelativeLayout? = null

    // Overlay view drawn on top of the camera preview
    private var overlayView: OverlayView? = null

    private val permissionRequestCode = 123
    /**
     * True when the launching intent carries a "QR_DATA" string. In that case onCreate submits the
     * string directly and skips the camera permission check.
     */
    private var hasQrData: Boolean = false
    /**
     * Used both for the gallery picker's activity result and for the permission result that opens
     * the picker.
     */
    private val REQ_CODE_GALLERY_IMAGE = 1002

    /**
     * Unwraps an ActionItemData to its inner action and recurses, returning so no other branch
     * runs. A DeeplinkActionData opens its url and then finishes the activity, even when the url
     * is null. A ToastActionData shows its title text as a red message in the sheet. Any other
     * type is ignored.
     */
    fun handleAction(actionData: Any?) {
        if (actionData is ActionItemData) {
            actionData.actionData?.let {
                handleAction(it)
                return
            }
        }
        if (actionData is DeeplinkActionData) {
            actionData.url?.let {
                // Parsing and rebuilding gives an equivalent Uri, and its string form is what
                // reaches openDeepLink.
                val uri: Uri = Uri
                    .parse(it)
                    .buildUpon()
                    .build()
                CrystalResourceHelper.logger?.openDeepLink(this@QrCaptureActivity, uri.toString())
            }
            finish()
        } else if (actionData is ToastActionData) {
            actionData.title?.text?.let { showSheetText(it) }
        }
    }

    /**
     * Writes the message, at size 11 in red, into the text view of the current sheet, then calls
     * expandSheet or collapseSheet. From "expanded", expandSheet returns at once. From "collapsed"
     * or "progress", the else branch runs; from "progress", collapseSheet switches the sheet back
     * to collapsed and restarts the camera.
     */
    fun showSheetText(messageText: String?) {
        if (sheetState == "expanded") {
            expandedSheetTextView?.visibility = View.VISIBLE
            expandedSheetTextView?.bindTextDataWithDefaults(
                ZTextData
                    .create(
                        11,
                        text = messageText,
                        color = R.color.sushi_red_600
                    )
            )
            expandSheet()
        } else {
            collapsedSheetTextView?.visibility = View.VISIBLE
            collapsedSheetTextView.bindTextDataWithDefaults(
                ZTextData
                    .create(
                        11,
                        text = messageText,
                        color = R.color.sushi_red_600
                    )
            )
            collapseSheet()
        }
    }

    /**
     * Returns early while viewModel.isLoading is true and sets it true at the end, so the setup
     * below runs once per loading cycle. With the permission granted, it only builds the camera
     * source; starting it is left to startCameraSource. Without the permission, it either shows a
     * rationale snackbar or requests the permission directly with code 9004.
     */
    fun checkCameraPermission() {
        if (viewModel?.isLoading == true)
            return

        if (ContextCompat.checkSelfPermission(this@QrCaptureActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initCameraSource()
        } else {
            val requiredPermissions = arrayOf(
                Manifest.permission.CAMERA
            )
            if (ActivityCompat.shouldShowRequestPermissionRationale(this@QrCaptureActivity, requiredPermissions[0])) {
                val listener = RescardExtraClickRouter(this@QrCaptureActivity, 11, requiredPermissions)
                // The same listener instance serves the topLayout tap and the snackbar's OK
                // action. Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until
                // dismissed.
                findViewById<View>(R.id.topLayout).setOnClickListener(listener)
                val view = findViewById<View>(R.id.cameraContainer)
                val snack_bar_text = view.resources.getText(R.string.payments_permission_camera_rationale)
                Snackbar.make(view, snack_bar_text, -2)
                    .setAction(R.string.payments_ok, listener)
                    .show()
            } else
                ActivityCompat.requestPermissions(this@QrCaptureActivity, requiredPermissions, 9004)
        }
        // Runs on every path that gets past the loading guard, whether or not the permission was
        // granted. A fresh OverlayView is added above the preview at elevation 1 each time.
        viewModel?.refreshPageData()
        overlayView = OverlayView(this@QrCaptureActivity)
        ViewCompat.setElevation(overlayView!!, 1f)
        preview?.addView(overlayView)
        viewModel?.isLoading = true
    }
    /**
     * Hides the keyboard and fades the expanded group out over 150 ms. It then hides the progress
     * bar, restarts the camera and fades the collapsed group in from alpha 0 to 1 over 150 ms.
     */
    fun collapseSheet() {
        if (sheetState == "collapsed") {
            return
        }

        sheetState = "collapsed"
        bottomSheetContainer?.run { SoftKeyboardHelper.hideKeyboard(context, this) }
        // Skips the fade-out when the expanded group is already fully transparent, for example
        // when coming from "progress".
        if (expandedViewGroup?.alpha != 0f) {
            expandedViewGroup?.animate()?.alpha(0f)?.setDuration(150)?.withEndAction(
                DeferredViewAction(this, 19)
            )?.start()
        }
        progressBar?.visibility = View.GONE
        startCameraSource()
        collapsedViewGroup?.alpha = 0f
        collapsedViewGroup?.visibility = View.VISIBLE
        collapsedViewGroup?.animate()?.alpha(1f)?.setDuration(150)?.start()
    }

    /**
     * Raises the preview and the button layout through larger bottom margins. It clears the entry
     * field, sets its text size to 24 and hides the button loader. It then swaps the collapsed
     * group for the expanded one with a 150 ms fade-in. The camera is not stopped here.
     */
    fun expandSheet() {
        if (sheetState == "expanded") return

        sheetState = "expanded"
        preview.setMarginsFromDimensWithDefaults(
            bottom = R.dimen.size_200
        )
        buttonLayout.setMarginsFromDimensWithDefaults(
            bottom = R.dimen.size_250
        )
        expandedEditView?.editText?.setText("")
        expandedEditView?.let { ZTextInputField.applyTextSize(it, 24) }
        expandedSheetButton?.showLoader(false)
        collapsedViewGroup?.visibility = View.GONE
        expandedViewGroup?.alpha = 0f
        expandedViewGroup?.visibility = View.VISIBLE
        expandedViewGroup?.animate()?.alpha(1f)?.setDuration(150)?.withEndAction(SnippetActionRunnable(this, 3))?.start()
    }

    /**
     * Shows only the progress bar, hiding both sheet groups, then drops focus and hides the
     * keyboard. onActivityResult calls it after handing a gallery image to the view model.
     */
    fun showProgress() {
        if (sheetState == "progress") return

        sheetState = "progress"
        progressBar?.visibility = View.VISIBLE
        expandedViewGroup?.visibility = View.GONE
        collapsedViewGroup?.visibility = View.GONE
        currentFocus?.clearFocus()

        bottomSheetContainer?.run { SoftKeyboardHelper.hideKeyboard(context, this) }
    }

    // Initializes the camera source
    private fun initCameraSource() {
        // The detector is built with default settings. MultiProcessor gives each detected barcode
        // its own tracker from the factory, which draws on graphicOverlay and reports back to this
        // activity.
        val barcodeDetector = BarcodeDetector.Builder(this).build()
        val barcodeFactory = BarcodeProcessor(graphicOverlay, this)
        barcodeDetector.setProcessor(MultiProcessor.Builder(barcodeFactory).build())

        // The detector may be unavailable until its native dependencies are downloaded
        if (!barcodeDetector.isOperational) {
            // Registering a null receiver returns the current sticky broadcast for the filter, if
            // any. A non-null result therefore means the device-storage-low broadcast is in
            // effect, and only then is the toast shown.
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            val hasLowStorage = registerReceiver(null, lowStorageFilter) != null
            if (hasLowStorage) {
                Toast.makeText(this, "Low Storage", Toast.LENGTH_LONG).show()
            }
        }

        // The back camera, bound to this activity's lifecycle.
        // Requests a 1600x1024 preview at 15 fps with continuous autofocus and the flash off.
        cameraSource = CameraSource(
            this,
            this,
            barcodeDetector,
            requestedPreviewWidth = 1600,
            requestedPreviewHeight = 1024,
            requestedFps = 15.0f,
            focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            requestedFlashMode = Camera.Parameters.FLASH_MODE_OFF
        )
    }

    /**
     * Checks Play Services first; any result other than 0 (ConnectionResult.SUCCESS) shows an
     * error dialog with request code 9002, but the method still goes on. It does nothing more
     * while cameraSource is null, such as before the permission is granted. The SecurityException
     * can come from starting the camera.
     */
    @Throws(SecurityException::class)
    private fun startCameraSource() {
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (code != 0)
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9002, null)?.show()

        cameraSource?.let {
            try {
                preview?.start(it, graphicOverlay)
            } catch (ioe: IOException) {
                // Release the camera source and its detector
                cameraSource?.release()
                // Clearing the reference makes onResume build a new source on the next resume.
                cameraSource = null
                ExceptionTracker.reportException(ioe, null)
            }
        }
    }

    // Method to turn off the torch if it's on.
    private fun turnOffTorch() {
        // Acts only when the flash is in torch mode: it switches the flash off and resets the
        // button icon.
        if (cameraSource?.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
            cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            flashButton?.text = ResourceHelper.getString(R.string.icon_font_flash_off)
        }
    }

    /**
     * Views are bound first, then the view model and the listeners. The nine LiveData observers
     * are registered before the QR string is submitted or the camera is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_activity_qr_capture)

        graphicOverlay = GraphicOverlay(this, null)
        graphicOverlay = findViewById(R.id.graphicOverlay)

        blackOverlay = findViewById(R.id.black_overlay)

        collapsedViewGroup = findViewById(R.id.collapsedViewGroup)
        expandedViewGroup = findViewById(R.id.expandedViewGroup)
        progressBar = findViewById(R.id.scanPageProgressBar)

        preview = findViewById(R.id.preview)

        flashButton = findViewById(R.id.flashButton)
        galleryButton = findViewById(R.id.galleryButton)
        // Initialize the back button
        backButton = findViewById(R.id.backButton)
        backButton2 = findViewById(R.id.backButtonOverlay)

        bottomSheetContainer = findViewById(R.id.bottomSheetContainer)
        expandedSheetButton = findViewById(R.id.expandedSheetButton)
        rightButton3 = findViewById<ZButton>(R.id.rightButton)
        overlayQr = findViewById(R.id.overlayQR)
        overlayContainer = findViewById(R.id.overlayContainer)

        expandedSheetTextView = findViewById(R.id.expandedSheetTextView)

        collapsedSheetTextView = findViewById(R.id.collapsedSheetTextView2)

        collapsedSheetTitle = findViewById(R.id.collapsedSheetTitle)
        collapsedSheetEditView = findViewById(R.id.collapsedSheetEditView)

        expandedEditView = findViewById(R.id.expandedSheetEditView)
        collapsedFooterImage = findViewById(R.id.collapsedFooterImage)
        expandedFooterImage = findViewById(R.id.expandedFooterImage)
        expandedSheetTitle = findViewById(R.id.expandedSheetTitle)
        titleView = findViewById(R.id.pageTitle)

        buttonLayout = findViewById(R.id.buttonLayout)

        val extras = intent.extras
        // A missing extra, or one that does not cast to a HashMap, falls back to an empty map for
        // the view model factory.
        val receivedExtras = (extras?.getSerializable("key_map") as? HashMap<String, String>) ?: HashMap()

        hasQrData = intent.extras?.getString("QR_DATA") != null

        // ViewModelProvider returns the same instance for this activity across configuration
        // changes, so the factory's map is used only on first creation.
        viewModel = ViewModelProvider(this@QrCaptureActivity, QrScannerVmFactory(receivedExtras)).get(QrScannerVMImpl::class.java)

        backButton?.setOnClickListener(IconClickListener(this, 0))

        backButton2?.setOnClickListener(ButtonClickListener(this, 0))

        collapsedViewGroup?.setOnClickListener(SheetClickListener(this, 0))

        collapsedSheetEditView?.editText?.setOnClickListener(ClickHandler(this, 7))

        collapsedSheetEditView?.editText?.setOnFocusChangeListener(FocusChangeListener(this))

        bottomSheetContainer?.run {
            // Only the first four of the eight corner radii are set to sushi_spacing_base; the
            // last four are zero.
            val radius = getDimenPixels(R.dimen.sushi_spacing_base, context).toFloat()
            setStrokedRoundedBackground(
                -1,
                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
                -1,
                getDimenPixels(R.dimen.dimen_0, context)
            )
        }

        val radius = ResourceHelper.getDimension(R.dimen.corner_radius)
        // All eight radii are equal, so the flash and gallery buttons get uniformly rounded
        // half-transparent black backgrounds.
        val radii = FloatArray(8) { radius }
        flashButton?.run {
            setRoundedBackground(ResourceHelper.getColor(R.color.color_black_alpha_fifty), this, radii)
        }
        galleryButton?.run {
            setRoundedBackground(ResourceHelper.getColor(R.color.color_black_alpha_fifty), this, radii)
        }

        flashButton?.setOnClickListener(
            PaymentClickRouter(this, 5)
        )

        galleryButton?.setOnClickListener(IconClickListener(this, 1))

        expandedSheetButton?.setOnClickListener(ButtonClickListener(this, 1))

        val rootLayout = findViewById<View>(android.R.id.content)

        overlayQr?.initView()

        overlayQr?.setRetryClickListener(SheetClickListener(this, 1))

        // Every observer is bound to this activity as lifecycle owner, so updates are delivered
        // only while it is active.
        viewModel?.loadingLD?.observe(this, ResultObserver(this, 0))
        viewModel?.messageLD?.observe(this, ToastObserver(this, 0))
        viewModel?.progressVisibleLD?.observe(this, ButtonStateObserver(this, 0))
        viewModel?.errorVisibleLD?.observe(this, ObserverDispatcher(this, 11))
        viewModel?.pageDataLD?.observe(this, ViewObserverDispatcher(this, 17))
        viewModel?.refreshEvent?.observe(this, ActivityEventObserver(this, 16))
        viewModel?.resolvingFailedLD?.observe(this, ResultObserver(this, 1))
        viewModel?.lookupLD?.observe(this, ToastObserver(this, 1))
        viewModel?.cardLD?.observe(this, ButtonStateObserver(this, 1))

        // isLoading is cleared before the string is submitted with the true flag. No camera source
        // is built here, so cameraSource stays null until onResume finds the permission granted.
        if (hasQrData) {
            viewModel?.isLoading = false
            intent.extras?.getString("QR_DATA")?.let { upiDeeplink ->
                viewModel?.onQrScanned(upiDeeplink, true)
            }
        } else {
            checkCameraPermission()
        }

        val actionBar = supportActionBar
        actionBar?.hide()
    }

    /**
     * Registers a layout listener on the decor view that reports keyboard visibility. Any listener
     * added by an earlier onStart is removed first, so repeated starts do not stack listeners.
     * Showing the keyboard stops the camera and swaps the controls for the black overlay; hiding
     * it reverses this and restarts the camera.
     */
    override fun onStart() {
        super.onStart()

        val keyboardListener = object : KeyboardListener {
            override fun onKeyboardShown() {
                preview?.cameraSource?.stop()

                flashButton?.visibility = View.GONE
                galleryButton?.visibility = View.GONE
                overlayView?.visibility = View.GONE
                blackOverlay?.visibility = View.VISIBLE
            }

            override fun onKeyboardHidden() {
                startCameraSource()

                flashButton?.visibility = View.VISIBLE
                galleryButton?.visibility = View.VISIBLE
                overlayView?.visibility = View.VISIBLE
                blackOverlay?.visibility = View.GONE
            }
        }

        val rootView = window.decorView
        rootView?.let {
            layoutListener?.let { previous -> it.viewTreeObserver.removeOnGlobalLayoutListener(previous) }
            layoutListener = KeyboardVisibilityListener(it, keyboardListener)
            it.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * Restarts the camera.
     */
    override fun onResume() {
        // Builds the source if it is still missing and the permission is held. It then stops
        // whatever source the preview holds before starting again.
        super.onResume()
        if (cameraSource == null) {
            if (ContextCompat.checkSelfPermission(this@QrCaptureActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                initCameraSource()
        }
        preview?.cameraSource?.stop()
        startCameraSource()
    }

    /**
     * Stops the camera.
     */
    override fun onPause() {
        // The torch is switched off before the camera stops, so the flash icon reads "off" when
        // the screen returns.
        super.onPause()
        turnOffTorch()
        preview?.cameraSource?.stop()
    }

    /**
     * Only a successful gallery pick with a returned Intent is handled. The image Uri goes to the
     * view model along with a weak reference to this activity, and the sheet switches to progress.
     * Cancelled picks are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_GALLERY_IMAGE && resultCode == RESULT_OK && data != null) {
            viewModel?.scanQrFromUri(WeakReference(this), data.data)

            showProgress()
        }
    }

    /**
     * The torch is switched off and the preview released before super.onDestroy runs.
     */
    override fun onDestroy() {
        turnOffTorch()
        preview?.let { cameraPreview ->
            // Releases the camera source and its detector; the preview drops its source reference.
            cameraPreview.release()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is read, since one permission is requested at a time.
        // Granting camera access builds and starts the source at once.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCameraSource()
                startCameraSource()
            }
        } else if (requestCode == REQ_CODE_GALLERY_IMAGE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Opens the system content picker for any image type; the chosen image comes back
            // through onActivityResult with the same request code.
            val chooseFile = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }

            startActivityForResult(chooseFile, REQ_CODE_GALLERY_IMAGE)
        }
    }

    /**
     * Handles a detected barcode and passes it to the view model if it is a UPI QR code
     */
    override fun onBarcodeUpdated(barcode: Barcode?) {
        val isValidQr = if (barcode?.displayValue != null) {
            try {
                val upi = Uri.parse(barcode?.displayValue)
                ((upi.scheme == "upi" || upi.scheme == "upiGlobal") && upi.host == "pay") || upi.toString().contains("000201")
            } catch (ex: Exception) {
                ExceptionTracker.reportException(ex, null)
                false
            }
        } else {
            false
        }
        if (isValidQr) {
            // A valid code triggers haptic feedback on the sheet, then its text is passed to
            // onQrScanned with the false flag, unlike the true used for the intent's QR_DATA.
            bottomSheetContainer?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            viewModel?.onQrScanned(Uri.parse(barcode?.displayValue.orEmptyString()).toString(), false)
        }
    }
}
