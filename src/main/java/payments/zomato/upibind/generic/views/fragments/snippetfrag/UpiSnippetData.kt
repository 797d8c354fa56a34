/*
 * A serializable holder that pairs a list of recycler view item data with an optional UPI header
 * that can be replaced.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData

data class UpiSnippetData(
    val list: List<UniversalRvData>,
    var header: UpiHeaderData? = null
) : Serializable
