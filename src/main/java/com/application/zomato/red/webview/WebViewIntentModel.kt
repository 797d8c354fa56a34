/*
 * Carries the settings for opening a web screen and travels between components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, with each boolean stored as one byte; adding or reordering a field
 * requires changing both together.
 */
package com.application.zomato.red.webview

import android.os.Parcel
import android.os.Parcelable

class WebViewIntentModel : Parcelable {
    @JvmField
    val url: String
    @JvmField
    val title: String?
    @JvmField
    val showNavBar: Boolean
    @JvmField
    val primaryColor: String?
    @JvmField
    val primaryColorDark: String?
    @JvmField
    val textColor: String?
    @JvmField
    val type: String?
    @JvmField
    val screenAction: String?
    @JvmField
    val secure: Boolean
    @JvmField
    val refreshable: Boolean
    @JvmField
    val accountTab: String?

    constructor(url: String, title: String, showNavBar: Boolean, primaryColor: String,
                primaryColorDark: String, textColor: String)
            :
    this(url, title, showNavBar, false, false, primaryColor, primaryColorDark, textColor)

    /**
     * JvmOverloads gives Java callers overloads that drop trailing defaults. In Kotlin, positional
     * callers depend on secure and refreshable coming before the colour arguments.
     */
    @JvmOverloads
    constructor(url: String, title: String? = null, showNavBar: Boolean = false,
                secure: Boolean = false, refreshable: Boolean = false, primaryColor: String? = null,
                primaryColorDark: String? = null,
                textColor: String? = null, type: String? = null, screenAction: String? = null,
                accountTab: String? = null) {
        this.url = url
        this.title = title
        this.showNavBar = showNavBar
        this.secure = secure
        this.refreshable = refreshable
        this.primaryColor = primaryColor
        this.primaryColorDark = primaryColorDark
        this.textColor = textColor
        this.type = type
        this.screenAction = screenAction
        this.accountTab = accountTab
    }

    /**
     * The url is read with !!, which holds because writeToParcel always writes the non-null url
     * first; a byte of 0 reads as false and any other value as true.
     */
    constructor(`in`: Parcel) : this(`in`.readString()!!, `in`.readString(), `in`.readByte().toInt() != 0, `in`.readByte().toInt() != 0, `in`.readByte().toInt() != 0, `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
        dest.writeByte((if (showNavBar) 1 else 0).toByte())
        dest.writeByte((if (secure) 1 else 0).toByte())
        dest.writeByte((if (refreshable) 1 else 0).toByte())
        dest.writeString(primaryColor)
        dest.writeString(primaryColorDark)
        dest.writeString(textColor)
        dest.writeString(type)
        dest.writeString(screenAction)
        dest.writeString(accountTab)
    }

    companion object {

        /**
         * Android looks up this static CREATOR to rebuild instances from a Parcel, and JvmField
         * makes it a real static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewIntentModel> = object : Parcelable.Creator<WebViewIntentModel> {
            override fun createFromParcel(`in`: Parcel): WebViewIntentModel {
                return WebViewIntentModel(`in`)
            }

            // Slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<WebViewIntentModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
