/*
 * Builds the content for the permission dialog in two variants, chosen by isDenied. The title text
 * comes from ChatSdkConfig and the button labels from string resources. Both buttons take the UI
 * kit primary colour.
 */
package com.zomato.chatsdk.curator

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

object PermissionDialogFactory {

    /**
     * Only the title text and the primary button label depend on isDenied. The icon, title colour,
     * secondary button and both button colours are the same in either case. The title gets its
     * colour from ChatColors and is also given a colour resource id.
     */
    fun createPermissionDialogData(isDenied: Boolean): PermissionUtils.PermissionDialogData {
        return PermissionUtils.PermissionDialogData(
            icon = IconData("E967"),
            title = ZTextData.Companion.create(
                14,
                textData = TextData(
                    text = if (isDenied) {
                        ChatSdkConfig.permissionDeniedDialogTitle
                    } else {
                        ChatSdkConfig.permissionDialogTitle
                    },
                    color = ChatColors.getPermissionTextColor(),
                ),
                colorResId = R.color.sushi_grey_900,
            ),
            primaryAction = ButtonData().apply {
                text = if (isDenied) {
                    ResourceHelper.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
                } else {
                    ResourceHelper.getString(R.string.chat_sdk_permission_dialog_primary_button)
                }
                color = ChatUiKit.getPrimaryColor()
            },
            secondaryAction = ButtonData().apply {
                text = ResourceHelper.getString(R.string.chat_sdk_permission_dialog_secondary_button)
                color = ChatUiKit.getPrimaryColor()
            },
        )
    }
}
