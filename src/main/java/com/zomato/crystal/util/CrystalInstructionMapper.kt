/*
 * Declares how snippet responses become recycler-view items and how add-instruction actions become
 * an InstructionsDataWrapper, leaving every conversion to the implementing class. The companion's
 * mapSnippets is a fixed-argument front for createSnippetList. It takes the implementation as a
 * parameter and replaces a null response list with an empty one.
 */
package com.zomato.crystal.util

import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData

interface CrystalInstructionMapper {
    fun mapDeliveryInstruction(action: AddDeliveryInstructionAction): InstructionsDataWrapper
    fun mapCookingInstruction(action: AddCookingInstructionAction): InstructionsDataWrapper

    companion object {
        /**
         * Calls createSnippetList with an empty temporary map and null for the list data and options.
         */
        @JvmStatic
        fun mapSnippets(
            mapper: CrystalInstructionMapper,
            snippets: List<SnippetResponseData>?,
            hashSet: HashSet<String>,
            useCaseType: BlockerCheck?,
            hashMap: LinkedHashMap<String, Boolean>?,
            fromUnorganizedCart: Boolean?,
            fragmentType: String?,
            fromPostBar: Boolean?,
            type: RVType,
            forPredCrystal: Boolean,
            imageLayout: String?
        ): List<UniversalRvData> {
            // Arguments bind by position: hashSet becomes installedApps, useCaseType becomes
            // blockerCheck, hashMap becomes sectionVisibilityOverrideMap, fromUnorganizedCart
            // becomes shouldAutoScroll, fragmentType becomes carouselKey, fromPostBar becomes
            // timeLineSnippetItemExpandStatus, type becomes rvType, forPredCrystal becomes
            // shouldShowReplacementPolicyUi and imageLayout becomes crystalSessionId.
            return mapper.createSnippetList(
                snippets.orEmpty(),
                hashSet,
                useCaseType,
                hashMap,
                fromUnorganizedCart,
                fragmentType,
                fromPostBar,
                type,
                forPredCrystal,
                LinkedHashMap(),
                null,
                imageLayout,
                null
            )
        }
    }

    fun createSnippetList(
        snippetList: List<SnippetResponseData>,
        installedApps: HashSet<String>,
        blockerCheck: BlockerCheck?,
        sectionVisibilityOverrideMap: LinkedHashMap<String, Boolean>?,
        shouldAutoScroll: Boolean?,
        carouselKey: String?,
        timeLineSnippetItemExpandStatus: Boolean?,
        rvType: RVType,
        shouldShowReplacementPolicyUi: Boolean,
        tickerSnippetCurrentItemIndexMap: Map<String, Int>,
        blockerItems: List<BlockerItemData>?,
        crystalSessionId: String?,
        expandedStates: MutableMap<String, Boolean?>?,
    ): ArrayList<UniversalRvData>

    fun convertSnippets(
        snippetResponseData: SnippetResponseData,
        blockerItems: ArrayList<BlockerItemData>?
    ): ArrayList<UniversalRvData>?
}
