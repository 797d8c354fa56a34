package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TimerSnippetDataType2 : BaseSnippetData(), UniversalRvData
