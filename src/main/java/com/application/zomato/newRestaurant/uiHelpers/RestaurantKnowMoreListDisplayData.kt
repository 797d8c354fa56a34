/*
 * Holds an optional header, list of rows and bottom button for one list screen; every part
 * defaults to null, so callers must handle any missing piece.
 */
package com.application.zomato.newRestaurant.uiHelpers

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class RestaurantKnowMoreListDisplayData(val header: SnippetResponseData? = null,
                                             val list: List<UniversalRvData>? = null,
                                             val bottomButton: ButtonData? = null)
