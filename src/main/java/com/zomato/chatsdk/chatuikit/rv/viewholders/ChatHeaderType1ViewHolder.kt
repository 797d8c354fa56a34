/*
 * Renders a chat header row: title and subtitle text, an optional user image, a back button and a
 * row of right-side action icons that is rebuilt on each bind. Icon and back clicks are forwarded
 * to ChatHeaderInteraction. Changes in whether the icon row is shown are reported as analytics
 * events through ChatUiKit.provider. bindData must run on every rebind, because it clears and
 * rebuilds the icon views and replaces the click listeners.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

class ChatHeaderType1ViewHolder(
    itemView: View,
    val interaction: ChatHeaderInteraction? = null,
) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val rightIconsContainer: LinearLayout = itemView.findViewById(R.id.right_icons)
    val backButton: ZIconFontTextView = itemView.findViewById(R.id.back)
    val userImageView: ZCircularImageView = itemView.findViewById(R.id.user_image)

    /**
     * Padding applied to all four sides of each generated icon, read once per holder.
     */
    private val iconPadding = ChatUiKit.getPixelOffset(R.dimen.sushi_spacing_base)

    fun bindData(data: ChatHeaderType1Data) {
        titleView.setTextData(
            ZTextData.create(24, data.title, defaultColor = R.color.sushi_black)
        )
        subtitleView.setTextData(
            ZTextData.create(13, data.subtitle, defaultColor = R.color.sushi_grey_600)
        )
        val rightIcons = data.rightIcons
        // Clearing first keeps a recycled holder from stacking the icons of its previous binding
        // onto the new ones.
        rightIconsContainer.removeAllViews()
        rightIcons?.forEach { actionableData ->
            val iconView = ZIconFontTextView(itemView.context)
            iconView.setIconDataWithFallback(iconData = actionableData.iconData)
            iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            // Each listener captures its own action. The clicked view is passed as a
            // WeakReference, so the receiver does not keep the view alive.
            iconView.setOnClickListener {
                interaction?.onActionClicked(
                    actionableData.action,
                    viewRef = WeakReference(it)
                )
            }
            rightIconsContainer.addView(iconView)
        }
        // For icons with codes a and b this gives "a, b". When rightIcons is null the chain yields
        // null, and toString turns it into the text "null".
        val returnCodes = rightIcons?.map { it.iconData?._code }?.joinToString()
        val codes = returnCodes.toString()
        // An empty list counts as no icons, the same as null, so the row is hidden.
        if ((rightIcons?.size ?: ZERO_VALUE) > ZERO_VALUE) {
            updateRightIconVisibility(codes, true)
        } else {
            updateRightIconVisibility(codes, false)
        }
        val userImage = data.userImage
        userImageView.loadImageAndToggleVisibilityDefault(userImage, null)
        backButton.setOnClickListener {
            interaction?.onBackPressed2()
        }
    }

    /**
     * Reads the current visibility before overwriting it, so the event fires only on a real change
     * and not on every rebind with the same state.
     */
    private fun updateRightIconVisibility(icons: String, value: Boolean) {
        val icon = rightIconsContainer.isVisible
        if (value != icon) {
            ChatUiKit.provider.trackEvent(
                name = if (value) "HEADER_RIGHT_ICON_VISIBLE" else "HEADER_RIGHT_ICON_GONE",
                params = hashMapOf("icons" to icons)
            )
        }
        rightIconsContainer.isVisible = value
    }

    companion object {
        private const val ZERO_VALUE = 0
    }

    interface ChatHeaderInteraction {
        fun onActionClicked(data: Any?, viewRef : WeakReference<View>?)
        fun onBackPressed2()
    }
}
