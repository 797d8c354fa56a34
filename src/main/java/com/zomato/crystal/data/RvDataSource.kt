package com.zomato.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * getData returns the current items, and updateItems takes an untyped list under dataKey.
 */
interface RvDataSource {

    fun getData(): List<UniversalRvData>

    fun updateItems(dataKey: String?, data: ArrayList<*>)

    fun getLiveData(): androidx.lifecycle.MutableLiveData<*>

    /**
     * The instructions sheet's submit: the instructions in display order (null for an inactive
     * row). A source that knows which sheet it opened routes them by the sheet type; otherwise
     * they go to updateItems with no data key.
     */
    fun postInstructions(instructions: List<InstructionData?>) {
        updateItems(null, ArrayList(instructions))
    }
}
