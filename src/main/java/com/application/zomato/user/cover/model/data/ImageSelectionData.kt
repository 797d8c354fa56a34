/*
 * Row data for one selectable image in a UniversalRvData list.
 */
package com.application.zomato.user.cover.model.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ImageSelectionData(
    var id: String?,
    var url: String?,
    var isSet: Int
) : UniversalRvData
