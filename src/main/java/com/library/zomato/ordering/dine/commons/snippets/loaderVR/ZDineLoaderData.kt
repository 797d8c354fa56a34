/*
 * Carries the height that ZDineLoaderView passes to LoaderUtils.setHeight.
 */
package com.library.zomato.ordering.dine.commons.snippets.loaderVR

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZDineLoaderData(
    val height: Int,
) : UniversalRvData
