/*
 * Shows one participant row with a profile image, a name, an online dot and a last-read time.
 * bindOnlineStatus switches between three states: online, offline with a grey dot and the read
 * time, or no status at all. It also writes the online flag back into participantInfo, so the
 * model matches what is drawn. participantInfo has to be set first for that write to take effect.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class ParticipantInfoViewHolder(
    view: View,
    interaction: ParticipantInteraction? = null
) : RecyclerView.ViewHolder(view) {
    val itemRoot: View = view
    var profileImageView: ZCircularImageView = view.findViewById(R.id.image_view)
    var onlineIcon: View? = view.findViewById(R.id.online_icon)
    var userNameView: ZTextView? = view.findViewById(R.id.user_name)
    var readTimeView: ZTextView? = view.findViewById(R.id.read_time)
    var participantInfo: ParticipantInfoItemData? = null

    /**
     * true hides the read time and shows a green dot with a white ring. false shows the read time
     * in size-13 grey text with a grey dot. null hides the dot and leaves the read time's
     * visibility as it was.
     */
    fun bindOnlineStatus(readTime: TextData?, online: Boolean?) {
        participantInfo?.isOnline = online
        // The dot's corner radius and ring width are the same in both states; only the fill color
        // changes.
        if (online != null) {
            if (online) {
                readTimeView?.visibility = View.GONE
                onlineIcon?.setRectBackgroundWithDefaults(
                    bgColor = androidx.core.content.ContextCompat.getColor(
                        itemRoot.context,
                        R.color.sushi_green_400
                    ),
                    cornerRadius = itemRoot.context.resources.getDimension(R.dimen.size_8),
                    strokeColor = androidx.core.content.ContextCompat.getColor(
                        itemRoot.context,
                        R.color.sushi_white
                    ),
                    strokeWidth = itemRoot.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_nano
                    ),
                )
            } else {
                readTimeView?.visibility = View.VISIBLE
                bindTextDataWithDefaults(
                    readTimeView,
                    ZTextData.create(13, readTime, colorRes = R.color.sushi_grey_600)
                )
                onlineIcon?.setRectBackgroundWithDefaults(
                    bgColor = androidx.core.content.ContextCompat.getColor(
                        itemRoot.context,
                        R.color.sushi_grey_500
                    ),
                    cornerRadius = itemRoot.context.resources.getDimension(R.dimen.size_8),
                    strokeColor = androidx.core.content.ContextCompat.getColor(
                        itemRoot.context,
                        R.color.sushi_white
                    ),
                    strokeWidth = itemRoot.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_nano
                    ),
                )
            }
            // In both branches the dot becomes visible only after its background has been set.
            onlineIcon?.isVisible = true
        } else {
            onlineIcon?.isVisible = false
        }
    }

    interface ParticipantInteraction {
    }
}
