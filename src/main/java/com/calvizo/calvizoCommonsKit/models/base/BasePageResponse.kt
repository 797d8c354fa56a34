/*
 * Serializable base for page responses, carrying page metadata from "page_meta".
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class BasePageResponse : Serializable {
    @Expose
    @SerializedName("page_meta")
    var pageMeta: PageMeta? = null
        /**
         * Callers can only read it; Gson assigns it by reflection.
         */
        private set
}
