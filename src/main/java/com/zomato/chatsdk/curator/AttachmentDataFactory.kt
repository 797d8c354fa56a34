/*
 * Maps each attachment kind in the chat input to the icon and label set in ChatSdkConfig. It also
 * builds the texts and submit button for the audio-recording bottom sheet. Both functions read the
 * global ChatSdkConfig each time they are called and build new data objects without caching.
 * Config values win, and for the audio sheet string resources fill in wherever the config gives
 * nothing.
 */
package com.zomato.chatsdk.curator

import com.application.zomato.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

object AttachmentDataFactory {

    /**
     * The when is used as an expression over the enum with no else branch, so adding a new
     * AttachmentIcon constant stops this from compiling until a branch is written for it. Each
     * branch pairs the enum with the icon and icon_name of its own sub-config.
     */
    fun getAttachmentIconData(icon: AttachmentIcon): AttachmentIconData {
        return when (icon) {
            AttachmentIcon.AUDIO -> {
                AttachmentIconData(
                    AttachmentIcon.AUDIO,
                    ChatSdkConfig.audioConfig.icon,
                    ChatSdkConfig.audioConfig.icon_name,
                )
            }

            AttachmentIcon.CAMERA -> {
                AttachmentIconData(
                    AttachmentIcon.CAMERA,
                    ChatSdkConfig.cameraConfig.icon,
                    ChatSdkConfig.cameraConfig.icon_name,
                )
            }

            AttachmentIcon.LIBRARY -> {
                AttachmentIconData(
                    AttachmentIcon.LIBRARY,
                    ChatSdkConfig.libraryConfig.icon,
                    ChatSdkConfig.libraryConfig.icon_name,
                )
            }
            AttachmentIcon.CONTACT -> {
                AttachmentIconData(
                    AttachmentIcon.CONTACT,
                    ChatSdkConfig.contactConfig.icon,
                    ChatSdkConfig.contactConfig.icon_name,
                )
            }
            AttachmentIcon.LOCATION -> {
                AttachmentIconData(
                    AttachmentIcon.LOCATION,
                    ChatSdkConfig.locationConfig.icon,
                    ChatSdkConfig.locationConfig.icon_name,
                )
            }
        }
    }

    /**
     * Each of the four fields uses its bottomSheetData entry when present and otherwise a string
     * resource. When bottomSheetData itself is null, all four take the resource defaults, so the
     * sheet always gets a title, subtitle, example text and button.
     */
    fun getAudioBottomSheetFragmentData(): AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData {
        return AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData(
            null,
            titleData =
                ChatSdkConfig.audioConfig.bottomSheetData?.audioAttachmentTitle
                    ?: TextData(ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_audio_fragment_title)),
            subtitleData =
                ChatSdkConfig.audioConfig.bottomSheetData?.audioAttachmentSubtitle1
                    ?: TextData(ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_audio_fragment_subtitle)),
            exampleTextData =
                ChatSdkConfig.audioConfig.bottomSheetData?.audioAttachmentSubtitle2
                    ?: TextData(ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_audio_fragment_example)),
            buttonData =
                ChatSdkConfig.audioConfig.bottomSheetData?.audioAttachmentSubmitButton
                    ?: ButtonData().apply {
                        text = ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_audio_fragment_button)
                        // The type, size and bgColor defaults fill a property only if it is still
                        // null after construction, so any value ButtonData already sets by default
                        // is kept. The text line, by contrast, always overwrites.
                        type = type ?: "solid"
                        size = size ?: "large"
                        bgColor = bgColor ?: ChatUiKit.getPrimaryColor()
                    },
        )
    }
}
