/*
 * Declares a view model contract that reacts to seek bar changes, controls audio playback and
 * publishes integer values as one-shot events.
 */
package com.zomato.crystal.viewmodel

import android.widget.SeekBar
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController

interface SeekBarViewModel : SeekBar.OnSeekBarChangeListener, AudioPlayerController {
    val valueStream: SingleEventLiveData<Int>
}
