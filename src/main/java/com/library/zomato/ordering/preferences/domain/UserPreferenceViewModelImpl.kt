/*
 * Backs a sheet of preference options. It maps the repo's preference response into overlay state,
 * and on success fills the header, snippet list and bottom-button LiveData. Radio snippets are
 * kept to a single selection, and the selected options are submitted through
 * UserPreferenceSaveHelper. Every save outcome dismisses the sheet through handleDismiss, which
 * records a dismissal only once. savePreference relies on a successful fetch having already filled
 * bottomButtonLD and the snippets, since the button data and tap tracking come from there.
 */
package com.library.zomato.ordering.preferences.domain

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.HeaderData
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.preferences.data.UserPrefButtonContainerUiData
import com.library.zomato.ordering.preferences.data.UserPreferenceOptionsData
import com.library.zomato.ordering.preferences.data.UserPreferencePageData
import com.library.zomato.ordering.preferences.data.UserPreferenceRepo
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButton3ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import java.lang.ref.WeakReference
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ViewBuilderUtils

/**
 * Snippet interaction calls go to snippetInteractionProvider by delegation, and
 * onPlaybackStateChanged is also forwarded to it explicitly below.
 */
class UserPreferenceViewModelImpl(
    val repo: UserPreferenceRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(), UserPreferenceViewModel, BaseSnippetInteractionProvider by snippetInteractionProvider {

    private val tracker by lazy {
        UserPreferenceViewModelImplTracker()
    }

    override val dismissSheet: SingleEventLiveData<Boolean> = SingleEventLiveData()
    override val headerDataLD: MutableLiveData<HeaderData> = MutableLiveData()
    override val preferenceSnippetDataLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    override val payloadsLD: MutableLiveData<List<DineRvChange>> = MutableLiveData()
    override val bottomButtonLD: MutableLiveData<UserPrefButtonContainerUiData> = MutableLiveData()

    /**
     * Stays null until a SUCCESS response is mapped. It is the object tracked on impression and on
     * dismissal.
     */
    internal var currentPageData: UserPreferencePageData? = null
    /**
     * Set by the first handleDismiss call and never reset, so at most one dismissal is tracked for
     * this view model.
     */
    private var dismissTracked: Boolean = false

    override var overlayLD: LiveData<NitroOverlayData> =
        mediateLiveData(repo.preferenceOptionsResponseLD) { it.toOverlayData() }

    override fun fetchPreferenceOptions() {
        repo.fetchPreferences(null)
    }

    /**
     * The first reason wins. If the host calls handleDismiss("back") before a save callback fires,
     * the later "submit" is dropped. A null reason is tracked as an empty string.
     */
    override fun handleDismiss(reason: String?) {
        if (dismissTracked.not()) {
            dismissTracked = true
            UIKitDataTrackerProviderImpl.trackAll(
                currentPageData,
                tracker.value,
                mapOf("var2" to (reason ?: "")),
                null,
                null
            )
        }
    }

    /**
     * Enables the button, then clears every other radio snippet. With a list of [header, radioA,
     * radioB, radioC], selecting radioB marks A and C unselected and emits CheckedPayload(false)
     * at positions 1 and 3. Items are compared with !=, and a null data deselects all radios.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        bottomButtonLD.postValue(bottomButtonLD.value?.copy(isEnabled = true))
        val payloads = preferenceSnippetDataLD.value?.mapIndexedNotNull { pos, item ->
            if (item is ZRadioButton3Data && item != data) {
                item.isSelected = false
                DineRvChange.PayloadChanged(pos, RadioButton3ViewRenderer.CheckedPayload(false))
            } else null
        } ?: emptyList()
        payloadsLD.postValue(payloads)
    }

    /**
     * Returns the requested state itself, so a request to select gets true and a request to
     * deselect gets false.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean {
        return isSelected
    }

    override fun savePreference(
        apiCallActionData: ApiCallActionData,
        snippets: List<UniversalRvData>?
    ) {
        // Shows the button loader before any body is built or request is launched.
        bottomButtonLD.postValue(bottomButtonLD.value?.copy(showLoader = true))
        // This refers to the callback field, not the local of the same name. The helper holds that
        // callback only weakly, so the callback stays reachable only while this view model holds
        // it.
        val sendPreferenceHelperCallback = WeakReference<UserPreferenceSaveHelper.SaveCallback>(this.sendPreferenceHelperCallback)
        val preferencesHelper = UserPreferenceSaveHelper(sendPreferenceHelperCallback)

        // Collects the post bodies of all selected options; the last selected option is used for tracking
        val body = HashMap<String, Any>()
        val preferences = ArrayList<Any?>()
        var selectedSnippet: ZRadioButton3Data? = null
        // Each selected radio's postBody JSON is parsed into a map. If two were selected,
        // preferences holds two maps and selectedSnippet is the later one. A null snippets list
        // sends an empty preferences list.
        snippets?.forEach {
            if (it is ZRadioButton3Data && it.isSelected) {
                preferences.add(
                    ZomatoNetworkHelper.getGson().fromJson(it.postBody, HashMap<String, Any>().javaClass)
                )
                selectedSnippet = it
            }
        }
        body["preferences"] = preferences

        // The coroutine runs on viewModelScope, so it is cancelled when the view model is cleared.
        // Its exception handler is built around the same helper.
        viewModelScope.launch(PreferenceExceptionHandler(preferencesHelper)) {
            preferencesHelper.savePreferences(apiCallActionData, body)
        }

        // The tap is tracked right after the launch, before the save finishes. var3 is the
        // selected id, or empty when nothing was selected.
        UIKitDataTrackerProviderImpl.trackAll(
            bottomButtonLD.value?.buttonData,
            "tap",
            mapOf("var3" to (selectedSnippet?.id ?: "")),
            null,
            null
        )

        // Merges the request body into the shared extra params, creating the map when absent. An
        // existing "preferences" key is overwritten.
        AppContextualParamsHelper.extraParams = (AppContextualParamsHelper.extraParams
            ?: HashMap()).apply { putAll(body) }
        SharedPrefs.putBoolean("show_menu_veg_filter_tour", true)
    }

    /**
     * All three outcomes dismiss the sheet and track the dismissal with reason "submit".
     */
    private val sendPreferenceHelperCallback = object : UserPreferenceSaveHelper.SaveCallback {

        override fun onFailed() {
            dismissSheet.postValue(true)
            handleDismiss("submit")
        }

        override suspend fun onRetryWait() {
            dismissSheet.postValue(true)
            handleDismiss("submit")
            // Setting LiveData.value must happen on the main thread. This suspend callback
            // switches there before hiding the loader.
            withContext(Dispatchers.Main) {
                bottomButtonLD.value = bottomButtonLD.value?.copy(showLoader = false)
            }
        }

        override fun onSaved() {
            dismissSheet.postValue(true)
            handleDismiss("submit")
        }
    }

    /**
     * LOADING becomes a loader overlay. ERROR becomes a no-content view whose type depends on
     * connectivity and whose refresh refetches. SUCCESS fills the page LiveData and returns an
     * overlay with overlayType 0.
     */
    private fun Resource<*>.toOverlayData(): NitroOverlayData {
        return when (status) {
            Resource.Status.LOADING -> ViewBuilderUtils.createOverlayData(2)
            Resource.Status.ERROR -> NitroOverlayData().apply {
                ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
                ncvRefreshClickListener = RefreshClickListener { retryFetchPreferences() }
                sizeType = 1
                overlayType = 1
            }
            Resource.Status.SUCCESS -> {
                val data = data as UserPreferenceOptionsData.Container?
                currentPageData = data?.response?.pages?.let { pages -> getItemAt(0, pages) }
                UIKitDataTrackerProviderImpl.trackAll(currentPageData, "impression", null, null, null)
                headerDataLD.postValue(currentPageData?.header)
                val snippets = ArrayList<UniversalRvData>()
                snippets.addAll(SearchSnippetCurator.curateSnippets(currentPageData?.results))
                // For type-38 image snippets, imageData is rebuilt from its url alone at size_82
                // by size_82. A snippet with no url ends up with null imageData.
                for (item in snippets) {
                    (item as? V2ImageTextSnippetDataType38)?.let { snippet ->
                        snippet.imageData =
                            snippet.imageData?.url?.let { url ->
                                val height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_82)
                                val width = ResourceHelper.getDimensionPixelOffset(R.dimen.size_82)
                                ImageData(url, height = height, width = width)
                            }
                    }
                }
                // Uses setValue, unlike the postValue calls around it, so the list is in place
                // synchronously.
                preferenceSnippetDataLD.value = snippets
                // The button starts enabled = false with no loader, until a radio selection
                // enables it.
                bottomButtonLD.postValue(
                    UserPrefButtonContainerUiData(currentPageData?.bottomButtons?.firstOrNull(), false, false)
                )
                NitroOverlayData().apply {
                    overlayType = 0
                }
            }
        }
    }

    /**
     * Refetches with the same null argument as fetchPreferenceOptions.
     */
    private fun retryFetchPreferences() {
        repo.fetchPreferences(null)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView,
        type: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        index: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage,
            playerView,
            type,
            player,
            mediaSource,
            index
        )
    }

    /**
     * Builds the view model from the given repo and provider. Whatever class is requested, it
     * returns a UserPreferenceViewModelImpl, unchecked.
     */
    class ViewModelFactory(
        private val repo: UserPreferenceRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserPreferenceViewModelImpl(repo, snippetInteractionProvider) as T
        }
    }
}
