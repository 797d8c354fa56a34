/*
 * Describes the common shape of an edition page response: toolbar button, progress stepper,
 * toolbar model, title, status and message, all nullable. Because it extends Serializable, every
 * value an implementing class holds must also be serializable.
 */
package com.zomato.library.editiontsp.misc.interfaces

import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData
import java.io.Serializable

interface EditionBaseResponse : Serializable {
    val toolbarButton: ButtonData?

    val timelineProgressStepperData: TimelineProgressStepperData?

    val toolbarModel: EditionToolbarModel?

    val pageTitle: TextData?

    val status: String?

    val message: String?
}
