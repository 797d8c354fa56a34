/*
 * Marks NitroOverlayData as UniversalRvData so an overlay can be a universal list item.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class UniversalOverlayData : NitroOverlayData(), UniversalRvData
