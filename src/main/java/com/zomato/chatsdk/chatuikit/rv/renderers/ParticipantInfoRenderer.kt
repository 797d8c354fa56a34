/*
 * Inflates a participant row and fills it from ParticipantInfoItemData: the picture, the name, and
 * a status text with an online flag. A full bind uses the item's subtitle as that status text. A
 * partial rebind with an OnlineStatusPayload passes the payload's lastSeenText and isOnline to the
 * same bindOnlineStatus call and leaves the picture and name as they were.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ParticipantInfoViewHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

/**
 * One participant row of the participant and read-receipt lists: picture, name, and the subtitle
 * (read time) or online dot. An OnlineStatusPayload updates only the status part.
 */
class ParticipantInfoRenderer :
    ScalableViewRenderer<ParticipantInfoItemData, ParticipantInfoViewHolder>(ParticipantInfoItemData::class.java) {

    sealed class ParticipantInfoPayload {
        data class OnlineStatusPayload(val isOnline: Boolean, val lastSeenText: TextData?) : ParticipantInfoPayload()
    }

    override fun createViewHolder(parent: ViewGroup): ParticipantInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_participant_info_item, parent, false)
        return ParticipantInfoViewHolder(view)
    }

    override fun bindView(item: ParticipantInfoItemData, holder: ParticipantInfoViewHolder?) {
        super.bindView(item, holder)
        holder ?: return
        // This holds the item from the latest full bind; a rebind does not update it.
        holder.participantInfo = item
        loadImageWithDefaults(holder.profileImageView, item.userData.ownerPicture)
        bindTextDataWithDefaults(holder.userNameView, ZTextData.create(24, item.userData.ownerName))
        // The subtitle is shown in the read-time slot until an online status says otherwise.
        bindTextDataWithDefaults(holder.readTimeView, ZTextData.create(13, item.subtitle, colorRes = R.color.sushi_grey_600))
        // Full and partial binds both go through bindOnlineStatus, so the status is drawn the same
        // way in both.
        holder.bindOnlineStatus(item.subtitle, item.isOnline)
    }

    override fun rebindView(
        item: ParticipantInfoItemData,
        holder: ParticipantInfoViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Every OnlineStatusPayload in the list is applied in order, so the last one decides the
        // final state.
        payloads.forEach {
            if (it is ParticipantInfoPayload.OnlineStatusPayload) {
                holder?.bindOnlineStatus(it.lastSeenText, it.isOnline)
            }
        }
    }
}
