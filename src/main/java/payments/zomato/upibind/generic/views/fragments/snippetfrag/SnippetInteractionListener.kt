/*
 * Handles title interactions for the fragment: a non-null deeplink string goes to the callback's
 * onDeeplinkRequested, while title button clicks are not forwarded.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class SnippetInteractionListener(
    val fragment: UpiSnippetFragment,
) : TitleInteraction {
    override fun fireDeeplink(item: String?) {
        item?.let { fragment.callback?.onDeeplinkRequested(it) }
    }

    override fun titleButtonClicked(data: TitleRvData?) {
    }
}
