/*
 * Radio button data that also carries the Edition form group fields and an optional
 * location-capture flag.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData

class EditionZRadioButtonData(editionRadioButtonData: EditionRadioButtonData?, radioGroupID: String?)
    : ZRadioButtonData(editionRadioButtonData, radioGroupID) , EditionFormRVData {

    override var isChild: Boolean = false
    override var parentGroupID: String? = null
    /**
     * Takes the inherited radioGroupID's value once, at construction, and is a separate field from
     * then on.
     */
    override var groupID: String? = this.radioGroupID
    /**
     * Null when editionRadioButtonData is null.
     */
    val shouldCaptureLocation : Boolean? = editionRadioButtonData?.shouldCaptureLocation

}
