/*
 * Bundles a UniversalRvData item with two indices, vIndex and hIndex, as a Serializable value.
 */
package com.library.zomato.ordering.home.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

class DynamicSnippetAnimationConfig(val universalRvData: UniversalRvData, val vIndex: Int, val hIndex: Int) : Serializable
