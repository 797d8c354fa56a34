/*
 * Marks a recycler-view form item that can belong to a group, optionally as a child of a parent
 * group.
 */
package com.zomato.library.editiontsp.misc.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface EditionFormRVData : UniversalRvData {
    var groupID: String?

    var isChild: Boolean

    var parentGroupID: String?
}
