package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController

/**
 * Renders CrystalSnippetDataType6. The audio controller and lifecycle owner reach every view it
 * creates (the view shows its audio fab only with a lifecycle owner).
 */
class CrystalSnippetType6Renderer(
    private val interaction: CrystalSnippet6Listener? = null,
    private val audioPlayerVM: AudioPlayerController? = null,
    private val lifecycleOwner: LifecycleOwner? = null
) : ViewWidthRenderer<CrystalSnippetDataType6>(CrystalSnippetDataType6::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CrystalSnippetDataType6> {
        val view = CrystalSnippetType6View(
            parent.context,
            audioPlayerVM = audioPlayerVM,
            lifecycleOwner = lifecycleOwner,
            interaction = interaction
        )
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view, view)
    }
}

/** Name used by ordering's InstructionsFragment. */
typealias CrystalSnippet6Renderer = CrystalSnippetType6Renderer
