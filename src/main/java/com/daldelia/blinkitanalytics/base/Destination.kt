/*
 * Lists the places an event can be sent; each Gson name equals its constant, so JSON uses the same
 * uppercase text.
 */
package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.SerializedName

enum class Destination {

    @SerializedName("RUDDER")
    RUDDER,

    @SerializedName("BRANCH")
    BRANCH,

    @SerializedName("JUMBO")
    JUMBO,

    @SerializedName("FIREBASE")
    FIREBASE,

    @SerializedName("APPSFLYER")
    APPSFLYER,

    @SerializedName("CLEVERTAP")
    CLEVERTAP,

    @SerializedName("HOSTAPP")
    HOSTAPP
}
