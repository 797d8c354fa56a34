/*
 * Shows the address-confirmation page and gathers the device location. onCreate wires the view
 * model's LiveData streams to observers, builds the request parameters from the "serviceable"
 * intent extra, and starts the page load. Choosing a location source leads either to a direct
 * location request through the activation handler or to the KYC location bottom sheet. Permission
 * results and activity results both feed back into that same choice. Fetched coordinates are
 * stored on the view model. The sheet, found by tag, is the shared target for progress changes and
 * dismissal.
 */
package com.zomato.edition.confirmaddress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.helpers.EditionLocationSource
import com.zomato.edition.location.BottomSheetKYCLocation
import com.zomato.edition.location.EditionKYCLocationConfig
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionLocationListener as EditionLocationFetchListener
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.misc.viewrenderers.EditionBulletTextRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextVerticalRenderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import org.json.JSONObject

class EditionConfirmAddressActivity : BaseActivity(), EditionLocationFetchListener, com.zomato.edition.location.EditionLocationListener {

    internal val toolbar by lazy {
        findViewById<EditionToolbar>(R.id.toolbar_edition_confirm_address)
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_edition_confirm_address)
    }
    internal val footerText by lazy {
        findViewById<ZTextView>(R.id.tv_option_footer)
    }

    internal val positiveButton by lazy {
        findViewById<ZButton>(R.id.btn_opt_positive)
    }
    internal val negativeButton by lazy {
        findViewById<ZButton>(R.id.btn_opt_negative)
    }
    val overlay by lazy {
        findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay_opt)
    }

    /**
     * These renderers draw the page items; the adapter is attached to the RecyclerView in
     * onCreate.
     */
    internal val adapter = UniversalAdapter(
            listOf(
                    EditionImageTextVerticalRenderer(),
                    EditionBulletTextRenderer(),
                    SeparatorRenderer2(),
                    ZTextViewItemRenderer(),
                    EditionSpaceRenderer()
            )
    )

    override fun getContext(): Context {
        return this
    }

    /**
     * The custom factory is needed because the view model takes a repository; ViewModelProvider
     * keeps one instance for this activity across configuration changes.
     */
    val viewModel: ConfirmAddressViewModel by lazy {
        ViewModelProvider(this, ConfirmAddressViewModel.Companion.RepositoryViewModelFactory(
                EditionGenericListRepository(ZomatoNetworkHelper.createService(EditionApiService::class.java), true))).get(ConfirmAddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_address)

        toolbar.interaction = EditionConfirmAddressToolbarListener(this)
        toolbar.showCloseIcon()
        positiveButton.setOnClickListener(DispatchingClickListener(this, 7))
        negativeButton.setOnClickListener(ViewClickDispatcher(this, 0))
        recyclerView.adapter = adapter

        // The observers are registered before getPageDetails runs at the end of onCreate, and each
        // is bound to this activity's lifecycle.
        viewModel.confirmOverlayLD.observe(this, UiEventDispatcher(this, 25))
        viewModel.overlayLD.observe(this, ObserverDispatcher2(this, 25))
        viewModel.confirmAddressToastLD.observe(this, AddressViewObserver(this, 1))
        viewModel.pageListLD.observe(this, LiveDataObserver(this, 29))
        viewModel.bottomSectionLD.observe(this, SwitchingObserver(this, 18))
        viewModel.pageTitleLD.observe(this, TaggedObserver(this, 19))

        viewModel.mServiceable = intent.getStringExtra("serviceable")
        // The key is added only when the extra exists. For example, extra "1" gives
        // {"serviceable":"1"}, and a missing extra gives an empty map, which serializes to "{}".
        val paramsMap = hashMapOf<String, Any?>()
        val serviceable = viewModel.mServiceable ?: null
        serviceable?.let { paramsMap["serviceable"] = it }
        viewModel.requestParams = try {
            JSONObject(paramsMap).toString()
        } catch (e: NullPointerException) {
            "{}".toString()
        }
        // requestParams must be set before this call, since the request is built from it.
        viewModel.getPageDetails()
    }

    /**
     * Only the first grant result is checked, whatever the request code. A grant re-enters the
     * ACTVITY path; a denial shows a toast and closes any open sheet.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onLocationSourceSelected(EditionLocationSource.ACTVITY)
        } else {
            Toast.makeText(this, getString(R.string.permission_location_title), Toast.LENGTH_SHORT).show()
            getKycLocationSheet()?.dismiss()
        }
    }

    override fun showError() {

    }

    /**
     * A null message falls back to the generic error text. Both the sheet's progress and the
     * loading overlay are then turned off.
     */
    override fun showMessage(message: String?) {
        Toast.makeText(this, message
                ?: getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT).show()
        getKycLocationSheet()?.setProgressVisible(false)
        overlay.setItem(EditionTSPHelper.createLoadingOverlayData(false))
    }

    /**
     * Progress goes to the sheet when one is found; with no sheet, the loading overlay is shown
     * instead.
     */
    override fun hideProgress() {
        getKycLocationSheet()?.setProgressVisible(true)
                ?: overlay.setItem(EditionTSPHelper.createLoadingOverlayData(true))
    }

    fun getKycLocationSheet(): BottomSheetKYCLocation? {
        // This returns null when no fragment has this tag or it isn't a BottomSheetKYCLocation.
        // Callers chain with ?., so sheet actions are skipped in that case.
        return supportFragmentManager.findFragmentByTag("kyc_location_bottom_sheet") as? BottomSheetKYCLocation
    }

    override fun onLocationFetched(location: Location?) {
        // No location leaves the stored coordinates and the sheet as they are.
        location ?: return
        // Doubles become strings here, so 12.97 becomes "12.97"; a later location overwrites both
        // values.
        viewModel.mLatitude = location.latitude.toString()
        viewModel.mLongitude = location.longitude.toString()
        getKycLocationSheet()?.dismiss()
    }

    override fun onLocationSourceSelected(locationSource: EditionLocationSource) {
        // SHEET always asks the activation handler directly. ACTVITY also asks directly when the
        // verification listener is active, or when no rationale is due; only a due rationale leads
        // to the sheet.
        when (locationSource) {
            EditionLocationSource.SHEET -> {
                EditionIntentRouter.activationHandler?.requestLocation(this@EditionConfirmAddressActivity, this)
            }
            EditionLocationSource.ACTVITY -> {
                if (EditionDialogHelper.verificationListener?.isActive() == true) {
                    EditionIntentRouter.activationHandler?.requestLocation(this@EditionConfirmAddressActivity, this)
                } else {
                    // A due permission rationale shows the in-app location sheet first
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showLocationSheet()
                    } else {
                        EditionIntentRouter.activationHandler?.requestLocation(this@EditionConfirmAddressActivity, this)
                    }
                }
            }
        }
    }

    fun showLocationSheet() {
        val fragment = getKycLocationSheet()
        // The sheet is added only when none is present or it isn't attached, which prevents
        // stacked duplicates.
        if (fragment == null || !fragment.isAdded) {
            // The title falls back to an empty TextData and the image may be null when no location
            // request model has been set.
            EditionIntentRouter.showKycLocationSheet(supportFragmentManager, EditionKYCLocationConfig(ZTextData.create(13, viewModel.mLocationRequestModel?.titleData
                    ?: TextData("")), ButtonData().apply {
                text = getString(R.string.proceed)
                color = ColorData("white", "500")
                type = "solid"
                size = "medium"
            }, viewModel.mLocationRequestModel?.imageData))
        }
    }

    override fun onRetry() {
        // Only a toast is shown; no new location request is made here.
        Toast.makeText(this, getString(R.string.ordersdk_location_not_found), Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK retries through the ACTVITY path; any other result code
        // falls back to showing the location sheet.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                onLocationSourceSelected(EditionLocationSource.ACTVITY)
            } else {
                showLocationSheet()
            }
        }
    }
}
