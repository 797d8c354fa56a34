/*
 * A NoContentViewState that also carries an optional RefreshClickListener in contentData, null
 * until set.
 */
package com.zomato.ui.android.utils

import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

class NoContentSetup : NoContentViewState() {
    @JvmField
    var contentData: RefreshClickListener? = null
}
