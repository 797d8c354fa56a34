/*
 * Action payload for a wallet refresh, carrying a page type, postback params and an action run on
 * page load.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RefreshWalletData : ActionData {

    @SerializedName("page_type")
    @Expose
    var pageType: String? = null
        /**
         * The private setters mean only Gson's reflection fills these fields; other code can only
         * read them.
         */
        private set

    @SerializedName("postback_params")
    @Expose
    var postbackParams: String? = null
        private set

    @SerializedName("page_load_action")
    @Expose
    var successActionData: ActionItemData? = null
        private set
}
