/*
 * Lets a data type expose optional subtitle text through a shared contract.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.text.ZTextData

interface ZSubtitleProvider {
    val zSubtitle: ZTextData?
}
