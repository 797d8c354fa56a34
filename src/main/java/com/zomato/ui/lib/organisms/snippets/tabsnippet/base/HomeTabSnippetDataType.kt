package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.tab.HomeTabSnippetData

/** Type token for [HomeTabSnippetData]. */
class HomeTabSnippetDataType : TypeToken<HomeTabSnippetData>()
