/*
 * Holds a type string and a list of review tags as one UniversalRvData item for a recycler list.
 */
package com.zomato.library.mediakit.reviews.display.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.util.ArrayList

data class DetailedReviewTagLayoutData(val type: String, val tags: ArrayList<out ReviewTag>) :
    UniversalRvData
