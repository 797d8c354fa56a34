/*
 * Row data with a nullable, mutable child list, which the renderer's payloads rewrite in place,
 * and a background colour.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.horizontalContainerVR

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HorizontalContainerData(
    var horizontalListItems: MutableList<UniversalRvData>?,
    override var bgColor: ColorData?
) : UniversalRvData, BgColorAware
