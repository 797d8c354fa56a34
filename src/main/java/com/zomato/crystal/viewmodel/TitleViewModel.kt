/*
 * Declares a view model contract that acts as an audio recorder view and exposes a nullable
 * one-shot message stream.
 */
package com.zomato.crystal.viewmodel

import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecorderView

interface TitleViewModel : AudioRecorderView {
    fun getMessageStream(): SingleEventLiveData<String?>?
}
