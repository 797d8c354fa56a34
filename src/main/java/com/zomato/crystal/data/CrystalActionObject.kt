/*
 * Bundles an action item, the snippet it came from and an optional API-call listener into one
 * Serializable object.
 */
package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * All three fields default to null, so any subset can be supplied. It is not a data class, so two
 * instances are equal only if they are the same object.
 */
class CrystalActionObject(
    val actionItemData: ActionItemData? = null,
    val originData: UniversalRvData? = null,
    val apiCallActionListener: ApiCallActionListener? = null
) : Serializable
