package com.zomato.ui.android.footer.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/**
 * Every FooterData reports the fixed view type 999.
 */
open class FooterData @JvmOverloads constructor(
    @JvmField var title: String? = null,
    @JvmField var subtitle: String? = null,
    @JvmField var footerText: String? = null,
    @JvmField var buttonEnabled: Boolean = true
) : RecyclerItem {


    override fun getType(): Int {
        return 999
    }

}

/** The same footer item under the name the Java screens use. */
class FooterData2 @JvmOverloads constructor(
    title: String? = null,
    subtitle: String? = null,
    footerText: String? = null,
    buttonEnabled: Boolean = true
) : FooterData(title, subtitle, footerText, buttonEnabled)
