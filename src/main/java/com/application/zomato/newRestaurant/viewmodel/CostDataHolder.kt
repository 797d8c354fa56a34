/*
 * Mutable recycler item holding nullable cost, info and tooltip texts, each defaulting to null.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CostDataHolder(var costText: String? = null,
                     var infoText: String? = null,
                     var cftToolTipText: String? = null) : UniversalRvData
