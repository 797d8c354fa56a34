package com.zomato.crystal.util

import com.zomato.crystal.data.InstructionsDataWrapper
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddCookingInstructionAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.AddDeliveryInstructionAction
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Both mapping methods may return null, so callers must handle an action that yields no
 * InstructionsDataWrapper.
 */
interface CrystalInstructionMapper {
    fun mapDeliveryInstruction(action: AddDeliveryInstructionAction): InstructionsDataWrapper?
    fun mapCookingInstruction(action: AddCookingInstructionAction): InstructionsDataWrapper?

    object CrystalInstructionMapperHelper {
        /**
         * Calls createSnippetList with an empty temporary map and null for the list data and options.
         */
        @JvmStatic
        fun mapSnippets(
            mapper: CrystalInstructionMapper,
            snippets: List<*>,
            hashSet: HashSet<*>?,
            useCaseType: BlockerCheck,
            hashMap: LinkedHashMap<*, *>?,
            fromUnorganizedCart: Boolean?,
            fragmentType: String,
            fromPostBar: Boolean?,
            type: RVType,
            forPredCrystal: Boolean,
            imageLayout: String
        ): List<*> {
            // A new LinkedHashMap is built on every call, so entries written into tempMap by one
            // call never reach the next.
            return mapper.createSnippetList(
                snippets,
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

    /**
     * Always returns an ArrayList, never null. listData and options are nullable, and mapSnippets
     * passes null for both.
     */
    fun createSnippetList(
        snippets: List<*>,
        hashSet: HashSet<*>?,
        useCaseMap: BlockerCheck,
        hashMap: LinkedHashMap<*, *>?,
        fromUnorganizedCart: Boolean?,
        fragmentType: String,
        fromPostBar: Boolean?,
        type: RVType,
        forPredCrystal: Boolean,
        tempMap: MutableMap<Any, Any>,
        listData: List<*>?,
        gridSpanLayout: String,
        options: Map<*, *>?
    ): ArrayList<*>

    /**
     * The return type is nullable, so callers must handle a null list.
     */
    fun convertSnippets(
        snippetResponse: SnippetResponseData,
        renderers: ArrayList<*>
    ): ArrayList<*>?
}
