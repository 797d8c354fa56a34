/*
 * The type 45 view calls this with its bound data on a tap. It also extends RestaurantInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction

interface V2ImageTextSnippetType45Interaction : RestaurantInteraction {
    fun onZV2ImageTextSnippetType45Clicked(clickedData: V2ImageTextSnippetDataType45?)
}
