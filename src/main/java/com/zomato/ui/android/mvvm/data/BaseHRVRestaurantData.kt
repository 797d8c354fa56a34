/*
 * Carries the display fields of one restaurant card in a horizontal list, plus a generic innerData
 * payload. RvDataHolder sets the first and last flags through ItemBoundaryListener, and
 * isFirstDataItem and isLastDataItem read them back. Impression tracking is one-shot: shouldTrack
 * is true until trackImpression runs and false from then on, and the position argument is ignored.
 */
package com.zomato.ui.android.mvvm.data

import android.text.SpannableStringBuilder
import com.zomato.ui.android.mvvm.data.helpers.ItemBoundaryListener
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.zdatakit.userModals.UserRating

abstract class BaseHRVRestaurantData<T : Any>(dataType: Int) : HorizontalRvListItemData(dataType), ItemBoundaryListener, TrackableData {
    var resName: String = ""
    var resImageURL: String = ""
    var resLocalityVerbose: String = ""
    var lineCount: Int = 0
    var descriptionText: String = ""
    var highlightText: String = ""
    /**
     * Marked transient so Java serialization skips it; after deserialization it is null and has to
     * be rebuilt.
     */
    @Transient
    var secondaryDescriptionTextBuilder: SpannableStringBuilder? = null
    var innerData: T? = null
    var rating: UserRating? = null
    var ratingColor: String = ""
    var dummyText: String = ""
    var discount: String = ""
    var lastDataItem: Boolean = false
    var firstDataItem: Boolean = false
    var isTracked : Boolean = false

    open fun isFirstDataItem(): Boolean = firstDataItem

    open fun isLastDataItem(): Boolean = lastDataItem

    override fun getType(): Int = dataType

    override fun setFirstItemData(flag: Boolean) {
        firstDataItem = flag
    }

    override fun setLastItemData(flag: Boolean) {
        lastDataItem = flag
    }

    override fun shouldTrack(): Boolean = !isTracked

    override fun trackImpression(position: Int) {
        isTracked = true
    }
}
