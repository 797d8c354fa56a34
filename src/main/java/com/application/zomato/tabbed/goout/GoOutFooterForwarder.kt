/*
 * Footer action listener that passes each footer action string on to the adapter's footerListener,
 * and does nothing when that listener is null.
 */
package com.application.zomato.tabbed.goout

import com.zomato.android.zcommons.recyclerview.DiffableItem
import com.zomato.ui.android.footer.viewmodel.FooterViewModel

class GoOutFooterForwarder(
    val adapter: GoOutAdapter<DiffableItem>
) : FooterViewModel.ActionListener {
    override fun onFooterAction(s: String?) {
        adapter.footerListener?.onFooterAction(s)
    }
}
