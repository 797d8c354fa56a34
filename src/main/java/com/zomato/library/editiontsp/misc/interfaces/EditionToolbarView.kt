package com.zomato.library.editiontsp.misc.interfaces

import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData

/**
 * Toolbar parts a page reports to its host; callers drop absent parts, only the status may be null.
 */
interface EditionToolbarView {
    fun setToolbarButton(data: ButtonData)

    fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData)

    fun setToolbarModel(model: ZEditionToolbarModel)

    fun setSubmitFooterData(data: TextData)

    fun setStatus(status: String?)
}
