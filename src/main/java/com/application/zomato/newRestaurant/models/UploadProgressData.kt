/*
 * Row that renders an UploadState, with layout settings and top and bottom separator flags that
 * have defaults.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * By default it gets a fresh LayoutConfigData and shows both separators; after construction only
 * the layout config and the top separator can change.
 */
data class UploadProgressData(
    val state: UploadState,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var shouldShowTopSeparator: Boolean = true,
    val shouldShowBottomSeparator: Boolean = true
) : UniversalRvData, HasLayoutConfig
