/*
 * Builds the auto-suggest blank state from stateProviderData, which loadBlankState reads on each
 * call and treats as the default case when it is null. A type is chosen from the right icon
 * carrying OpenSearchClickActionData. The view model then fetches from the repository, curates
 * that icon's defaultItems locally, or only signals noActionResult. Fetched responses come back
 * through BlankStateResponseHandler into handleBlankStateResponse, which publishes curated
 * snippets to blankStateResult and any tab snippet to tabSnippetResult.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.AutoCompleteAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.FilterViewModel
import com.library.zomato.ordering.searchv14.source.SearchDataSource
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel.AUTO_SUGGESTION_BLANK_STATE_TYPE
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import kotlin.reflect.KClass

class AutoSuggestBlankStateViewModel(
    internal val repository: SearchDataSource,
    private val viewModelConfig: AutoSuggestViewModel.AutoSuggestCallbacks? = null
) : FilterViewModel() {

    /* STATE PROVIDER DATA USED TO DECIDE THE BLANK STATE */
    var stateProviderData: AutoSuggestionStateProviderData? = null

    /* LIVE DATA ASSIGNED TO RETURN RESPONSES */
    val blankStateResult: MutableLiveData<Resource<List<UniversalRvData>?>> = MutableLiveData()
    /**
     * Written only by autoCompleteCallback; a failure stores null, the same value a success with
     * null searchAutoCompleteData stores.
     */
    val autoCompleteResult: MutableLiveData<SearchAutoCompleteData?> = MutableLiveData()

    /* POST BODY KEYS */
    private val searchIdKey: String = "search_id"
    /**
     * Both keys are added to the post body map on every blank-state fetch.
     */
    private val isMapKey: String = "is_map"

    /**
     * Set by handleBlankStateResponse: null when the response has no tabData, otherwise set only
     * when both resultTabId and tabSnippet are present.
     */
    val tabSnippetResult: SingleEventLiveData<BaseTabSnippet?> = SingleEventLiveData()
    /**
     * Carries no payload; loadBlankState posts null to it for the PREFETCHED_SNIPPETS and
     * NO_ACTION types.
     */
    val noActionResult: SingleEventLiveData<Void?> = SingleEventLiveData()

    /* CURATE BLANK STATE ON FETCHING */
    fun loadBlankState(viewModel: AutoSuggestBlankStateViewModel){
        // Branches are tried in order and the first match wins, e.g. an icon with both a non-empty
        // blank_state_api url and defaultItems gives PREFETCHED_API. findRightIconByActionType
        // returns only an icon whose action data class is exactly OpenSearchClickActionData, so
        // the third check holds whenever such an icon exists. DEFAULT therefore comes from else
        // only when there is no such icon, or from the elvis when stateProviderData is null.
        val autoSuggestionBlankStateType: AUTO_SUGGESTION_BLANK_STATE_TYPE = stateProviderData?.let {
            when {

                // BLANK STATE API WITH A URL IS AVAILABLE IN THE CLICK ACTION
                !getBlankStateApi("blank_state_api")?.url.isNullOrEmpty() -> AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API

                // COMING FROM STATE PROVIDER ITEM DATA
                findRightIconByActionType(OpenSearchClickActionData::class)
                    ?.clickAction
                    ?.actionData
                    .let { it as? OpenSearchClickActionData }
                    ?.defaultItems != null -> AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS

                // ONLY CHIP DATA IS AVAILABLE
                findRightIconByActionType(OpenSearchClickActionData::class)
                    ?.clickAction
                    ?.actionData is OpenSearchClickActionData -> AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION

                // NONE ARE AVAILABLE, DEFAULT BLANK STATE API HIT.
                else -> AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT
            }
        } ?: AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT

        when (autoSuggestionBlankStateType) {
            AUTO_SUGGESTION_BLANK_STATE_TYPE.DEFAULT, AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_API -> {
                // For DEFAULT no matching icon exists, so apiData is null here; for PREFETCHED_API
                // it holds the found API with its non-empty url.
                val apiData = getBlankStateApi("blank_state_api")
                // Loading is published before the request so observers see it before either
                // callback result replaces it.
                blankStateResult.value = Resource.loading()
                // The callback wraps the viewModel argument, so results land in that instance
                // rather than necessarily in this one.
                repository
                    .fetchBlankState(
                        getPostBodyMap().apply {
                            put(
                                searchIdKey,
                                viewModelConfig?.getQueryText()
                            )
                            put(
                                isMapKey,
                                viewModelConfig?.isSearchEnabled()
                            )
                        } as Map<String, Any>,
                        callback = BlankStateResponseHandler(viewModel), data = apiData
                    )
            }
            // Non-empty defaultItems are curated and published as success without a network call;
            // an empty list leaves blankStateResult as it was, and noActionResult is posted in
            // both cases.
            AUTO_SUGGESTION_BLANK_STATE_TYPE.PREFETCHED_SNIPPETS -> {
                findRightIconByActionType(OpenSearchClickActionData::class)
                    ?.clickAction
                    ?.actionData
                    .let { it as? OpenSearchClickActionData }
                    ?.defaultItems
                    ?.takeIf { !it.isNullOrEmpty() }
                    ?.let { snippets ->
                        blankStateResult.value = Resource.success(
                            SearchResultCurator.curateSnippets(
                                snippets
                            )
                        )
                    }
                noActionResult.postValue(null)
            }
            AUTO_SUGGESTION_BLANK_STATE_TYPE.NO_ACTION -> {
                noActionResult.postValue(null)
            }
            else -> {

            }
        }
    }

    /* FIND A RIGHT ICON WHOSE CLICK ACTION DATA IS OF THE GIVEN CLASS */
    private fun findRightIconByActionType(actionDataClass: KClass<out Any>): NavigationIconData? {
        // indexOfFirst gives -1 when nothing matches, and Int.MIN_VALUE marks a null
        // stateProviderData or rightIcons; runtime classes are compared exactly, so subclasses of
        // actionDataClass do not match.
        val index = stateProviderData?.rightIcons?.indexOfFirst {
            it.clickAction?.actionData?.let { data ->
                data::class == actionDataClass
            } == true
        } ?: Int.MIN_VALUE

        // Elvis binds tighter than <, so the index is compared with the list size, or with
        // Int.MIN_VALUE when the list is null, which always fails; e.g. a match at index 1 of
        // three icons returns that icon, and no match returns null.
        return if (index != -1 && index != Int.MIN_VALUE && index < (stateProviderData?.rightIcons)?.count() ?: Int.MIN_VALUE)
            stateProviderData?.rightIcons?.get(index)
        else null
    }

    /* GET THE API OF THE GIVEN TYPE BEFORE HITTING NETWORK REQUEST */
    internal fun getBlankStateApi(type: String): BaseAPIData? =
        findRightIconByActionType(OpenSearchClickActionData::class)
            ?.clickAction
            ?.actionData
            .let { it as? OpenSearchClickActionData }
            ?.searchApis
            ?.find {
                // Only the first searchApis entry whose apiType equals type is used, and its data
                // is returned only if it is BaseAPIData with a non-empty url, so both the type
                // check and the fetch in loadBlankState see null for an empty url.
                it.apiType == type
            }
            ?.data
            .let { it as? BaseAPIData }
            ?.takeIf { !it.url.isNullOrEmpty() }

    /* CALLBACK FOR AUTO COMPLETE API */
    val autoCompleteCallback = object : SearchViewModel.AutoCompleteResponseCallback {
        override fun onFailure(e: Throwable?) {
            autoCompleteResult.value = null
        }

        override fun onSuccess(o: AutoCompleteAPIResponse) {
            val baseResponse = o
            autoCompleteResult.value = baseResponse.searchAutoCompleteData
        }
    }

    /* CALLBACK INVOKED ONCE NETWORK CALL IS SUCCESSFUL */
    fun handleBlankStateResponse(baseResponse: SearchBlankStateAPIResponse) {
        // Snippets are curated and published as success before any tab handling, whatever the tab
        // data holds.
        blankStateResult.value = Resource.success(
            SearchResultCurator.curateSnippets(
                baseResponse.results
            )
        )

        // TAB SNIPPET FROM BLANK STATE RESPONSE
        baseResponse.tabData.run {
            if (this == null) {
                tabSnippetResult.value = null
                return@run
            }

            if (resultTabId != null && tabSnippet != null) {

                // CHANGING THE TAB CONFIG PARAMS FOR A TAB DISPLAY
                if (tabSnippet.snippetData is TabSnippetType5Data) {

                    val tabHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_40)
                    val titleMinHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    val imageWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    val imageHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

                    (tabSnippet.snippetData as? TabSnippetType5Data)?.apply {
                        subTabConfig = TabConfig(
                            selectedTextColorID = R.color.sushi_red_500,
                            unSelectedTextColorID = R.color.sushi_grey_500,
                            tabHeight = tabHeight
                        )

                        // Null items are skipped; each other item gets its own TabConfig with the
                        // same values as the parent snippet.
                        items?.forEach {
                            it?.subTabConfig = TabConfig(
                                selectedTextColorID = R.color.sushi_red_500,
                                unSelectedTextColorID = R.color.sushi_grey_500,
                                tabHeight = tabHeight
                            )
                        }
                    }
                }

                // A snippetData that is not a BaseTabSnippet publishes null.
                tabSnippetResult.value = tabSnippet.snippetData as? BaseTabSnippet
            }
        }
    }

    /*
    * VIEWMODEL FACTORY TO PASS REPOSITORY AND CALLBACK HANDLER
    * */
    class AutoSuggestBlankStateViewModelFactory(
        internal val repository: SearchDataSource,
        private val viewModelConfig: AutoSuggestViewModel.AutoSuggestCallbacks? = null
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Returns a new instance when the requested class is AutoSuggestBlankStateViewModel or one
         * of its supertypes, otherwise throws IllegalArgumentException; both constructor arguments
         * are passed through unchanged.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(AutoSuggestBlankStateViewModel::class.java)) {
                AutoSuggestBlankStateViewModel(repository, viewModelConfig) as T
            } else {
                throw IllegalArgumentException("Unknown class name")
            }
        }
    }
}
