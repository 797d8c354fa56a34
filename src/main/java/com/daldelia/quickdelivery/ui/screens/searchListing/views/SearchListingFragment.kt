/*
 * Shows the product search results screen: it wires a search bar, a results list and bottom and
 * promotion strips, and routes list actions back into the search view model. When the fragment
 * becomes visible, it seeds the query from the "model" argument, starts the list initializer, and
 * installs LiveData observers. The list initializer gets its request parameters from getPageData,
 * which reads the view model's current query and search type. accept handles the insert_widget,
 * fetch_api and change_page_uri actions. The keyboard is shown on resume, unless a PDP bottom
 * sheet is open, and hidden on pause.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.base.rv.SnippetRendererFactory
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.CustomEvent
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.base.ViewModelProviderFactory
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.ActionItemFilter
import com.daldelia.quickdelivery.base.rv.updater.InsertWidgetUpdater
import com.daldelia.quickdelivery.base.rv.updater.ProductCardVariantUpdater
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.daldelia.quickdelivery.common.deeplink.DeeplinkModelFactory
import com.daldelia.quickdelivery.common.helpers.StripColorCallback
import com.daldelia.quickdelivery.common.helpers.calculateBottomContentHeight
import com.daldelia.quickdelivery.common.helpers.getBottomContentHeightLiveData
import com.daldelia.quickdelivery.common.helpers.handleInformationStripUpdates
import com.daldelia.quickdelivery.databinding.QdFragmentSearchListingBinding
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.searchListing.SearchListingViewModel
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchListingResponse
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.screens.searchListing.utils.SearchListSpacingProvider
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingActivity.SearchListingModel
import com.daldelia.quickdelivery.ui.utils.showCartStrip
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollHelper
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.utils.LifecycleProvider
import java.util.Locale

class SearchListingFragment :
    ViewBindingFragment<QdFragmentSearchListingBinding>(),
    PageDataProvider,
    TopLevelNavigable, ActionItemFilter, StripColorCallback {
    /**
     * Read lazily and only in onFragmentVisible; it is null when the argument is missing or is not
     * a SearchListingModel.
     */
    private val initialQueryParams: SearchListingModel? by lazy {
        arguments?.getSerializable("model") as? SearchListingModel
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * created. Only a RESULT_OK result is used, and only its first recognised phrase; a cancelled
     * result or an empty result list changes nothing. The phrase goes through setSearchedText
     * without the DIRECT type used for the initial query.
     */
    private val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { spokenText ->
                    viewModel.setSearchedText(spokenText)
                }
            }
        }
    /**
     * Lazy because it needs the binding and the activity; it is first created by init() in
     * onFragmentVisible. The fragment is passed in as the PageDataProvider, so the initializer
     * requests pages with getPageData.
     */
    private val baseRvView: BaseRecyclerViewInitializerImpl<SearchListingResponse> by lazy {
        BaseRecyclerViewInitializerImpl(
            getBinding().rvSlp,
            this,
            viewModel,
            SnippetRendererFactory.buildDefaultRenderers(viewModel),
            requireActivity(),
            ::getSpacingConfigProvider,
            getBinding().loadingErrorOverlay,
        )
    }
    /**
     * Interactions are tagged with the SLP source.
     */
    val snippetInteractionProvider =
        object : CalvizoSnippetInteractionProvider(CalvizoInteractionSources.SLP) {

            override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData) {
                super.onTypeBaseProductCardNotifyMeClicked(data)
                // A product id that is not numeric becomes null before it reaches
                // sendNotifyMeRequest.
                variantViewModel.sendNotifyMeRequest(data?.identificationData?.id?.toLongOrNull())
            }

            // The empty body replaces the base handling, so radio button clicks have no effect on
            // this screen.
            override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
            }
        }
    /**
     * Scoped to the activity rather than this fragment, so every caller in the same activity that
     * asks for VariantViewModel gets this one instance, and its state outlives this fragment.
     */
    private val variantViewModel: VariantViewModel by lazy {
        val factory = VariantViewModelFactory()
        ViewModelProvider(
            this@SearchListingFragment.requireActivity(),
            ViewModelProviderFactory(VariantViewModel::class.java, factory)
        )[VariantViewModel::class.java]
    }

    /**
     * Renames the JVM getter so this property does not clash with the getViewModel() override
     * below, which returns the same object typed as BaseViewModel.
     */
    @get:JvmName("getSearchListingViewModel")
    val viewModel: SearchListingViewModel by lazy {
        val factory = SearchListingViewModelFactory(this@SearchListingFragment)
        ViewModelProvider(
            this@SearchListingFragment,
            ViewModelProviderFactory(SearchListingViewModel::class.java, factory)
        )[SearchListingViewModel::class.java]
    }

    /**
     * Null when the fragment has no context at the time of first access; callers use it with ?.
     */
    val inputMethodManager by lazy {
        context?.getSystemService(
            Context.INPUT_METHOD_SERVICE,
        ) as InputMethodManager?
    }

    /**
     * Passed to InsertWidgetUpdater in accept so it can scroll the list to a position it chooses.
     */
    private val scrollToPositionListener = object : InsertWidgetUpdater.ScrollToPositionListener {
        override fun scrollToPosition(position: Int) {
            getBinding().rvSlp.layoutManager?.scrollToPosition(position)
        }
    }

    /**
     * Colour changes that arrive while the fragment is not attached and resumed are dropped, not
     * queued. The incoming value is a colour resource resolved through ResourceHelper.getColor.
     */
    override fun onBackgroundColorChanged(color: Int) {
        if (isAttachedAndResumed()) {
            getBinding().bottomStrip.root.apply {
                setBackgroundColor(ResourceHelper.getColor(color))
            }
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
        ScreenVisitTrackMode.AUTO

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) -> QdFragmentSearchListingBinding {
        return QdFragmentSearchListingBinding::inflate
    }

    override fun getPageName(): String = ScreenEventName.Search.event

    /**
     * Rebuilt on every call from the current searchQuery, so analytics always carry the latest
     * query.
     */
    override fun getAttributes(): HashMap<String, Any> {
        return HashMap<String, Any>(ProductAnalyticsMaps.getSearchAnalytics(viewModel.searchQuery))
    }

    override fun createSpacingConfig(universalAdapter: UniversalAdapter): SpacingHelper {
        return SearchListSpacingProvider(universalAdapter)
    }

    /**
     * Always describes the first page: start 0 and size 10. search_type and q are added only when
     * their LiveData hold a value; an empty string is still sent as q. For example, a query of
     * "milk" gives start=0, size=10, search_type=<type>, q=milk.
     */
    override fun getPageData(): ApiParams {
        val params = mutableMapOf(
            "start" to "0",
            "size" to "10",
        )
        viewModel.searchType.value?.let {
            params["search_type"] = it.type.toString()
        }

        viewModel.queryString.value?.let {
            params["q"] = it
        }
        return ApiParams(null, params)
    }

    override fun onFragmentVisible() {
        // The query is set as a DIRECT search before baseRvView.init(), so getPageData can already
        // see it if init requests the first page.
        with(initialQueryParams) {
            this?.let {
                it.query?.let { query -> viewModel.setSearchedText(query, SearchType.DIRECT) }
            }
        }
        baseRvView.init()
        (getBinding().qdSearchBar.binding.secondView as VSearchBar).setHintAnimationEnabled(false)
        getBinding().qdSearchBar.setParentContainerMargin(
            LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_mini,
                marginEnd = R.dimen.sushi_spacing_mini
            )
        )
        getBinding().bottomStrip.showCartStrip(
            this@SearchListingFragment,
            null,
            viewModel.universalListUpdateEvent
        )
        getBinding().qdSearchBar
            .setupLeftIcon(IconData(ResourceHelper.getString(R.string.qd_search_back_icon)))
        // Gives the back icon the theme's selectable (ripple) background
        val leftIcon = getBinding().qdSearchBar.findViewById<View>(R.id.leftIcon)
        // resolveAttribute with resolveRefs=true leaves the resolved drawable id in resourceId,
        // which becomes the icon's background.
        val outValue = TypedValue()
        leftIcon.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        leftIcon.setBackgroundResource(outValue.resourceId)
        getBinding().qdSearchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // The mic is enabled only when the host app type is CALVIZO.
        if (HostAppState.getHostAppType() == HostAppType.CALVIZO) {
            // The click starts the platform speech recogniser; its result returns through
            // speechLauncher.
            getBinding().qdSearchBar.setEnableMic(true)
            getBinding().qdSearchBar.setMic {
                try {
                    // The intent asks for free-form speech in the device locale, sent as a
                    // language tag such as "en-US".
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM,
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    intent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT,
                        ResourceHelper.getString(R.string.qd_speak_now),
                    )
                    speechLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        ResourceHelper.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT,
                    ).show()
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        ResourceHelper.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                // The event is tracked after the launch attempt, so it fires even when the launch
                // fails. A tracking failure is logged through the analytics delegate and not
                // rethrown.
                val eventProperties = hashMapOf<String, Any>("event_name" to "Voice Search Clicked")
                try {
                    eventProperties["event_name"]?.let { eventName ->
                        AnalyticsManager.track(CustomEvent(eventName as String, eventProperties))
                    }
                } catch (e: Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }
            }
        }
        getBinding().qdSearchBar.setHorizontalPadding(R.dimen.dimen_0)
        // The hint is applied only when the host search config provides one; otherwise the bar
        // keeps its default hint.
        HostAppState.searchConfig.searchBar?.hint?.let { hint ->
            getBinding().qdSearchBar.setHint(hint)
        }
        getBinding().qdSearchBar.setOnTextChangeListener(SearchBarListener(this))
        getBinding().rvSlp.itemAnimator = SearchListingAnimator()
        getBinding().rvSlp.addOnScrollListener(ElevationScrollListener(this))
        getBinding().rvSlp.addOnItemTouchListener(KeyboardHideTouchListener(this))
        getBinding().promotionStrip.handleInformationStripUpdates(this, null)
        // Pushes view-model text into the bar only when it is non-empty and differs from the text
        // already shown. This avoids rewriting the bar in response to its own edits, which would
        // reset the cursor. The cursor is moved to the end of the new text.
        viewModel.queryString.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty() && it != getBinding().qdSearchBar.getText()) {
                getBinding().qdSearchBar.setText(it)
                getBinding().qdSearchBar.setSelection(it.length)
            }
        }
        viewModel.loadingErrorOverlayDataType.observe(viewLifecycleOwner) {
            // The list is cleared only for a default-type loading state; loading states for other
            // request types keep the current items on screen.
            if (it.state == LoadingErrorState.LOADING && it.apiRequestType == ApiRequestType.DEFAULT) {
                baseRvView.adapter.clearItems()
            }
        }

        variantViewModel.notifyMeLiveData.observe(viewLifecycleOwner) {
            viewModel.updateSelectedVariant(it)
        }

        // On ERROR, a ProductCardVariantUpdater built from the response's productId is posted to
        // the list, and the server message is shown, or a generic error if the message is empty.
        // Every other state shows the server message or the notify-me text.
        variantViewModel.notifyMeResponseLiveData.observe(viewLifecycleOwner) { response ->
            if (response.state == LoadingErrorState.ERROR) {
                viewModel.universalListUpdateEvent.postValue(
                    ProductCardVariantUpdater(
                        VariantChangeModel(
                            response.data?.productId?.toInt(),
                            response.data?.productId?.toInt(),
                        )
                    )
                )
                context?.let { context ->
                    val message = response.message
                    showToast(
                        0,
                        if (message.isNullOrEmpty()) {
                            ResourceHelper.getString(R.string.something_went_wrong)
                        } else {
                            message
                        },
                        context,
                    )
                }
            } else {
                context?.let { context ->
                    val message = response.message
                    showToast(
                        0,
                        if (message.isNullOrEmpty()) {
                            ResourceHelper.getString(R.string.qd_notify_me_toast_text)
                        } else {
                            message
                        },
                        context,
                    )
                }
            }
        }

        // Actions from a backend action call are run against the host activity, which may be null.
        viewModel.fetchApiLiveData.observe(viewLifecycleOwner) {
            it?.actions?.let { data ->
                ActionManager.performActions(
                    activity,
                    data,
                )
            }
        }
        // Pads the bottom of the list by the computed bottom-content height so the last items can
        // scroll clear of it.
        getBottomContentHeightLiveData(activity as? LifecycleProvider)
            .observe(viewLifecycleOwner) {
                val bottomMargin = calculateBottomContentHeight(it)
                getBinding().rvSlp.setPadding(0, 0, 0, bottomMargin)
            }
    }

    override fun getScreenType(): ScreenType {
        return ScreenType.Search
    }

    /**
     * Returns true when the action is consumed here. insert_widget is always consumed, and so is
     * fetch_api, even when its data has the wrong type. change_page_uri is consumed only when its
     * URI parses to a SearchListingModel. Every other type returns false.
     */
    override fun accept(data: ActionItemData?): Boolean {
        val actionType = data?.actionType ?: return false
        return when (actionType) {
            "insert_widget" -> {
                val adapter = baseRvView.adapter
                // The updater changes the adapter directly and may scroll the list through
                // scrollToPositionListener.
                InsertWidgetUpdater(
                    data,
                    scrollToPositionListener,
                ).update(adapter)
                true
            }

            "fetch_api" -> {
                val actionData = data.actionData as? QdFetchApiActionData
                actionData?.let { viewModel.callBackendActionApi(it) }
                true
            }

            "change_page_uri" -> {
                val actionData = data.actionData as? ChangePageUriActionData
                val deeplinkActionModel = actionData?.let {
                    // A missing URI is parsed as an empty string, not skipped.
                    DeeplinkModelFactory.parseDeeplinkModel(it.uri ?: "", null)
                }
                if (deeplinkActionModel is SearchListingModel) {
                    var query = deeplinkActionModel.query
                    // An empty query becomes null, so a parsed model without a query is still
                    // consumed but starts no search.
                    query = if (query.isNullOrEmpty()) null else query
                    query?.let {
                        // The old text is cleared before the new query is set.
                        viewModel.clearText()
                        viewModel.setSearchedText(it)
                    }
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Scrolls to the top only while attached and resumed. Returns false otherwise, so the caller
     * knows nothing was done.
     */
    override fun goToTopLevel(): Boolean {
        return if (isAttachedAndResumed()) {
            RvScrollHelper.handleGoToTopLevel(getBinding().rvSlp, baseRvView.adapter)
            true
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard and clears focus from whichever view in the activity holds focus, not
        // only the search bar.
        activity?.currentFocus?.let {
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
            it.clearFocus()
        }
        // The strip listener is cleared on pause, so strip events stop reaching this fragment
        // until it is set again.
        getBinding().promotionStrip.informationStrip.listener = null
    }

    override fun onResume() {
        super.onResume()
        // Forces the keyboard open and focuses the search bar unless a PDPBottomSheetFragment is
        // among the activity's fragments. If the context is not a FragmentActivity, the check
        // yields null, which is not true, so the keyboard is still shown.
        if ((context as? FragmentActivity)?.supportFragmentManager?.fragments?.any { it is PDPBottomSheetFragment } != true) {
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            getBinding().qdSearchBar.setEditTextFocus(true)
        }
    }

    companion object {}
}
