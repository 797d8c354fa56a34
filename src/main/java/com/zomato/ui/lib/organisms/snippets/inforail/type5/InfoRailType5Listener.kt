/*
 * Callbacks a host implements to hear of button clicks and load animation on an info rail.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16View

interface InfoRailType5Listener : V2ImageTextSnippetType16View.Interaction {
    fun onInfoRailType5ButtonClicked(item: InfoRailType5Data?)
    /**
     * Every callback takes a nullable item, so handlers must cope with null.
     */
    fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?)
    fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?)
}
