/*
 * Serializable batch of list rows to insert, starting at one adapter position.
 */
package com.zomato.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class AddItemToAdapterAtPositionData(val dataList: List<UniversalRvData>, val position : Int): Serializable
