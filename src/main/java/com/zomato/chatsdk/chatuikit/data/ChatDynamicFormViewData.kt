/*
 * Serializable holder for an ordered list of UniversalRvData items.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

data class ChatDynamicFormViewData(val viewList: List<UniversalRvData>): Serializable
