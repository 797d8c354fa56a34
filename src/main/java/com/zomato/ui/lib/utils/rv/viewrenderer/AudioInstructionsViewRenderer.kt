package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecorderView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View

/**
 * Renders DeliveryInstructionsV2Data (instruction pills with an audio pill). The recorder, player and
 * owner are shared by every view this renderer creates.
 */
class AudioInstructionsViewRenderer(
    private val audioRecordingViewModel: AudioRecorderView,
    private val audioPlayerViewModel: AudioPlayerController,
    private val owner: LifecycleOwner?,
    private val audioInteraction: AudioRecordingGate?,
    private val interaction: DeliveryInstructionsV2View.InstructionsInteraction?,
    private val audioPillListener: AudioObserverRegistry? = null
) : ViewWidthRenderer<DeliveryInstructionsV2Data>(DeliveryInstructionsV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<DeliveryInstructionsV2Data> {
        val view = DeliveryInstructionsV2View(
            parent.context,
            audioPlayerViewModel = audioPlayerViewModel,
            audioRecordingViewModel = audioRecordingViewModel,
            audioInteraction = audioInteraction,
            interaction = interaction,
            owner = owner,
            audioPillListener = audioPillListener
        )
        return BaseDataViewHolder(view, view)
    }
}
