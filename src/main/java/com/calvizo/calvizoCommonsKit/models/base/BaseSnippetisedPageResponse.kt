/*
 * Adds to the page response base a list of page-level actions that Gson reads from the "actions"
 * key.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class BaseSnippetisedPageResponse : BasePageResponse() {
    @Expose
    @SerializedName("actions")
    var pageActions: List<CalvizoGenericActionData>? = null
        /**
         * Read-only to callers; Gson sets it by reflection.
         */
        private set
}
