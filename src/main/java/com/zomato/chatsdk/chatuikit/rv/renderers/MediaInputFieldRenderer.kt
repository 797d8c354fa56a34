/*
 * Renders a ChatMediaInputField row wired to the given listener and maps two object payloads onto
 * calls on that field during partial rebinds. The base rebind runs first, then each payload is
 * checked against the MediaInputFieldEvent objects, and any other payload is skipped.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.molecules.ChatMediaInputField
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMediaInputFieldData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MediaInputFieldRenderer(
    val interaction: ChatMediaInputField.Listener
) : ViewWidthRenderer<ChatMediaInputFieldData>(ChatMediaInputFieldData::class.java) {
    sealed class MediaInputFieldEvent {
        object UpdateInputEvent : MediaInputFieldEvent()
        object ClearInputEvent : MediaInputFieldEvent()
    }
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ChatMediaInputFieldData> {
        val inputField = ChatMediaInputField(parent.context, listener = interaction)
        return BaseDataViewHolder(inputField, inputField)
    }

    override fun rebindView(
        item: ChatMediaInputFieldData,
        holder: BaseDataViewHolder<ChatMediaInputFieldData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // ClearInputEvent calls updateMediaFiles and UpdateInputEvent calls updateErrorText. Both
        // calls are skipped when the holder is null or its itemView is not a ChatMediaInputField.
        payloads.forEach { payload ->
            when (payload) {
                is MediaInputFieldEvent.ClearInputEvent -> (holder?.itemView as? ChatMediaInputField)?.updateMediaFiles()
                is MediaInputFieldEvent.UpdateInputEvent -> (holder?.itemView as? ChatMediaInputField)?.updateErrorText()
            }
        }
    }
}
