/*
 * Mutable holder for one rendered tab: a title, an end button and the recycler items to show. It
 * is Serializable, so the values stored in its fields must be serializable too when it is written.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.HasEndButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

class TabRendererData : HasRightButton, TitleDataProvider, HasEndButton, Serializable {
    override var endButton: ButtonData? = null
    override var titleData: TextData? = null
    var rvItemList: List<UniversalRvData>? = null
}
