package com.library.zomato.ordering.preferences.domain

import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.MediaAndRoomInit
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage

// Posts a random loading text from the page config, followed by an event without data.
internal fun UserPreferenceViewModelImpl.sendPreferenceSuccessEvents() {
    // takeIf guards random(), which throws on an empty list; a missing or empty list posts null
    // text.
    val loadingText = currentPageData?.config
        ?.loadingText
        ?.takeIf { it.isNotEmpty() }
        ?.random()
    EventBus.post(EventMessage(MediaAndRoomInit, loadingText?.text))
    EventBus.post(EventMessage(AppCommunicator, null))
}
