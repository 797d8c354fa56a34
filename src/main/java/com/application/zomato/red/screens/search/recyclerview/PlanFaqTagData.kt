/*
 * Horizontal list item wrapping one FAQ tag, passing 14 to its base class.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.application.zomato.red.data.FaqTagData
import com.zomato.ui.android.mvvm.data.HorizontalRvListItemData

class PlanFaqTagData (val data : FaqTagData) : HorizontalRvListItemData(14)
