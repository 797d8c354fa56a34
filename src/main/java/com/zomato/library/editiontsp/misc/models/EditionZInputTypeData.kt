/*
 * Wraps an input text field so it can be placed in an Edition form list, carrying its own group
 * and parent group ids.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

class EditionZInputTypeData(inputData: InputTextData, override var parentGroupID: String? = null): ZInputTypeData(inputData), EditionFormRVData {
    override var isChild: Boolean = false
    /**
     * Set from the wrapped input's id when the object is built, so it is null whenever that id is
     * null.
     */
    override var groupID: String? = inputData.id
}
