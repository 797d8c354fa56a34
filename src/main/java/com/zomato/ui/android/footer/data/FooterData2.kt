package com.zomato.ui.android.footer.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/**
 * Every FooterData2 reports the fixed view type 999.
 */
class FooterData2 @JvmOverloads constructor(
    var title: String? = null,
    var subtitle: String? = null,
    var footerText: String? = null,
    var visible: Boolean = true
) : RecyclerItem {


    override fun getType(): Int {
        return 999
    }

}
