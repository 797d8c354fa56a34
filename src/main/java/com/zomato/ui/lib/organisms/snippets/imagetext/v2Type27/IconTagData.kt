package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.data.TagData

/**
 * A tag drawn with a leading icon: the tag's text, fill, border and icon come from [TagData].
 */
class IconTagData : TagData()
