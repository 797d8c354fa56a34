package com.zomato.crystal.viewmodel

import androidx.lifecycle.n0
import androidx.lifecycle.x
import androidx.lifecycle.z
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.CrystalSectionVisibility
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.UpdateSectionVisibilityAction
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlin.Pair
import kotlin.collections.emptyList

/**
 * Screen state holder: the flags and maps below feed CrystalInstructionMapper.mapSnippets when the
 * timeline list is rebuilt.
 */
class CrystalFragmentV2VMImpl(
) : n0(), CrystalViewModelContract {

    lateinit var repository: CrystalRepository

    /**
     * Section identifier to hidden flag, kept for this view model's lifetime and passed to every
     * timeline remap.
     */
    val itemStates = LinkedHashMap<String, Boolean>()

    val itemsLiveData = z<List<UniversalRvData>>()
    val headerData = z<HeaderData>()
    val secondaryHeaderLiveData = z<HeaderData>()
    val boolEventLiveData = z<Event<Boolean>>()
    val pairEventLiveData = z<Event<Pair<Boolean, Boolean>>>()
    val blockerItemsLiveData = z<List<BlockerItemData>>()
    val tabIdEvent = z<Event<String>>()
    val responseLiveData = SingleEventLiveData<CrystalResponseV2>()
    val isVisibleLiveData = z<Boolean>()
    val dialogEventLiveData = z<Event<Boolean>>()

    val rvDataLiveData = z<List<UniversalRvData>>()
    val bottomSheetHeightLiveData = z<Int>()
    val explorerVisible = z<Boolean>()
    lateinit var crystalDataHelper: CrystalInstructionMapper
    var sectionHelper: BlockerCheck? = null
    var tabId: String? = null
    var isExpanded2: Boolean? = null
    var selectedTabId: String? = null

    var isExpanded = false
    var isInteractionBlocked = false
    var mapHeight = 0
    var peekRatio = 0.0
    lateinit var defaultAction: () -> Unit

    val dataLiveData = x<Any>()
    val crystalResponseLiveData: x<CrystalResponseV2> = x<CrystalResponseV2>()
    val collapsedSectionIds = HashSet<String>()

    /**
     * Applies one visibility action. A null action changes no snippet but still re-renders and
     * posts the dialog event.
     */
    fun sectionVisibilityUpdate(action: UpdateSectionVisibilityAction?, data: UniversalRvData?) {
        var sectionsToHide: ArrayList<String?>? = arrayListOf()

        val sectionsToShow = arrayListOf<String?>()
        val sectionsToUpdate = mutableListOf<CrystalSectionVisibility>()


        action?.sectionVisibilityList?.forEach { visibility ->
            if (visibility.shouldCacheVisibilityLocally == true && visibility.identifier.isNullOrBlank().not()) {
                // Local caching takes precedence: a entry flagged for both local and global
                // caching is never written to preferences.
                visibility.identifier?.let {
                    itemStates[it] = visibility.shouldHide ?: false
                }
            } else if(visibility.shouldCacheVisibilityGlobally == true && visibility.identifier.isNullOrBlank().not() && visibility.shouldHide == true) {
                //Extracting unique section identifier for storing into shared preferences
                val identifier = tabId + visibility.identifier

                //Storing the section ids marked as shouldHide true as a set
                val hiddenSectionIds = HashSet(SharedPrefs.getStringSet("crystal_section_visibility_map", HashSet()))
                // The key is tabId followed by the identifier, so a null tabId gives a key
                // starting with "null". A fresh set is built and written back rather than the read
                // set being modified.
                hiddenSectionIds.add(identifier)
                SharedPrefs.putStringSet("crystal_section_visibility_map", hiddenSectionIds)
            }
        }

        action?.sectionVisibilityList?.forEach { visibility ->

            if (visibility.shouldHide == false) {
                sectionsToHide?.add(visibility.identifier)
            } else {
                sectionsToShow.add(visibility.identifier)
            }


            // Radius changes are collected independently of the hide flag.
            if (visibility.topRadius != null || visibility.bottomRadius != null) {
                sectionsToUpdate.add(visibility)
            }

        }

        var targetList : SnippetResponseData? = null
        val response = crystalResponseLiveData.value
        val items = response?.timelineData?.orderStatusTimelineData

        // Structural equality on snippetData decides the target list. No match, or a null data,
        // selects the bottom sheet items.
        targetList = items?.firstOrNull { it.snippetData == data}

        val crystalRvType : RVType = if (targetList != null) RVType.CRYSTAL_TIMELINE_RV else RVType.CRYSTAL_BOTTOMSHEET_RV

        // An empty list becomes null so the block below is skipped.
        if(sectionsToHide?.isEmpty() == true) sectionsToHide = null

        sectionsToHide?.let { hideList ->

            val response = crystalResponseLiveData.value


            val itemCollectionsToHide = when(crystalRvType){
                RVType.CRYSTAL_BOTTOMSHEET_RV -> response?.items
                RVType.CRYSTAL_TIMELINE_RV -> response?.timelineData?.orderStatusTimelineData
                else -> null
            }
            // Identifiers absent from the chosen list are ignored.
            for (hide in hideList) {
                itemCollectionsToHide?.forEach { snippet ->
                    if (snippet.snippetConfig?.identifier == hide && snippet.snippetConfig?.shouldHide != false) {
                        snippet.snippetConfig?.shouldHide = false
                    }
                }
            }
        }

        if (sectionsToUpdate.isNotEmpty()) {

            val response = crystalResponseLiveData.value
            val timelineSnippetsToCheck = when(crystalRvType){
                RVType.CRYSTAL_BOTTOMSHEET_RV -> response?.items
                RVType.CRYSTAL_TIMELINE_RV -> response?.timelineData?.orderStatusTimelineData
                else -> null
            }


            sectionsToUpdate.forEach { visibility ->
                timelineSnippetsToCheck?.forEach { snippet ->
                    if (snippet.snippetConfig?.identifier == visibility.identifier) {
                        // Both radii are copied together, so an entry carrying only bottomRadius
                        // sets topRadius to null.
                        snippet.snippetConfig?.topRadius = visibility.topRadius
                        snippet.snippetConfig?.bottomradius = visibility.bottomRadius
                    }
                }
            }
        }

        if (sectionsToShow.isNotEmpty()) {
            val response = crystalResponseLiveData.value
            val itemCollectionsToHide = when(crystalRvType){
                RVType.CRYSTAL_TIMELINE_RV -> response?.timelineData?.orderStatusTimelineData
                RVType.CRYSTAL_BOTTOMSHEET_RV -> response?.items
                else -> null
            }
            sectionsToShow.forEach { show ->
                itemCollectionsToHide?.forEach { snippet ->
                    if (snippet.snippetConfig?.identifier == show) {
                        snippet.snippetConfig?.shouldHide = true
                    }
                }
            }
        }

        // Only the timeline list is remapped here. With no timeline data it is emptied instead of
        // keeping stale rows.
        when(crystalRvType){
            RVType.CRYSTAL_BOTTOMSHEET_RV -> handleBackPress()
            RVType.CRYSTAL_TIMELINE_RV -> {
                updateExplorerTimer()
                crystalResponseLiveData.value?.timelineData?.orderStatusTimelineData?.let {
                    itemsLiveData.value = CrystalInstructionMapper.mapSnippets(
                            crystalDataHelper,
                            it,
                            collapsedSectionIds,
                            sectionHelper,
                            itemStates,
                            isExpanded2,
                            selectedTabId,
                            isExpanded,
                            RVType.CRYSTAL_TIMELINE_RV,
                            shouldShowCarouselSnippet(),
                            tabId
                    )
                } ?: kotlin.run {
                    itemsLiveData.value = emptyList()
                }
            }
            else -> {}
        }

        // Posted on every call, including when nothing matched.
        dialogEventLiveData.value = Event(true)
    }

    /**
     * Truncates toward zero, e.g. peekRatio 0.25 and mapHeight 800 give 600.
     */
    override fun calculatePeekHeight(): Int {
        return ((1 - peekRatio) * mapHeight).toInt()
    }

    override fun getAutoScrollLiveData(): z<List<BlockerItemData>> {
        return blockerItemsLiveData
    }

    override fun observeOrderUpdates(): x<Any> {
        return dataLiveData
    }

    override fun getResponseLiveData(): SingleEventLiveData<CrystalResponseV2> {
        return responseLiveData
    }

    override fun clearCache() {
        val response = crystalResponseLiveData.value
        response?.items?.forEach { item ->
            if (item.snippetConfig?.identifier == "purchase_widget_snippet_1") {
                refreshPage(false, null)
            }
        }
    }

    override fun getDoneLiveData(): z<Event<String>> {
        return tabIdEvent
    }

    override fun setBottomPadding(bottomPadding: Int) {
        // For example, screen height 2000, peek 600 and padding 100 give 1300.
        bottomSheetHeightLiveData.value = getScreenHeight() - calculatePeekHeight() - bottomPadding
    }

    override fun refreshMap() {
        // Clears shown rows and hides the explorer before a new response arrives.
        rvDataLiveData.value = null
        explorerVisible.value = false
        // The timer state is reset only when the first timeline snippet is a
        // SnippetItemListResponse whose first item is V2ImageTextSnippetType79Data.
        crystalResponseLiveData.value?.mapData?.offersData?.timelineDataV2?.orderStatusTimelineData?.let { getItemAt(0, it) }?.snippetData?.let { snippetData ->
            (snippetData as? SnippetItemListResponse)?.itemList?.let { getItemAt(0, it) }?.let {
                (it as? V2ImageTextSnippetType79Data)?.rightContainer?.timerData?.currentTimerStateId = null
            }
        }
        repository.refreshCrystalResponse()
    }

    override fun triggerApiCall(allowInteraction: Boolean, data: ApiCallActionData?) {
        // Stored before posting so the flag is already set by the time the repository responds.
        isInteractionBlocked = !allowInteraction
        repository.postApiCallData(data)
    }

    override fun getMqttLiveData(): z<Boolean> {
        return isVisibleLiveData
    }

    override fun getAdsLiveData(): z<HeaderData> {
        return secondaryHeaderLiveData
    }
}
