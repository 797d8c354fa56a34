/*
 * Builds the dialog shown while a ticket is being raised and when raising it fails, starting from
 * an optional SubmitPopupConfig. isProgress picks which of the two popup configs to read. Each
 * field of that config is used if present and otherwise replaced by a local default: green tones
 * for progress and red tones for error. The result is non-blocking in both states. It has a
 * neutral cancel button in both states and a retry button only on error.
 */
package com.zomato.chatsdk.curator

import com.application.zomato.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.SubmitPopupConfig
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.molecules.data.FileUploadProgressViewData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

object RaiseTicketDialogFactory {

    @Throws(ChatSdkInitializationException::class)
    fun createRaiseTicketDialogData(
        isProgress: Boolean,
        submitPopupConfig: SubmitPopupConfig?,
    ): ChatSDKDialogViewData {
        // A null submitPopupConfig, or a null entry for the chosen state, leaves
        // raiseTicketPopupConfig null, and every field below then takes its default.
        val raiseTicketPopupConfig = if (isProgress) {
            submitPopupConfig?.raiseTicketProgressPopupConfig
        } else {
            submitPopupConfig?.raiseTicketErrorPopupConfig
        }
        return ChatSDKDialogViewData(
            fileUploadProgressViewData = FileUploadProgressViewData(
                icon = raiseTicketPopupConfig?.icon ?: IconData(
                    code = "E846",
                    color = if (isProgress) {
                        ColorData(
                            type = "green",
                            tint = "500",
                        )
                    } else {
                        ColorData(
                            type = "red",
                            tint = "600",
                        )
                    },
                    bgColor = if (isProgress) {
                        ColorData(
                            type = "green",
                            tint = "100",
                        )
                    } else {
                        ColorData(
                            type = "red",
                            tint = "100",
                        )
                    },
                ),
                title = raiseTicketPopupConfig?.title ?: if (isProgress) {
                    TextData(ChatSdk.getApplicationContext().resources.getString(R.string.chat_raising_ticket))
                } else {
                    TextData(ChatSdk.getApplicationContext().resources.getString(R.string.chat_failed_raising_ticket))
                },
                subtitle = raiseTicketPopupConfig?.subTitle ?: if (isProgress) {
                    TextData(ChatSdk.getApplicationContext().resources.getString(R.string.chat_please_wait))
                } else {
                    TextData(ChatSdk.getApplicationContext().resources.getString(R.string.chat_please_try_again))
                },
                progress = 0,
                maxProgress = 0,
                intermediate = isProgress,
                trackColorData = raiseTicketPopupConfig?.trackColor ?: if (isProgress) {
                    ColorData(
                        type = "grey",
                        tint = "300",
                    )
                } else {
                    ColorData(
                        type = "red",
                        tint = "100",
                    )
                },
                indicatorColorData = raiseTicketPopupConfig?.indicatorColor ?: if (isProgress) {
                    ColorData(
                        type = "green",
                        tint = "500",
                    )
                } else {
                    ColorData(
                        type = "red",
                        tint = "600",
                    )
                },
            ),
            positiveAction = if (!isProgress) {
                raiseTicketPopupConfig?.positiveButton
                    ?: ButtonData().apply {
                        text =
                            ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_retry_small)
                        type = "solid"
                        size = "large"
                        bgColor =
                            ColorData(type = "green", tint = "500")
                    }
            } else {
                null
            },
            neutralAction = raiseTicketPopupConfig?.neutralButton
                ?: ButtonData().apply {
                    text = ChatSdk.getApplicationContext().resources.getString(R.string.chat_cancel)
                    type = "text"
                    size = "large"
                    color =
                        ColorData(type = "green", tint = "500")
                },
            isBlocking = false,
        )
    }
}
