/*
 * A Parcelable record that ties a view id to an ApplicationInfo, a priority and a tag.
 * writeToParcel writes viewId, the application info, priority and tag in that order. The Parcel
 * constructor reads them back in the same order, so the two must change together. CREATOR exposes
 * the Parcel constructor to Android unparceling.
 */
package com.oplus.flashbacksdk

import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.os.Parcelable

class FlashViews : Parcelable {
    var viewId = 0    // view id
    var applicationInfo: ApplicationInfo    //view与app对应的关系

    var priority = Int.MAX_VALUE
    var tag: String = "common"

    constructor(applicationInfo: ApplicationInfo, viewId: Int, priority: Int, tag: String) {
        this.applicationInfo = applicationInfo
        this.viewId = viewId
        this.priority = priority
        this.tag = tag
    }

    constructor(`in`: Parcel) {
        viewId = `in`.readInt()
        applicationInfo = ApplicationInfo.CREATOR.createFromParcel(`in`)

        val priority = `in`.readInt()
        // Any positive Int is kept, while a read value such as 0 or -3 becomes 1.
        this.priority = if (priority > 0 && priority <= Int.MAX_VALUE) priority else 1
        // A null string leaves the tag at its default, "common".
        `in`.readString()?.let {
            tag = it
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.let {
            it.writeInt(viewId)
            applicationInfo.writeToParcel(it, flags)
            it.writeInt(priority)
            it.writeString(tag)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlashViews> = object : Parcelable.Creator<FlashViews> {
            override fun createFromParcel(`in`: Parcel): FlashViews {
                return FlashViews(`in`)
            }

            override fun newArray(size: Int): Array<FlashViews?> {
                return arrayOfNulls(size)
            }
        }
    }
}
