/*
 * Holds the fixed rows of the account settings list: change email comes first and draws the top
 * separator, then delete account. Both rows show a right chevron, carry distinct numeric ids and
 * set no clickListener.
 */
package com.zomato.profile.account_settings

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.profile.data.NitroListItemData
import com.zomato.ui.common.BaseComposeViewModel

class AccountSettingsViewModel : BaseComposeViewModel() {

    /**
     * Titles are resolved once, when the view model is constructed.
     */
    val items: ArrayList<NitroListItemData> = arrayListOf(
        NitroListItemData(
            title = ResourceHelper.getString(R.string.change_email),
            showTopSeparator = true,
            showRightIconFont = true,
            id = 1002
        ),
        NitroListItemData(
            title = ResourceHelper.getString(R.string.delete_account),
            showRightIconFont = true,
            id = 1001
        )
    )

    companion object
}
