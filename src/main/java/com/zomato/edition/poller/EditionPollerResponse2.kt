/*
 * Declares the read-only fields of a poll result. They cover whether and how often to poll again,
 * status and message, retry count, screen parts (toolbar, items, progress stepper, bottom button,
 * footer) and a next action. The second interface adds nothing and just extends the first.
 */
package com.zomato.edition.poller

import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionTitleBGModel
import com.zomato.library.editiontsp.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.TimelineProgressStepperData

interface EditionPollerResponseData {
    /**
     * Every member is a nullable val, so each reader must handle a missing value; nothing here
     * supplies defaults.
     */
    val shouldPoll: Boolean?
    val status: String?
    val message: String?
    val pollingInterval: Int?
    val toolbarModel: EditionToolbarModel?
    val items: List<TypeData>?
    val timelineProgressStepperData: TimelineProgressStepperData?
    val buttonBottom: EditionButtonData?
    val footerData: EditionTitleBGModel?
    val retryCount: Int?
    val footerText: TextData?
    val nextActionItem: ActionItemData?
}

/**
 * The poll result as the poller's Java observers read it; the same members as
 * [EditionPollerResponseData].
 */
interface EditionPollerResponse2 : EditionPollerResponseData
