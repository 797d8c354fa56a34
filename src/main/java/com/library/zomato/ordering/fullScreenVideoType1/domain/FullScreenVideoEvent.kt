/*
 * Events for the full-screen video screen: expanding or collapsing the item list, opening a
 * deeplink, a full-screen tap, and dismissal.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

sealed class FullScreenVideoEvent {
    class ExpandList(val list: List<UniversalRvData>): FullScreenVideoEvent()
    class CollapseList(val list: List<UniversalRvData>): FullScreenVideoEvent()
    class OpenDeeplink(val deeplink: String): FullScreenVideoEvent()
    object FullScreenClick: FullScreenVideoEvent()
    object Dismiss: FullScreenVideoEvent()
}
