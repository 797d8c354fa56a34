package com.zomato.ui.android.footer.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/**
 * Every FooterData reports the fixed view type 999.
 */
class FooterData @JvmOverloads constructor(
    @JvmField var title: String? = null,
    @JvmField var subtitle: String? = null,
    @JvmField var footerText: String? = null,
    @JvmField var buttonEnabled: Boolean = true
) : RecyclerItem {


    override fun getType(): Int {
        return 999
    }

}
