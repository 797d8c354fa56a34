/*
 * Finishes the chat window's setup once it is called with true. It starts message polling and
 * configures the input snippet from ChatSdkConfig: audio icon, attachment button, typing
 * throttles, preview icons, character limit and colours. In the default flow it stores the last
 * chat time and broadcasts a count of zero. It then scrolls to the last message, reapplies every
 * banner from the owner's stored visibility flags and hides the retry screen. For chat issues it
 * sends or prefills text taken from the fragment arguments. Called with false, it only shows the
 * loading state, and only when the view model does not report chat as enabled.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.R
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.menucart.views.MenuCartClickDispatcher
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.response.CreateIssueStatusType
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.data.text.ZIconData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class ChatMainWindowFragmentSetupObservers7(private val owner: ChatMainWindowFragment) : (Boolean) -> Unit {

    override fun invoke(isDone: Boolean) {
        if (isDone) {
            val viewModel = owner.viewModel

            if (viewModel != null) {
                val lifecycleOwner = owner.viewLifecycleOwner
                // Polling receives the view lifecycle owner and is skipped entirely when no view
                // model is present.
                viewModel.enableMessagePolling("initialStartup", lifecycleOwner)
            }

            // init Other
            if (ChatSdkConfig.audioConfig.isEnabled == true) {
                // The flag is set before refreshRightIcon so the refresh sees it; a null or false
                // audio setting leaves the icon as it was.
                owner.inputSnippet.audioIconEnabled = true
                owner.inputSnippet.refreshRightIcon()
            }
            // The left button is shown only when AddAttachmentFragment reports that attachments
            // are available.
            owner.inputSnippet.setLeftButtonVisibility(AddAttachmentFragment.Companion.isAttachmentAvailable())
            owner.inputSnippet.typingFeatureEnabled = ChatSdkConfig.typingFeatureEnabled
            owner.inputSnippet.typingFeatureSubscriptionThrottle = ChatSdkConfig.typingFeatureSubscriptionThrottle
            owner.inputSnippet.typingFeaturePublishingThrottle = ChatSdkConfig.typingFeaturePublishingThrottle

            val iconList = ArrayList<AttachmentIconData>()
            // Each config entry maps by its type string to an attachment icon, in config order. An
            // unknown type such as "video" adds no icon and is only tracked as an event. A null
            // config leaves the list empty.
            ChatSdkConfig.previewIconConfigs?.forEach {
                when (it.type) {
                    "camera" -> iconList.add(AttachmentIconData(AttachmentIcon.CAMERA, it.icon, null))
                    "gallery" -> iconList.add(AttachmentIconData(AttachmentIcon.LIBRARY, it.icon, null))
                    "audio" -> iconList.add(AttachmentIconData(AttachmentIcon.AUDIO, it.icon, null))
                    "location" -> iconList.add(AttachmentIconData(AttachmentIcon.LOCATION, it.icon, null))
                    else -> ChatEventTracker.trackEvent("UNKNOWN_PREVIEW_ATTACHMENT_ICON", source = it.type)
                }
            }

            val snippet = owner.inputSnippet
            // The container is made visible and cleared even when the list is empty, so running
            // this again does not stack duplicate icons.
            snippet.previewIconList?.visibility = View.VISIBLE
            snippet.previewIconList?.removeAllViews()
            iconList.forEach { iconData ->
                snippet.previewIconList?.let { container ->
                    val iconView = ZIconFontTextView(snippet.context)
                    val width = iconView.resources.getDimensionPixelSize(R.dimen.size_32)
                    val height = iconView.resources.getDimensionPixelSize(R.dimen.size_32)
                    iconView.layoutParams = LinearLayout.LayoutParams(width, height)
                    iconView.gravity = Gravity.CENTER
                    setIconDataSimple(iconView, ZIconData.create(iconData.icon))
                    // A colour that fails to resolve falls back to ChatUiKit.defaultColor. The
                    // size is set with COMPLEX_UNIT_PX, so the dimension value is applied as raw
                    // pixels.
                    val iconColor = ChatUiKit.resolveColor(snippet.colorConfig?.previewIconColor)
                    iconView.setTextColor(iconColor ?: ChatUiKit.defaultColor)
                    iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatUiKit.getDimension(R.dimen.size18))
                    iconView.setOnClickListener(MenuCartClickDispatcher(snippet, 12, iconData))
                    container.addView(iconView)
                }
            }

            owner.inputSnippet.setCharLimit(ChatSdkConfig.sendMessageCharLimit)

            owner.inputSnippet.setColorConfig(colorConfig = ChatUiDataMapper.toMessageInputSnippetConfig(ChatSdkConfig.colorConfig?.windowComponents?.messageInputBox))

            ChatSdk.getChatProvider()
            // Only the default flow type stores the current time and sends a local broadcast with
            // a chat count of zero. The broadcast is skipped when no app context is available.
            if (ChatJsonUtils.isDefaultFlowType(ChatPathResolver.pathPrefix)) {
                SharedPrefs.putLong(
                    "last_chat_timestamp",
                    System.currentTimeMillis()
                )
                UnifiedChatHelper.appContext?.let { context ->
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(
                            Intent("zomato_chat_broadcast_count").putExtra(
                                "chat_count",
                                0
                            )
                        )
                }
            }

            val chatWindow = owner.chatWindow
            // Jumps to the last message without animation before the window is revealed below.
            chatWindow.scrollToLast(ScrollType.NONE)
            ChatMainWindowFragment.refreshRetryState(owner)

            // Each banner is reapplied from the owner's own flags, while the main progress bar is
            // always hidden here.
            with(owner) {
                appBarLayout.visibility = View.VISIBLE
                chatWindow.visibility = View.VISIBLE

                setCsatBannerVisibility(csatBannerVisible)
                setRestartChatBannerVisibility(restartChatVisible)
                setInputSnippetVisibility(inputBoxVisible)
                setProgressBarVisibility(View.GONE)
                setErrorStateProgressVisibility(errorStateProgressVisible)
                setErrorStateBannerVisibility(errorStateVisible)
                setActionableBannerVisibility(actionableBannerVisible, true)
                setTopInfoBannerVisibility(topInfoBannerVisible)
                setClosingBannerVisibility(closingBannerVisible)
                setQuickPillsVisibility(quickPillsVisible)
                setExpandableBannerVisibility(expandableBannerVisible)
            }

            owner.setRetryScreenVisibility(
                visible = false,
                isBlockedScreen = false
            )

            // send or prefill the initial text message when the issue status is chat
            if (owner.issueStatus == CreateIssueStatusType.chat) {
                // A missing or blank argument is ignored. The send runs in a coroutine on the
                // owner's lifecycle scope with DeeplinkExceptionHandler attached.
                owner.arguments?.getString("ARG_SEND_MESSAGE_TEXT")
                    ?.takeIf {
                        it.isNotBlank()
                    }?.run {
                        AppUtils.getLifecycleScope(owner)
                            .launch(DeeplinkExceptionHandler()) {
                                owner.sendOrSetInitialTextMessage(this@run)
                            }
                    }

                // This argument only fills the input box without sending, and both arguments can
                // apply in the same run.
                owner.arguments?.getString("ARG_INPUT_MESSAGE_TEXT")
                    ?.takeIf {
                        it.isNotBlank()
                    }?.run {
                        owner.inputSnippet.setText(this@run)
                    }
            }
        } else {
            // A null view model counts as chat not enabled, so the loading state is shown.
            if (owner.viewModel?.isChatEnabled() != true) {
                owner.showLoadingState(true)
            }
        }
    }
}
