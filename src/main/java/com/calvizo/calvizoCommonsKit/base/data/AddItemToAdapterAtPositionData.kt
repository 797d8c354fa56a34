package com.calvizo.calvizoCommonsKit.base.data

import androidx.annotation.Keep
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * It holds the data for add item at particular position
 */
@Keep
data class AddItemToAdapterAtPositionData(
    val dataList: List<UniversalRvData>,
    val position: Int
) : Serializable
