/*
 * Binds an AddressTagField row and, while the row is on screen, keeps four observers attached to
 * its view model's tag state and selection event. The observers are built once per holder. onShow
 * attaches them with observeForever, and onHide removes the same instances. Because observeForever
 * is not tied to any lifecycle, the two calls must stay paired: a missed onHide leaves the
 * observers registered on the view model. Every access uses safe calls, so a null view model or
 * tagField attaches nothing.
 */
package com.library.zomato.ordering.order.address.v2.rv

import com.application.zomato.feedingindia.cartPage.view.CartActionHandler
import com.library.zomato.ordering.databinding.LayoutLocationTagBinding
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagFieldViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class LocationTagViewRenderer(
    val binding: LayoutLocationTagBinding?,
    viewModel: AddressTagFieldViewModel?,
) :
    BindingViewHolder<AddressTagField, AddressTagFieldViewModel>(binding, viewModel),
    ActionListener {

    companion object {
        const val ANIMATION_DELAY_MS = 400L
    }

    private val allTagsVisibleObserver =
        SwitchingObserver(this, 2)

    private val selectedTagObserver =
        CartActionHandler(viewModel, 4, this)

    private val tagsInvalidObserver =
        UiEventDispatcher(this, 11)

    private val messageObserver =
        ObserverDispatcher2(this, 8)

    override fun onShow() {
        viewModel?.tagField?.selectedAddressTag?.observeForever(selectedTagObserver)

        viewModel?.tagField?.allTagsVisible?.observeForever(allTagsVisibleObserver)

        viewModel?.tagField?.tagsInvalid?.observeForever(tagsInvalidObserver)

        viewModel?.selectionEvent?.observeForever(messageObserver)
    }

    /**
     * Removes exactly the instances added in onShow; creating new observer objects here would
     * leave the old ones registered.
     */
    override fun onHide() {
        viewModel?.tagField?.selectedAddressTag?.removeObserver(selectedTagObserver)

        viewModel?.tagField?.allTagsVisible?.removeObserver(allTagsVisibleObserver)

        viewModel?.tagField?.tagsInvalid?.removeObserver(tagsInvalidObserver)

        viewModel?.selectionEvent?.removeObserver(messageObserver)
    }
}
