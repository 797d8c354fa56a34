/*
 * Converts a fetched instructions response into one flat list of display items.
 */
package com.library.zomato.ordering.instructions.viewmodel.curator

import com.zomato.crystal.data.InstructionsFetchResponse

interface InstructionsCurator {
    fun curateInstructions(response: InstructionsFetchResponse): ArrayList<Any>
}
