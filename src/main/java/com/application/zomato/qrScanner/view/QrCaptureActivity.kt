/*
 * Runs the QR scan screen. onCreate binds the views and builds a QrScanViewModel over a repository
 * fed with the intent's query parameters. It also wires the click listeners and LiveData
 * observers, resets the scan and, when camera permission is already held, builds the barcode
 * camera source. The camera runs through the preview between onResume and onPause. Detections
 * reach onBarcodeUpdated, which moves to the UI thread and hands the view model one value at a
 * time, gated by its processing flag, isBottomSheetShown and sheetState. setPageData rebuilds the
 * header buttons and the row of single-character code boxes, and showProgress, hideProgress and
 * resumeScanning move sheetState between its values.
 */
package com.application.zomato.qrScanner.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.ActionClickListener
import com.application.zomato.activities.ActivityCallback
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.application.zomato.qrScanner.data.QrScanPageRepository
import com.application.zomato.qrScanner.data.QrScannerService
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.qrScanner.domain.QrCurator
import com.application.zomato.qrScanner.domain.QrScanViewModel
import com.application.zomato.qrScanner.view.barcode.BarcodeGraphic
import com.application.zomato.qrScanner.view.barcode.BarcodeTracker
import com.application.zomato.qrScanner.view.barcode.BarcodeTrackerFactory
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

/**
 * Scans a table/restaurant QR with the back camera; the code can also be typed into the bottom
 * sheet's boxes. The scanned or typed value goes to QrScanViewModel.onQrScanned, and the resolved
 * action (or the failure sheet/message) comes back through its LiveData.
 *
 * sheetState is "collapsed", "expanded" (manual entry) or "progress" (a value is being resolved).
 */
class QrCaptureActivity : BaseActivity(), BarcodeTracker.BarcodeUpdateListener {

    /**
     * Set in onCreate through ViewModelProvider, so a recreated activity gets the instance already
     * held for it and the factory is not called again.
     */
    var viewModel: QrScanViewModel? = null
    /**
     * Built at most once by initCameraSource and dropped in onDestroy; while it is null,
     * startCameraSource does nothing and the preview stays idle.
     */
    var cameraSource: CameraSource? = null
    private var preview: CameraSourcePreview? = null
    /**
     * The same overlay goes to the preview and to the tracker factory.
     */
    private var graphicOverlay: GraphicOverlay<BarcodeGraphic>? = null

    var rootContainer: View? = null
    var loaderView: View? = null
    var overlayContainer: View? = null
    var qrOverlay: NitroOverlay<NitroOverlayData>? = null
    var flashButton: ZIconFontTextView? = null
    private var backButton: ZIconFontTextView? = null
    private var overlayBackButton: ZIconFontTextView? = null
    private var headerTitle: ZTextView? = null
    private var headerButtonsContainer: LinearLayout? = null

    /**
     * The sheet shows collapsedViewGroup in "collapsed" and expandedViewGroup for manual entry. It
     * shows neither while the loader is up in "progress".
     */
    var bottomSheetContainer: View? = null
    var collapsedViewGroup: View? = null
    var expandedViewGroup: View? = null
    private var collapsedSheetTitle: ZTextView? = null
    private var expandedSheetTitle: ZTextView? = null
    var expandedSheetInputContainer: LinearLayout? = null
    var expandedSheetButton: ZButton? = null

    /** One box per character of the manual code, in on-screen order. */
    var inputFields: ArrayList<ZTextInputField> = ArrayList()

    /** Number of characters the manual code must have (the expanded text field's max length). */
    var manualCodeLength: Int = 0

    /**
     * Only "collapsed" lets camera detections through in onBarcodeUpdated; showProgress sets
     * "progress" and hideProgress sets "collapsed" again.
     */
    var sheetState: String = "collapsed"

    /** True while the activity itself rewrites the boxes, so the text watchers ignore the change. */
    var isReserved: Boolean = false

    /** True while the resolving-failed sheet is on screen; scanning waits until it is closed. */
    var isBottomSheetShown: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)
        supportActionBar?.hide()

        rootContainer = findViewById(R.id.rootContainer)
        preview = findViewById(R.id.preview)
        graphicOverlay = findViewById(R.id.graphicOverlay)
        loaderView = findViewById(R.id.scanPageProgressBar)
        overlayContainer = findViewById(R.id.overlayContainer)
        qrOverlay = findViewById(R.id.overlayQR)
        flashButton = findViewById(R.id.flashButton)
        backButton = findViewById(R.id.backButton)
        overlayBackButton = findViewById(R.id.backButtonOverlay)
        headerTitle = findViewById(R.id.pageTitle)
        headerButtonsContainer = findViewById(R.id.buttonLayout)
        bottomSheetContainer = findViewById(R.id.bottomSheetContainer)
        collapsedViewGroup = findViewById(R.id.collapsedViewGroup)
        expandedViewGroup = findViewById(R.id.expandedViewGroup)
        collapsedSheetTitle = findViewById(R.id.collapsedSheetTitle)
        expandedSheetTitle = findViewById(R.id.expandedSheetTitle)
        expandedSheetInputContainer = findViewById(R.id.expandedSheetInputContainer)
        expandedSheetButton = findViewById(R.id.expandedSheetButton)

        // The extra may hold null values, and these are dropped so the repository gets only
        // non-null strings; for example {a=1, b=null} becomes {a=1}. A missing extra, or one of
        // another type, leaves queryParams null.
        @Suppress("UNCHECKED_CAST")
        val params = intent.extras?.getSerializable(KEY_QUERY_PARAMS) as? HashMap<String, String?>
        val queryParams = params?.let { map ->
            HashMap<String, String>().apply { map.forEach { (key, value) -> if (value != null) put(key, value) } }
        }
        val repository = QrScanPageRepository(queryParams, ZomatoNetworkHelper.createService(QrScannerService::class.java))
        // The factory runs only when no QrScanViewModel is held for this activity yet; otherwise
        // the held instance, with the repository it was built with, is returned.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QrScanViewModel(repository, QrCurator()) as T
        }).get(QrScanViewModel::class.java)

        backButton?.setOnClickListener(com.application.zomato.bookmarks.views.actionsheets.ActionClickListener(this, 16))
        overlayBackButton?.setOnClickListener(ActionClickListener(this, 7))
        flashButton?.setOnClickListener(ClickDispatcher(this, 19))
        // The flash icon starts as off, the same text turnOffTorch restores.
        flashButton?.text = ResourceHelper.getString(R.string.icon_font_flash_off)
        preview?.setOnClickListener(ViewClickDispatcher(this, 14))
        collapsedViewGroup?.setOnClickListener(MultiTargetClickListener(this, 17))
        expandedSheetButton?.setOnClickListener(ActivityCallback(this, 18))

        // Values that are not ZQrScanPageData reach setPageData as null and change nothing there.
        viewModel?.pageDataLD?.observe(this, Observer { setPageData(it as? ZQrScanPageData) })
        viewModel?.overlayLD?.observe(this, ObserverDispatcher(this, 11))
        viewModel?.dismissEvent?.observe(this, androidx.camera.view.g(this, 7))
        viewModel?.resultLD?.observe(this, ObserverRouter(this, 10))
        viewModel?.resolvingFailedLD?.observe(this, ScreenObserver(this, 8))

        viewModel?.resetScan()
        // Without permission the source is not built here; onRequestPermissionsResult builds and
        // starts it once the user grants it.
        if (PermissionHelper.ensureCameraPermission(this)) {
            initCameraSource()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but startCameraSource returns at once until permission is held and
        // a source exists.
        startCameraSource()
    }

    override fun onPause() {
        super.onPause()
        // The torch goes off before the preview stops, so the flash icon is reset together with
        // it.
        turnOffTorch()
        preview?.stop()
    }

    override fun onDestroy() {
        preview?.release()
        // The source is dropped after the preview releases the camera; a new activity builds its
        // own in initCameraSource.
        cameraSource = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionHelper.ensureCameraPermission asks under request code 4.
        if (requestCode == 4 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // initCameraSource returns early when a source exists, so a repeated grant keeps the
            // one detector.
            initCameraSource()
            startCameraSource()
        }
    }

    /**
     * Camera detections arrive on the analysis thread. A value is taken only while the camera sheet
     * is shown, nothing is being resolved and no failure sheet is open.
     */
    override fun onBarcodeUpdated(barcode: Barcode?) {
        // Detections without a display value are dropped before anything is posted to the UI
        // thread.
        val value = barcode?.displayValue ?: return
        runOnUiThread {
            val vm = viewModel ?: return@runOnUiThread
            // All checks run on the UI thread, so detections posted close together are handled one
            // after another. The first sets processing, and the second returns here.
            if (vm.isProcessing() || isBottomSheetShown || sheetState != "collapsed") return@runOnUiThread
            // Processing is set before onQrScanned, so every later detection is rejected until
            // resumeScanning clears it.
            vm.setProcessing(true)
            vm.setManualFlag(false)
            vm.trackCameraDetectedQr()
            bottomSheetContainer?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            vm.onQrScanned(value, false)
        }
    }

    /**
     * Builds a QR-only detector whose MultiProcessor gets trackers from BarcodeTrackerFactory,
     * given graphicOverlay and this activity as the update listener. The early return keeps a
     * single detector across the calls from onCreate and the permission callback.
     */
    private fun initCameraSource() {
        if (cameraSource != null) return
        val detector = BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build()
        detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(graphicOverlay, this)).build())
        cameraSource = CameraSource(this, this, detector)
    }

    private fun startCameraSource() {
        // Checked again here because onResume calls this whether or not permission was granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val source = cameraSource ?: return
        preview?.start(source, graphicOverlay)
    }

    private fun turnOffTorch() {
        // Acts only when the torch is on, so the icon is left alone otherwise.
        if (cameraSource?.flashMode == CameraSource.FLASH_MODE_TORCH) {
            cameraSource?.setFlashMode(CameraSource.FLASH_MODE_OFF)
            flashButton?.text = ResourceHelper.getString(R.string.icon_font_flash_off)
        }
    }

    private fun setPageData(data: ZQrScanPageData?) {
        // A null page data leaves every view as it is.
        data ?: return
        bindTextDataWithDefaults(headerTitle, data.headerTitle)
        // Old header buttons are removed first so that a repeated page-data value does not stack
        // duplicates.
        headerButtonsContainer?.removeAllViews()
        data.headerButtonData?.forEach { buttonData ->
            val button = ZButton(this)
            button.setButtonData(buttonData)
            button.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickDispatcher(this, buttonData, 5))
            headerButtonsContainer?.addView(button)
        }
        bindTextDataWithDefaults(collapsedSheetTitle, data.sheetCollapsedTitle)
        bindTextDataWithDefaults(expandedSheetTitle, data.sheetExpandedTitle)
        expandedSheetButton?.setButtonData(data.sheetExpandedButtonData)
        // The submit button starts grey, and the box watchers turn it red once every box holds a
        // character.
        expandedSheetButton?.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_400))
        // The expanded text field's settings win, and the collapsed one is the fallback. With
        // neither, manualCodeLength is 0 and no boxes are made.
        val textField = data.sheetExpandedTextField ?: data.sheetCollapsedTextField
        manualCodeLength = textField?.maxTextLength ?: 0
        // Only an inputType of exactly "number" gives numeric boxes; any other value, null
        // included, gives text boxes.
        createInputFields(textField?.inputType == "number")
    }

    /** One single-character box per code character; typing a character moves on to the next box. */
    private fun createInputFields(numeric: Boolean) {
        val container = expandedSheetInputContainer ?: return
        // Boxes are cleared from both the layout and inputFields, so each watcher's index matches
        // the new row.
        container.removeAllViews()
        inputFields.clear()
        val width = ResourceHelper.getDimensionPixelOffset(R.dimen.size_40)
        // For example, a maxTextLength of 4 gives boxes 0 to 3, each size_40 wide.
        for (index in 0 until manualCodeLength) {
            val field = ZTextInputField(this).apply {
                setEditable(true)
                setMaxLines(1)
                setZTextViewType(22)
                setInputType(if (numeric) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT)
                editText.gravity = Gravity.CENTER
                // Each box holds at most one character, so collectInputText reaches
                // manualCodeLength only when every box is filled.
                editText.filters = arrayOf(android.text.InputFilter.LengthFilter(1))
            }
            field.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            field.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Edits the activity makes itself while isReserved is set skip both the focus
                    // move and the colour update.
                    if (isReserved) return
                    if (!s.isNullOrEmpty()) {
                        // Focus moves on only when a character was entered. Clearing a box leaves
                        // focus in place, and the last box has no next box, so getOrNull gives
                        // null.
                        inputFields.getOrNull(index + 1)?.editText?.requestFocus()
                    }
                    // For example, with 4 boxes holding "1", "2", "" and "4", the text is "124" of
                    // length 3, so the button stays grey.
                    val complete = collectInputText().length == manualCodeLength
                    expandedSheetButton?.setButtonColor(
                        ResourceHelper.getColor(if (complete) R.color.sushi_red_500 else R.color.sushi_grey_400)
                    )
                }
            })
            inputFields.add(field)
            container.addView(field)
        }
    }

    /** The boxes' characters joined in order; empty boxes add nothing. */
    fun collectInputText(): String {
        val builder = StringBuilder()
        inputFields.forEach { builder.append(it.getInputText()) }
        return builder.toString()
    }

    /** A value is being resolved: both sheet groups hide behind the loader and the keyboard closes. */
    fun showProgress() {
        // A repeated call returns here without touching the views or the keyboard again.
        if (sheetState == "progress") return
        sheetState = "progress"
        loaderView?.visibility = View.VISIBLE
        collapsedViewGroup?.visibility = View.GONE
        expandedViewGroup?.visibility = View.GONE
        currentFocus?.clearFocus()
        (bottomSheetContainer as? FrameLayout)?.let { SoftKeyboardHelper.hideKeyboard(this, it) }
    }

    /** Back to the collapsed camera sheet. */
    fun hideProgress() {
        // Returns to the collapsed group from any state, the expanded manual sheet included.
        loaderView?.visibility = View.GONE
        sheetState = "collapsed"
        expandedViewGroup?.visibility = View.GONE
        collapsedViewGroup?.alpha = 1f
        collapsedViewGroup?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        // Unlike hideProgress, this leaves sheetState and both sheet groups as they are, so a
        // "progress" state stays set.
        loaderView?.visibility = View.GONE
    }

    /** Lets the next detection through again. */
    fun resumeScanning() {
        viewModel?.setProcessing(false)
        // The sheet changes only from "progress"; an expanded manual sheet stays open.
        if (sheetState == "progress") {
            hideProgress()
        }
    }

    companion object {
        private const val KEY_QUERY_PARAMS = "query_params"

        /**
         * The map is put in as a Serializable extra, which onCreate reads back under the same key
         * and filters for null values.
         */
        fun createIntent(context: Context, queryParams: HashMap<String, String?>?): Intent =
            Intent(context, QrCaptureActivity::class.java).putExtra(KEY_QUERY_PARAMS, queryParams)
    }
}
