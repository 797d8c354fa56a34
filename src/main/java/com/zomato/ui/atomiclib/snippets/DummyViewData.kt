/*
 * A list item with no JSON annotations that carries a background color, a span layout config, a
 * placeholder type and an id.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

/**
 * bgColor and spanLayoutConfig are vars that can change after creation. placeHolderType and id are
 * fixed once built, and every field defaults to null.
 */
data class DummyViewData(
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val placeHolderType: String? = null,
    override val id: String? = null,
) : DecorationMarker,
    BgColorAware,
    SpanLayoutHolder,
    UniversalRvData,
    Identifiable
