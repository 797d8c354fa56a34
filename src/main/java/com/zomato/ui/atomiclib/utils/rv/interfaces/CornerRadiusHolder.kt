package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.data.CornerRadiusData

/**
 * This interface is to be implemented by those parts of the code that live for view holders
 * which will need to provide corner radius data to the view
 */
interface CornerRadiusHolder : RadiusHolder {
    /**
     * This property will hold radius data for the four corners of the view renderer
     */
    val cornerRadiusData: CornerRadiusData?
}
