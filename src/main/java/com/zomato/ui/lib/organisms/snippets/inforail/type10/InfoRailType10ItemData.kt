package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class InfoRailType10ItemData : BaseSnippetData(), UniversalRvData
