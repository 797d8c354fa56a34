/*
 * Click handler for the booking progress sheet's cancel button: turns content-touch interception
 * back on, then dismisses the sheet.
 */
package com.zomato.android.book.checkavailability.fragments

import android.view.View
import com.zomato.ui.android.collectionViews.ZBottomSheetHouse

class BottomSheetCloseListener constructor(private val house: ZBottomSheetHouse) : View.OnClickListener {
    override fun onClick(v: View) {
        house.setInterceptContentTouch(true)
        house.dismissSheet()
    }
}
