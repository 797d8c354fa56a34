/*
 * Describes one payment-pending row in a universal RecyclerView list: title and subtitle text, a
 * button, a background colour and user items. It also carries the id and spacing that the list
 * framework reads through the interfaces it implements.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * If the caller gives no spacing, the row gets page-side spacing left and right and micro spacing
 * top and bottom. The title and subtitle are var, so they can be replaced after the object is
 * created.
 */
data class ZDinePaymentPendingSnippetData(
   override val id: String?,
   var title: ZTextData? = null,
   var subtitle: ZTextData? = null,
   val buttonData: ButtonData? = null,
   val bgColor: ZColorData? = null,
   val items: List<ZDineUserItem>? = null,
   override val spacingConfiguration: SpacingConfiguration = DineUtils.getSpacingConfiguration(
   spacingLeft = R.dimen.sushi_spacing_page_side,
   spacingRight = R.dimen.sushi_spacing_page_side,
   spacingTop = R.dimen.sushi_spacing_macro,
   spacingBottom = R.dimen.sushi_spacing_macro
   )
) : UniversalRvData, Identifiable, SpacingConfigurationHolder {
   companion object
}
