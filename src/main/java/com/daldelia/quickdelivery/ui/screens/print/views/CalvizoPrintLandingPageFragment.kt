/*
 * Shows the print landing page: a recycler list driven by the landing view model, plus a flow that
 * takes a file shared in from another app, checks its type and size, and uploads it. When the view
 * model reports the page available, the ACTION_SEND stream Uri is checked and posted to
 * fileUriObserver. That observer opens the upload dialog and calls uploadFile, and the result
 * arriving on uploadedFile closes the dialog, logs an event and swaps in the preview fragment with
 * the print id and secret key. Error signals from the overlay state or isUploadError dismiss the
 * dialog or replace it. uploadDialogFragment always points at the most recently shown dialog.
 */
package com.daldelia.quickdelivery.ui.screens.print.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.ui.popup.UploadProgressDialogData
import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.base.action.popup.UploadDialogFragment
import com.daldelia.quickdelivery.common.ClickActionsListener
import com.daldelia.quickdelivery.common.bindClickListeners
import com.daldelia.quickdelivery.databinding.QdFragmentPrintLandingPageBinding
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.PrintFileTypes
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.repositories.PrintLandingRepository
import com.daldelia.quickdelivery.ui.screens.print.repositories.UriRequestBody
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintLandingPageViewModel
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.util.Locale

class CalvizoPrintLandingPageFragment : ViewBindingFragment<QdFragmentPrintLandingPageBinding>() {

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Built lazily on its first use in onFragmentVisible, so the binding and view model must
     * already exist by then. It wires the page's recycler view and loading overlay to the view
     * model, using the default snippet renderers.
     */
    private val baseRvView:
            BaseRecyclerViewInitializerImpl<PrintActivityResponse> by lazy {
        BaseRecyclerViewInitializerImpl(
            recyclerView = binding.printLandingPageRv,
            lifecycleOwner = this@CalvizoPrintLandingPageFragment,
            viewModel = landingPageViewModel,
            verticalRenders = SnippetRendererFactory.buildDefaultRenderers(landingPageViewModel),
            activity = requireActivity(),
            loadingErrorOverlay = binding.loadingErrorOverlay
        )
    }

    val calvizoLandingPageRepository: PrintLandingRepository by lazy{
        PrintLandingRepository()
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so repeated reads return the same
     * instance for this owner. The factory is handed the fragment itself.
     */
    val landingPageViewModel:
            CalvizoPrintLandingPageViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = ViewModelProviderFactory(
                CalvizoPrintLandingPageViewModel::class.java,
                LandingPageViewModelFactory(this)
            )
        ).get(CalvizoPrintLandingPageViewModel::class.java)
    }

    /**
     * The toolbar's primary action closes the hosting activity. The secondary action does nothing.
     */
    private val searchToolbarListener : ClickActionsListener = object : ClickActionsListener {
        override fun onPrimaryClick() {
            activity?.finish()
        }

        override fun onSecondaryClick() {}
    }

    /**
     * Set by showUploadDialog to the newest dialog and stays null until one is shown. Observers
     * below dismiss it when an upload finishes or fails.
     */
    var uploadDialogFragment: UploadDialogFragment? = null

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.AUTO

    /**
     * Inflates without attaching first and then adds the view to the parent when asked, so the
     * binding gets the inflated root in both cases. All three child views are required, and a
     * missing one throws with its resource name.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentPrintLandingPageBinding =
         { inflater, parent, attachToParent ->
            val layout = inflater.inflate(R.layout.qd_fragment_print_landing_page, parent, false)
            if (attachToParent) {
                // Reaching here with attachToParent true and a null parent throws.
                parent!!.addView(layout)
            }
            val search = ViewFinder.findChildViewById<View>(R.id.include_toolbar_search, layout)?.let {
                IncludeToolbarSearchBinding.bind(it)
            }
            val loadingErrorOverlay = ViewFinder.findChildViewById(R.id.loading_error_overlay, layout) as LoadingErrorOverlay?
            val recyclerView = ViewFinder.findChildViewById(R.id.print_landing_page_rv, layout) as RecyclerView?

            if (search == null) {
                val missingResId = R.id.include_toolbar_search
                throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(missingResId)}")
            }
            if (loadingErrorOverlay == null) {
                val missingResId = R.id.loading_error_overlay
                throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(missingResId)}")
            }
            if (recyclerView == null) {
                val missingResId = R.id.print_landing_page_rv
                throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(missingResId)}")
            }

            QdFragmentPrintLandingPageBinding(layout as ConstraintLayout, search, loadingErrorOverlay, recyclerView)
        }
    override fun getPageName(): String =
         ScreenEventName.Widgetized.event

    /**
     * Setup runs on every visit. The hasObservers checks stop uploadedFile and fileUriObserver
     * from gaining a second observer on later visits, but the remaining observe calls have no such
     * check.
     */
    override fun onFragmentVisible() {

        baseRvView.init()

        binding.includeToolbarSearch.bindClickListeners(
            searchToolbarListener
        )
        // Captured once per call, and the share observer below reads this value rather than
        // fetching the intent again.
        val intent = (activity)?.intent

        // A file shared into the app via ACTION_SEND is validated and uploaded once
        landingPageViewModel.isNonAvailable.observe(this, Observer { isNonAvailable ->
            if (isNonAvailable == false) {
                if (intent?.action == Intent.ACTION_SEND) {
                    (activity as? CalvizoPrintActivity)?.let {
                        // isPreviewShown keeps the same shared file from being handled twice when
                        // this value is delivered again. It is set to true right before the Uri is
                        // posted.
                        if (it.isPreviewShown == false) {
                            (intent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let { uri ->
                                val extension =
                                    MimeTypeMap.getSingleton()
                                        .getExtensionFromMimeType(activity?.contentResolver?.getType(uri))
                                // The extension comes from the MIME type the content resolver
                                // reports for the Uri. It must be listed in
                                // PrintFileTypes.allowedExtensions, otherwise the invalid-file
                                // dialog is shown.
                                if (extension in PrintFileTypes.allowedExtensions) {
                                    // The descriptor is opened read-only only to read its size,
                                    // and use closes it afterwards. If the resolver or the
                                    // descriptor is null, the elvis branch shows the general
                                    // error.
                                    activity?.contentResolver?.openFileDescriptor(uri, "r")?.use {
                                        // statSize is in bytes, so a 12,000,000-byte file gets the
                                        // too-large dialog and a 9,500,000-byte file goes ahead.
                                        if (it.statSize > 10_000_000) { // 10 MB
                                            showUploadDialog(
                                                R.drawable.qd_ic_uploading_error,
                                                true,
                                                ResourceHelper.getString(R.string.file_size_too_large_title),
                                                ResourceHelper.getString(R.string.file_size_too_large_subtitle),
                                            )
                                        } else {
                                            (activity as? CalvizoPrintActivity)?.isPreviewShown = true
                                            // Recomputed the same way as extension. The view model
                                            // keeps it for later steps.
                                            landingPageViewModel.fileType =
                                                MimeTypeMap.getSingleton()
                                                    .getExtensionFromMimeType(activity?.contentResolver?.getType(uri))
                                            // postValue delivers the Uri on the main thread to the
                                            // fileUriObserver observer, which starts the upload.
                                            landingPageViewModel.fileUriObserver.postValue(uri)
                                        }
                                    } ?: run {
                                        showUploadDialog(
                                            R.drawable.qd_ic_uploading_error,
                                            true,
                                            ResourceHelper.getString(R.string.general_error_title),
                                            ResourceHelper.getString(R.string.general_error_subtitle),
                                        )
                                    }
                                } else {
                                    // The subtitle places the uppercased extension between two
                                    // strings, so "docx" appears as "DOCX".
                                    showUploadDialog(
                                        R.drawable.qd_ic_uploading_error,
                                        true,
                                        ResourceHelper.getString(R.string.invalid_file_title),
                                        ResourceHelper.getString(R.string.invalid_file_subtitle_beginning) +
                                            extension?.uppercase(Locale.getDefault()) +
                                            ResourceHelper.getString(R.string.invalid_file_subtitle_end)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })

        // Runs when the upload result arrives. It closes the progress dialog first, then builds
        // the arguments for the preview fragment.
        if (!landingPageViewModel.uploadedFile.hasObservers()) landingPageViewModel.uploadedFile.observe(this, Observer {
            uploadDialogFragment?.dismiss()
            val bundle = Bundle()
            // Each key is added only when its value is non-null, and the id is narrowed with
            // toInt.
            it?.id?.let {
                bundle.putInt("print_id", it.toInt())
            }
            it?.secretKey?.let {
                bundle.putString("secret_key", it)
            }
            // The map doubles as the event's properties and the source of its name.
            val eventMap = hashMapOf<String, Any?>(
                "event_name" to AnalyticsEvent.UploadFileClicked,
                "loading_status" to it?.status
            )
            try {
                // The name is cast to String inside the try, so a failed cast or a tracking
                // failure is only logged and navigation to the preview still happens.
                eventMap["event_name"]?.let { eventName ->
                    AnalyticsManager.track(ErrorEvent(eventName as String, eventMap))
                }
            } catch (e: Exception) {
                CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
            }
            (activity as? CalvizoPrintActivity)?.replaceFragment(
                CalvizoPrintPreviewFragment(),
                bundle,
                true
            )
        })

        // Shows the upload dialog before starting the upload, so the dialog is already open by the
        // time uploadedFile or isUploadError fires.
        if (!landingPageViewModel.fileUriObserver.hasObservers()) landingPageViewModel.fileUriObserver.observe(this, Observer { uri ->
            showUploadDialog(
                R.drawable.qd_ic_uploading,
                false,
                ResourceHelper.getString(R.string.upload_dialog_title),
                ResourceHelper.getString(R.string.upload_dialog_subtitle),
            )
            // The request body streams the content straight from the resolver for the given Uri.
            landingPageViewModel.uploadFile(
                UriRequestBody(
                    requireActivity().contentResolver,
                    uri
                )
            )
        })

        // An error state from the overlay closes the upload dialog, but only while it is visible.
        landingPageViewModel.loadingErrorOverlayDataType.observe(this, Observer { response ->
            if (response.state == LoadingErrorState.ERROR) {
                if (uploadDialogFragment?.isVisible == true) {
                    uploadDialogFragment?.dismiss()
                }
            }
        })

        // Replaces the progress dialog with the general error dialog.
        landingPageViewModel.isUploadError.observe(this, Observer { error ->
            if (error == true) {
                uploadDialogFragment?.dismiss()

                showUploadDialog(
                    R.drawable.qd_ic_uploading_error,
                    true,
                    ResourceHelper.getString(R.string.general_error_title),
                    ResourceHelper.getString(R.string.general_error_subtitle),
                )
                // Resetting to false keeps a later delivery of the value from showing the error
                // again. The false that comes back is ignored by the check above.
                landingPageViewModel.isUploadError.postValue(false)
            }
        })
    }

    /**
     * Returns no view model to the base class. The page's view model is held in
     * landingPageViewModel instead.
     */
    override fun getViewModel(): BaseViewModel? = null
    override fun getAttributes(): HashMap<String, Any>? = null
    override fun getScreenType(): ScreenType =
        ScreenType.PrintLanding

    /**
     * Builds UploadProgressDialogData, wraps it in CalvizoGenericDialogData and reads it back out
     * of extras to build BottomShowcaseData. It then shows a new UploadDialogFragment and stores
     * it in uploadDialogFragment. image_id becomes the dialog's drawable resource.
     */
    fun showUploadDialog(
        image_id: Int,
        isBlocker: Boolean,
        title: String?,
        subtitle: String,
    ) {
        val imageUrl =
            "https://image.similarpng.com/very-thumbnail/2021/06/Green-check-mark-icon-on-transparent-background-PNG.png"
        val imageObject = UploadProgressDialogData.UploadProgessImageObject(imageUrl)
        val titleObject = UploadProgressDialogData.UploadProgessTextObject(title)
        val subtitleObject = UploadProgressDialogData.UploadProgessTextObject(subtitle)

        // The negation of isBlocker is passed here. Further down, BottomShowcaseData takes
        // uploadProgressData.isBlocker, and the dialog's cancelable flag is the negation of that.
        val uploadData = UploadProgressDialogData(
            imageObject,
            titleObject,
            subtitleObject,
            null,
            null,
            !isBlocker,
            image_id
        )

        val dialogData = CalvizoGenericDialogData(null, null, uploadData)
        // If extras is not UploadProgressDialogData, this is null, so both texts become empty,
        // isBlocker falls back to false and there is no drawable.
        val uploadProgressData = dialogData.extras as? UploadProgressDialogData

        val zTextVerticalCenter = uploadProgressData?.title?.textAlign

        // The text alignment is carried over from the text object built above.
        val ZTextZStyleTitle = ZTextData.Companion.create(
            type = 44,
            text = uploadProgressData?.title?.text ?: "",
            textAlignment = zTextVerticalCenter
        )

        val zTextVerticalCenter1 = uploadProgressData?.subtitle?.textAlign

        val ZTextZStyleSubtitle = ZTextData.Companion.create(
            type = 12,
            text = uploadProgressData?.subtitle?.text ?: "",
            textAlignment = zTextVerticalCenter1
        )

        // progress is set only when the data carries a progress bar value, which is converted to
        // Int.
        val bottomShowCaseData = BottomShowcaseData(
            ZTextZStyleTitle,
            ZTextZStyleSubtitle,
            null,
            null,
            emptyList(),
            emptyList(),
            Gravity.CENTER,
            "horizontal",
            uploadProgressData?.isBlocker ?: false,
            closeIconVisibility = 8,
            drawableResource = uploadProgressData?.drawableResource,
            progress = uploadProgressData?.progressBar?.progress?.let { ProgressBarData(it.toInt(), null, null) },
        )

        // The arguments are set before show so the dialog can read bottom_show_case_data when it
        // is created. It is added to the parent fragment manager under the tag "upload_dialog".
        uploadDialogFragment = UploadDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("bottom_show_case_data", bottomShowCaseData)
            }
            show(this@CalvizoPrintLandingPageFragment.parentFragmentManager, "upload_dialog")
            isCancelable = bottomShowCaseData.isBlocker.not()
        }
    }
}
