package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.atomiclib.data.text.ZColorData

/** One disc of the pancake strip; only its fill colour is kept. */
data class ZPancakeItem(val bgColor: ZColorData?)
