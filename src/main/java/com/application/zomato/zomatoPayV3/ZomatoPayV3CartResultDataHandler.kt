/*
 * Turns a cart response into UI state. It curates the optional input-amount snippet and posts it,
 * then curates the items, stops the full-page loader and posts the list with a flag.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4

internal suspend fun ZomatoPayV3CartViewModelImpl.handleCartResponse(resData: ZomatoPayV3CartPageResponse) {
    val inputAmountSnippet = resData.inputAmountSnippet
    if (inputAmountSnippet != null) {
        // The input amount snippet is curated on its own; its first item is the amount input
        resData.inputAmountData =
            getOrNull(
                0,
                curator.buildSnippets(
                    listOf(inputAmountSnippet),
                    resData.extraData,
                    repo.menuCart
                )
            ) as? InputTextDataType4
    }
    inputAmountLD.postValue(resData.inputAmountData)

    val items = resData.items

    val list = curator.buildSnippets(items.orEmpty(), resData.extraData, repo.menuCart)

    fullPageLoaderLD.postValue(false)

    // The flag is true unless input amount data exists and isEditable is true, so a null
    // isEditable gives true.
    rvItemsLD.postValue(Pair(list, resData.inputAmountData?.isEditable != true))
}
