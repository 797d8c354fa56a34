/*
 * Groups popup content, a source string and a tracking callback for the V2 cancel dialog. All
 * three are nullable, mutable and default to null.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.tracking.TrackingCallback
import java.io.Serializable

data class CancelDialogV2Data(
        var popupData: OrderPlacePopupData? = null,
        var source: String? = null,
        var cancelTapTrackHelper: TrackingCallback? = null
) : Serializable
