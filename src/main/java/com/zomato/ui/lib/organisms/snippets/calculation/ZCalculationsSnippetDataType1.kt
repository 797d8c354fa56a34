package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZCalculationsSnippetDataType1 : BaseSnippetData(), UniversalRvData
