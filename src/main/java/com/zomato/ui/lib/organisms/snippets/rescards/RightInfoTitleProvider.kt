package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

interface RightInfoTitleProvider {
    val rightInfoTitle: TextData?
}
