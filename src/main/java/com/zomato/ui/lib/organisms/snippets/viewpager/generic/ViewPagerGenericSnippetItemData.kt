/*
 * Open base class for pager items. Each subclass's exact runtime class picks its renderer in the
 * adapter.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.generic

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

open class ViewPagerGenericSnippetItemData : BaseViewPagerItemData(), UniversalRvData
