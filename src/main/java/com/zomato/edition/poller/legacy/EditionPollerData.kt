/*
 * Declares, as nullable read-only properties, the data of a polling status: a message, polling
 * controls (whether to poll, the interval and the retry count), status texts and images, loader
 * and Lottie flags, buttons, a type 45 snippet and a follow-up action.
 */
package com.zomato.edition.poller.legacy

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45

interface EditionPollerData {
    val message: String?
    val buttonDescription: ButtonData?
    val shouldPoll: Boolean?
    val status: String?
    val loaderAnimation: ImageData?
    val pollingInterval: Int?
    val retryCount: Int?
    val buttonBottom: ButtonData?
    val showLottie: Boolean?
    val statusHeader: TextData?
    val statusSubTitle: TextData?
    val statusImage: ImageData?
    val statusTitle: TextData?
    val snippetType45Data: ImageTextSnippetDataType45?
    val nextActionItem: ActionItemData?

}
