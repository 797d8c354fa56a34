/*
 * Shows a KYC options list: onCreateView inflates a layout with a banner, a RecyclerView and an
 * overlay, and onViewCreated ties each view model LiveData stream to one of them. The host context
 * supplies the toolbar and form callbacks in onAttach, and onDetach clears them. A submission
 * result from postResponseLD does one of four things: it forwards refresh-pages data over the
 * EventBus, hands another action to the verification listener, opens a KYC web view, or shows an
 * error overlay whose retry posts the selected option again. One EventBus subscriber is held in
 * eventSubscriber from onViewCreated until onDetach, keyed by the verification listener's event
 * key.
 */
package com.zomato.edition.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.views.genericformbottomsheet.LambdaObserver
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.view.CallbackObserver
import com.zomato.crystal.view.CallbackObserver2
import com.zomato.crystal.view.DispatchObserver
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.interfaces.EditionFormActions
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.error.EditionErrorCodes
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetter
import com.zomato.library.editiontsp.misc.helpers.RadioGroupResetterImpl
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.models.EditionZV2ImageTextSnippetDataType61
import com.zomato.library.editiontsp.misc.viewrenderers.EditionImageTextType61Renderer
import com.zomato.library.editiontsp.misc.viewrenderers.EditionSpaceRenderer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import com.zomato.ui.lib.data.action.RefreshPagesData

class EditionKYCOptionsFragment : BaseFragment(), RadioGroupResetter {

    companion object
    /**
     * Set in onAttach only when the host context implements EditionToolbarView, and reset to null
     * in onDetach.
     */
    var listener: EditionToolbarView? = null
    /**
     * Kept so the same subscriber can be unsubscribed under the same key before re-registering and
     * again on detach.
     */
    private var eventSubscriber: Observer<Event>? = null
    private var bannerText: ZTextView? = null
    /**
     * Assigned in onCreateView, so it is null before the view exists.
     */
    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var formListener: EditionFormActions? =null
    /**
     * clearRadioSelection forwards every call to this helper unchanged.
     */
    private val helper = RadioGroupResetterImpl()

    /**
     * Created on first access; the snippet renderer's click listener is bound to this fragment,
     * and postKYCOptionsData scans this adapter's items for the selected option.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                EditionImageTextType61Renderer(EditionKYCOptionsSnippetClickListener(this)),
                EditionSpaceRenderer())
        )
    }

    /**
     * Created on first access through a factory that gets a new EditionKYCOptionsRepository;
     * ViewModelProvider returns the existing instance for this fragment if there is one, so the
     * repository is only used on first creation.
     */
    val viewModel: EditionKYCOptionsViewModel by lazy {
       ViewModelProvider(this,
           EditionKYCOptionsViewModel.Companion.RepoViewModelFactory(
              EditionKYCOptionsRepository()))
           .get(EditionKYCOptionsViewModel::class.java)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each callback is stored only if the host implements its interface; otherwise the field
        // stays null.
        if(context is EditionFormActions)
        {
            formListener = context
        }

        if (context is EditionToolbarView) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_edition_kyc_form, container, false)

        bannerText = view.findViewById(R.id.tv_kyc_banner)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        overlay = view.findViewById(R.id.overlay_edition_form)

        recyclerView?.adapter = adapter
        // Vertical, non-reversed list.
        recyclerView?.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView?.addItemDecoration(SpacingItemDecoration(EditionKYCOptionsSpacingProvider(this)))
        return view
    }

    override fun onDetach() {
        super.onDetach()
        formListener = null
        listener = null
        // The key is read again from verificationListener here; if the listener or its key is now
        // null, the unsubscribe is skipped.
        eventSubscriber?.let { subscriber ->
            EditionDialogHelper.verificationListener?.getEventKey()?.let { key ->
                EventBus.unsubscribe(key, subscriber)
            }
        }
        // Cleared even when no unsubscribe happened, so onViewCreated starts with no subscriber.
        eventSubscriber = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every observer uses viewLifecycleOwner, so observations end with the view and are not
        // stacked when the view is recreated.
        viewModel.toolbarLD.observe(viewLifecycleOwner, EditionKYCOptionsObserver(this))

        viewModel.timelineProgressStepper.observe(viewLifecycleOwner, ObserverDispatcher2(this,29))

        viewModel.pageListLD.observe(viewLifecycleOwner, AddressViewObserver(this,4))

        viewModel.locationPopupData.observe(viewLifecycleOwner, EditionKYCOptionsLocationRefreshObserver(this))

        // Each overlay value is shown full size on the overlay view found in onCreateView.
        viewModel.overlayLD.observe(viewLifecycleOwner, DispatchObserver({
            EditionTSPHelper.showOverlayFullSize(overlay, it as NitroOverlayData?)
        },9))

        viewModel.postResponseLD.observe(viewLifecycleOwner, LambdaObserver({
            val model = it as? EditionKYCOptionsPostResponseModel
            // Without an attached activity the result is dropped, since every branch below needs
            // it.
            val activity = activity ?: return@LambdaObserver
            model?.let { it ->
                if (it.nextAction != null) {
                    // For "refresh_pages", actionData must be a list; each element that is
                    // RefreshPagesData holding an EditionRefreshPagesModel is posted on the
                    // EventBus under the verification listener's key, and other elements are
                    // skipped.
                    if (it.nextAction.actionType == "refresh_pages") {
                        val pages: List<*>?
                        pages = it.nextAction.actionData as? List<*>
                        pages?.forEach {
                            val data = (it as? RefreshPagesData)?.refreshPageData as? EditionRefreshPagesModel
                            data?.let {
                                EditionDialogHelper.verificationListener?.getEventKey()?.let { key ->
                                    EventBus.post(
                                        EventMessage(
                                            key,
                                            it
                                        )
                                    )
                                }
                            }
                        }
                    }
                    else{
                        // Any other action type is handed to the verification listener along with
                        // the activity.
                        EditionDialogHelper.verificationListener?.performAction(
                            activity,
                            it.nextAction,
                            true
                        )
                    }
                } else if (it.webViewData?.checkoutURL != null) {
                    // The web view opens only when a listen URL is also present; otherwise an
                    // error overlay tagged BROWNIE is shown.
                    if (it.webViewData.listenURL != null){
                        val webViewTitle = it.webViewData.webViewTitle
                        val popupUrl = it.webViewData.popupURL
                        val popupDuration = it.webViewData.popupDuration
                        startActivity(EditionIntentRouter.createKycWebViewIntent(
                            activity,
                            it.webViewData.checkoutURL,
                            it.webViewData.listenURL,
                            webViewTitle,
                            popupUrl,
                            it.webViewData.popupRequestType,
                            popupDuration
                        ))
                    } else{
                        overlay?.setItem(EditionTSPHelper.buildEditionErrorOverlayData(
                            EditionErrorCodes.logErrorCode(EditionErrorCodes.BROWNIE), "") {
                            // The retry resubmits whichever option is currently selected in the
                            // view model.
                            postKYCOptionsData()
                        })
                    }
                } else{
                    // Neither nextAction nor a checkout URL: an error overlay tagged OREO is
                    // shown, with the same retry.
                    overlay?.setItem(EditionTSPHelper.buildEditionErrorOverlayData(
                        EditionErrorCodes.logErrorCode(EditionErrorCodes.OREO), "") {
                        postKYCOptionsData()
                    })
                }
            }
        },19))

        viewModel.locationCaptureLD.observe(viewLifecycleOwner, EditionKYCOptionsFormButtonObserver(this))

        viewModel.bannerModelLD.observe(viewLifecycleOwner, CallbackObserver({ value ->
            val model = value as EditionTitleBGModel?
            if (!isAdded) {
                return@CallbackObserver
            }
            val activity = activity ?: return@CallbackObserver
            if (activity.isDestroyed || activity.isFinishing) {
                return@CallbackObserver
            }
            bannerText?.let {
                // Falls back to transparent when bgColor is null or resolveColorData returns null.
                it.setBackgroundColor(
                    activity.resolveColorData(model?.bgColor)
                        ?: ContextCompat.getColor(activity, R.color.color_transparent)
                )
            }
            bannerText?.let {
                it.bindTextDataWithDefaults(
                    ZTextData.create(13, model?.title)
                )
            }
        }, 8))

        // The toast is shown only for a non-null message while the fragment is added and the
        // activity is alive. Non-string messages are shown through toString.
        viewModel.showToastLD.observe(viewLifecycleOwner, CallbackObserver2({ msg->
            if (msg != null && isAdded){
                val activity = activity?:return@CallbackObserver2
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, msg.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        },9))

        // Drops any earlier subscriber first, so a recreated view does not leave the bus holding
        // two subscribers for this fragment.
        eventSubscriber?.let { subscriber ->
            EditionDialogHelper.verificationListener?.getEventKey()?.let { key ->
                EventBus.unsubscribe(key, subscriber)
            }
        }
        // The subscriber is registered only if the verification listener and its event key exist
        // at this point.
        eventSubscriber = EditionKYCOptionsRefreshPagesObserver(this) as Observer<Event>
        eventSubscriber?.let { subscriber ->
            EditionDialogHelper.verificationListener?.getEventKey()?.let { key ->
                EventBus.subscribe(key, subscriber)
            }
        }

        // Called after every observer above is registered.
        viewModel.getPageDetails()
    }

    /**
     * Submits the option whose non-null id equals viewModel.mSelectedOptionID, passing its
     * shouldCaptureLocation flag (false when null). For example, with item ids "a" and "b" and "b"
     * selected, postKYCOptionsFormData(flag of "b", "b") is called once. If no item matches,
     * nothing is posted.
     */
    private fun postKYCOptionsData() {
        adapter.items.forEach {item->
            if (item is EditionZV2ImageTextSnippetDataType61) {
                if (item.id != null) {
                    if (item.id == viewModel.mSelectedOptionID) {
                        viewModel.postKYCOptionsFormData(item.shouldCaptureLocation ?: false, item.id)
                    }
                }
            }
        }
    }

    override fun clearRadioSelection(action: Int, selectedItemTag: String?, adapter: UniversalAdapter) {
        helper.clearRadioSelection(action, selectedItemTag, adapter)
    }
}
