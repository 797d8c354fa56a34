/*
 * Process-wide mutable slots shared by cart code; each starts null and keeps its value until it is
 * reassigned.
 */
package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.tracking.TrackingCallback

object CartStaticHolder {
    var cartKey: String? = null
    var trackingHelper: TrackingCallback? = null
    var cancelDialogData: CancelDialogData? = null
}
