/*
 * One image entry with an id, its content carried as an encoded string, and a checksum string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("encoded_data")
    @Expose
    var encodedData: String? = null

    @SerializedName("checksum")
    @Expose
    var checksum: String? = null
}
