/*
 * Builds the view holders for the unlock flow's list by mapping each integer view type to a
 * layout, a view model and a holder class. Most branches inflate or bind a data-binding layout,
 * create a fresh view model, attach it to the binding and wrap both in a holder, so each holder
 * owns its own view model. The one interaction object is cast to a different listener interface
 * per branch; when it does not implement that interface, the branch gets a null or unset listener.
 * Unknown types fall back to an empty view.
 */
package com.application.zomato.red.nitro.unlockflow.viewModel

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.UserProfileBinding
import com.application.zomato.databinding.UnlockFlowBinding
import com.application.zomato.databinding.UnlockOptionBinding
import com.application.zomato.databinding.UnlockFlowBinding2
import com.application.zomato.databinding.UnlockFlowImageBinding
import com.application.zomato.databinding.UnlockFlowBinding4
import com.application.zomato.databinding.UnlockFlowBinding5
import com.application.zomato.databinding.RatingSnippetBinding
import com.application.zomato.databinding.SearchItemBinding
import com.application.zomato.newRestaurant.editorialReview.viewHolder.EditorialReviewViewHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldEarlyRenewalViewHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldInfoViewHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldPillViewHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldPlainViewHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldSpacerViewHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTextItemHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTextViewHolder
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTitleViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewholder.ImageTextViewHolder
import com.application.zomato.red.screens.search.recyclerview.viewmodel.ImageTextViewModel
import com.application.zomato.user.profile.viewModel.SeparatorViewModel
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderViewHolder
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderItem
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.buttons.viewHolder.ButtonActionListener
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewHolder
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewModel
import com.zomato.ui.android.databinding.WideButtonBaseBinding
import com.zomato.ui.android.databinding.ViewHolderBinding
import com.zomato.ui.android.databinding.PageHeaderBaseBinding
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel
import com.zomato.ui.android.recyclerViews.universalRV.viewholders.ActionButtonViewHolder
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

/**
 * The interaction is cast only when a holder is created, so replacing it later affects holders
 * created after that, not the ones already built.
 */
class UnlockFlowAdapter(var interaction: DeprecatedInteractions) : MvvmRecyclerAdapter<RecyclerItem>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *> {
        // Types are matched by exact value; a type not listed here reaches the empty fallback at
        // the end instead of raising an error.
        return when (viewType) {
            0 -> {
                // Inflated with attachToRoot false, as RecyclerView adds the row itself; passing
                // the parent still lets the root's layout params be resolved.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.page_header_layout_uikit, parent, false)
                // Clears any padding declared on the inflated layout's root view before it is
                // bound.
                view.setPadding(0, 0, 0, 0)
                val viewModel = PageHeaderViewModel(PaymentPageHeaderItem())
                // bind attaches a binding to the already inflated view; it returns null when the
                // layout is not a data-binding layout, and the !! then throws while the holder is
                // being created.
                val binding = DataBindingUtil.bind<PageHeaderBaseBinding>(view)!!
                binding.setPageHeader(viewModel)
                PageHeaderViewHolder(binding, viewModel)
            }
            3067 -> {
                // DataBindingUtil.inflate creates the view and its binding in one step, the
                // pattern the other inflate branches repeat.
                val binding = DataBindingUtil.inflate<UnlockFlowBinding5>(LayoutInflater.from(parent.context), R.layout.layout_gold_text_view, parent, false)
                val viewModel = GoldTextItemHolder()
                binding.setViewModel(viewModel)
                GoldTextViewHolder(binding, viewModel)
            }
            9999 -> {
                val binding = DataBindingUtil.inflate<RatingSnippetBinding>(LayoutInflater.from(parent.context), R.layout.layout_rating_snippet_item, parent, false)
                val viewModel = UnlockItemHolder()
                binding.setViewModel(viewModel)
                GoldPillViewHolder(binding, viewModel)
            }
            110 -> {
                // as? yields null when interaction does not implement the snippet listener, so the
                // view model is built with a null listener instead of the cast throwing.
                val listener = interaction as? ZImageTextSnippetType15.SnippetClickListener
                val view = LayoutInflater.from(parent.context).inflate(R.layout.membership_header, parent, false)
                val binding = DataBindingUtil.bind<SearchItemBinding>(view)!!
                val vm = ImageTextViewModel(listener)
                binding.setViewModel(vm)
                ImageTextViewHolder(binding, vm)
            }
            1008 -> {
                val binding = DataBindingUtil.inflate<UnlockFlowBinding>(LayoutInflater.from(parent.context), R.layout.layout_gold_activated, parent, false)
                val viewModel = UnlockHeaderViewModel()
                binding.setViewModel(viewModel)
                GoldInfoViewHolder(binding, viewModel)
            }
            1012 -> {
                val binding = DataBindingUtil.inflate<UnlockFlowImageBinding>(LayoutInflater.from(parent.context), R.layout.layout_gold_image, parent, false)
                val viewModel = GoldImageViewModel()
                binding.setViewModel(viewModel)
                GoldSpacerViewHolder(binding, viewModel)
            }
            1010 -> {
                val binding = DataBindingUtil.inflate<UnlockFlowBinding2>(LayoutInflater.from(parent.context), R.layout.layout_gold_disclaimer, parent, false)
                val viewModel = GoldDisclaimerViewModel()
                binding.setViewModel(viewModel)
                GoldPlainViewHolder(binding, viewModel)
            }
            1011 -> {
                val binding = DataBindingUtil.inflate<UnlockFlowBinding4>(LayoutInflater.from(parent.context), R.layout.layout_gold_renewal, parent, false)
                val viewModel = GoldRenewalViewModel().apply {
                    // interaction is a var property, so Kotlin cannot smart-cast it after the is
                    // check; the explicit cast is required, and the check leaves listener null
                    // when the interface is not implemented.
                    if (interaction is GoldRenewalViewModel.GoldRenewalListener) {
                        listener = interaction as GoldRenewalViewModel.GoldRenewalListener
                    }
                }
                binding.setViewModel(viewModel)
                GoldTitleViewHolder(binding, viewModel)
            }
            1009 -> {
                val binding = DataBindingUtil.inflate<UnlockOptionBinding>(LayoutInflater.from(parent.context), R.layout.layout_gold_card, parent, false)
                val viewModel = GoldCardViewModel().apply {
                    // Same check-then-cast as the renewal branch; GoldCardListener's default
                    // methods send code and share taps to onUnlockClicked and link taps to
                    // onCancelClicked, so implementers need only the three abstract ones.
                    if (interaction is GoldCardViewModel.GoldCardListener) {
                        listener = interaction as GoldCardViewModel.GoldCardListener
                    }
                }
                binding.setViewModel(viewModel)
                GoldEarlyRenewalViewHolder(binding, viewModel)
            }
            1005 -> {
                // The holder's factory inflates and binds its own layout, so no view model is
                // created in this branch.
                EditorialReviewViewHolder.create(parent)
            }
            501 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_seperator, parent, false)
                val binding = DataBindingUtil.bind<UserProfileBinding>(view)!!
                binding.setViewModel(SeparatorViewModel())
                // binding.viewModel reads back the SeparatorViewModel set just above, so the
                // holder and the binding share the same instance.
                BindingViewHolder<Any, SeparatorViewModel>(binding, binding.viewModel)
            }
            1049 -> {
                // Null when interaction is not a ButtonActionListener; the button view model is
                // then built with a null listener.
                val listener = interaction as? ButtonActionListener
                val binding = DataBindingUtil.inflate<ViewHolderBinding>(LayoutInflater.from(parent.context), R.layout.layout_zbutton_view, parent, false)
                val viewModel = ZButtonViewModel(listener)
                binding.setViewHolderData(viewModel)
                ZButtonViewHolder(binding, viewModel)
            }
            1050 -> {
                val listener = interaction as? ActionButtonViewModel.ActionButtonClickListener
                // The listener may be null here as well; the factory does its own inflation and
                // binding.
                ActionButtonViewHolder.create(parent, listener)
            }
            1007 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wide_button, parent, false)
                val binding = DataBindingUtil.bind<WideButtonBaseBinding>(view)!!
                // The cast gives null when interaction is not an OnButtonClickListener; the first
                // constructor argument is passed as null.
                val viewModel = WideButton.WideButtonViewModel(
                        null,
                        interaction as? WideButton.OnButtonClickListener
                )
                binding.setWideButtonViewModel(viewModel)
                WideButton.WideButtonViewHolder(binding, viewModel, null)
            }
            else -> {
                // Any unmatched view type gets a plain empty View with no view model, so that row
                // shows nothing instead of failing.
                BindingViewHolder<Any, Any?>(View(parent.context), null)
            }
        }
    }
}
