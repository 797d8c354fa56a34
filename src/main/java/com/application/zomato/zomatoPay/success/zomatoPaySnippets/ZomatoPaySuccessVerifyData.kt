/*
 * Display data for a list item made of an optional title, image, button and separator color, each
 * null unless supplied.
 */
package com.application.zomato.zomatoPay.success.zomatoPaySnippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Takes part in layout configuration through HasLayoutConfig, falling back to a LayoutConfigData
 * built with its own defaults.
 */
class ZomatoPaySuccessVerifyData(
        val titleData: ZTextData? = null,
        val imageData: ZImageData? = null,
        val buttonData: ButtonData? = null,
        val separatorColor: ColorData? = null,
        override val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : UniversalRvData, HasLayoutConfig
