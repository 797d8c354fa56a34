/*
 * Universal recycler-view item with no state; a search bar row needs no data.
 */
package com.application.zomato.review.display.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SearchBarRendererData: UniversalRvData
