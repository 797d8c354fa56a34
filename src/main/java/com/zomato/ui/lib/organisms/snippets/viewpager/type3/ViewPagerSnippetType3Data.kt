/*
 * Typed container of type-3 pager items that the renderer recognises by this exact class.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

class ViewPagerSnippetType3Data : BaseViewPagerSnippetData<ViewPagerSnippetType3ItemData>(), UniversalRvData
