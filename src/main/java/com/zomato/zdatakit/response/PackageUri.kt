/*
 * Gson model that pairs a uri with a package name, each read from its own JSON key.
 */
package com.zomato.zdatakit.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PackageUri (@SerializedName("uri") @Expose private var uri: String, @SerializedName("package_name") @Expose private var packageName: String) {
    companion object
}
