/*
 * Models an action sheet payload that Gson fills from JSON, made of a list of user action buttons
 * and a header.
 */
package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserActionButton
import com.zomato.ui.atomiclib.data.action.ActionData

class OpenNavigationActionSheetData : ActionData {
    @Expose
    @SerializedName("actions")
    var actions: List<UserActionButton>? = null
        /**
         * The private setters leave Gson's reflective field writes as the only way to fill these
         * values.
         */
        private set

    @Expose
    @SerializedName("header")
    var header: OpenNavigationActionSheetHeaderData? = null
        private set
}
