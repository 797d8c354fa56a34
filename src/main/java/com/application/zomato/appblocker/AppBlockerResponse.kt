/*
 * Gson model of the app-start blocker section: a link, a type and a cancellable flag.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppBlockerResponse {
    @Expose
    @SerializedName("link")
    var link: String = ""
        private set

    @Expose
    @SerializedName("type")
    private var type: String = ""

    @Expose
    @SerializedName("is_cancellable")
    private var cancellable: Int = 0
    /**
     * Only 1 gives true; 0, 2 or a missing value give false.
     */
    val isCancellable: Boolean
        get() = cancellable == 1
}
