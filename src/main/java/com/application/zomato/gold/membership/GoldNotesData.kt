/*
 * Carries a page's title, type and note strings between screens as a Parcelable.
 */
package com.application.zomato.gold.membership

import android.os.Parcel
import android.os.Parcelable

data class GoldNotesData(
    val stringList : ArrayList<String>,
    val pageTitle : String,
    val pageType : Int
) : Parcelable {
    /**
     * Writes fields in the same order the Parcel constructor reads them: list, then title, then
     * type. Changing one order without the other misreads the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        dest.writeStringList(stringList)
        dest.writeString(pageTitle)
        dest.writeInt(pageType)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GoldNotesData> {
        override fun createFromParcel(parcel: Parcel): GoldNotesData {
            return GoldNotesData(parcel)
        }

        override fun newArray(size: Int): Array<GoldNotesData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The !! calls throw if the parcel holds a null list or title.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt()
    )
}
