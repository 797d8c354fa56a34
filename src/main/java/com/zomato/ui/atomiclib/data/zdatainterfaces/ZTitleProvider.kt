/*
 * Lets a data type expose optional title text through a shared contract.
 */
package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.text.ZTextData

interface ZTitleProvider {
    val zTitleData: ZTextData?
}
