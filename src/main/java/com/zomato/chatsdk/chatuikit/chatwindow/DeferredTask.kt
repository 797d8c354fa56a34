/*
 * Runs one deferred action picked by kind: 0 scrolls a ChatWindow, 1 asks a UniversalAdapter for
 * more items and adds a footer when few items lie past amount, and any other kind starts a poller
 * countdown. The owner is cast without checks in each branch, so a kind paired with the wrong
 * owner type throws ClassCastException when run.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import payments.zomato.paymentkit.verification.data.BankVerificationPoller

class DeferredTask : Runnable {
    val owner: Any
    val kind: Int
    val amount: Int

    /**
     * This two-argument form always sets kind 0, the chat-window scroll.
     */
    constructor(amount: Int, owner: ChatWindow) {
        this.owner = owner
        this.amount = amount
        this.kind = 0
    }

    constructor(owner: Any, amount: Int, kind: Int) {
        this.owner = owner
        this.amount = amount
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                val cw = owner as ChatWindow
                // An upward scroll never goes past the offset accumulated so far.
                if (amount > 0 || Math.abs(cw.updateCounter.get()) >= Math.abs(amount)) {
                    // Downward moves (amount > 0), or upward ones within the accumulated offset,
                    // scroll the full amount.
                    cw.scrollBy(0, amount)
                } else {
                    // For amount −200 with counter −80, |−80| < 200, so it scrolls by −80.
                    cw.scrollBy(0, cw.updateCounter.get())
                }
            }
            1 -> {
                val adapter = owner as UniversalAdapter
                // The fallback of 4 only affects the footer check, because load-more does nothing
                // without a listener.
                val pageSize = adapter.loadMoreListener?.getPageSize() ?: 4

                fun updateLoadMore() {
                    adapter.loadMoreListener?.let { lm ->
                        if (adapter.itemCount - amount > pageSize) return
                        if (!lm.isLoadMoreEnabled()) return
                        if (adapter.loadMoreState != UniversalAdapter.LoadMoreRequestState.FINISHED) return
                        // The state is set to STARTED before the request, so a second run bails at
                        // the FINISHED check until the state changes again.
                        adapter.updateLoadMoreState(
                            UniversalAdapter.LoadMoreRequestState.STARTED,
                        )
                        lm.onLoadMoreRequested(null)
                    }
                }

                fun updateFooter() {
                    adapter.footerListener?.let { fl ->
                        if (adapter.itemCount - amount > pageSize) return
                        if (!fl.shouldShowFooter()) return
                        adapter.footerListener?.let {
                            val hasFooter = kotlin.run {
                                // An empty adapter gives null here, so it counts as having no
                                // footer.
                                val footerPos = adapter.getItemCount().takeIf { it > 0 }
                                val pos = footerPos
                                pos != null && (adapter.getItem(
                                    pos - 1
                                ) is UniversalFooterViewRenderer.FooterData)
                            }
                            // A footer is appended only when the last item is not a footer and no
                            // load-more item is present.
                            if (!hasFooter && !adapter.hasLoadMoreItem()) {
                                adapter.footerListener?.getFooterData()?.let { footerData ->
                                    adapter.append(footerData)
                                }
                            }
                        }
                    }
                }

                // Load-more runs first, so its state update happens before the footer check.
                updateLoadMore()
                updateFooter()
            }
            else -> {
                val poller = owner as BankVerificationPoller
                poller.startCountdown(amount - 1)
            }
        }
    }
}
