/*
 * Creates RecyclerView view holders for editorial review rows, mapping each integer view type to a
 * layout, a view model and a holder class, and returning null for any type it does not list. A
 * single interaction object is checked against several listener interfaces, and each row receives
 * only the interfaces that object actually implements. A row whose interface is missing is still
 * built but gets no listener. The sticky container info provider reaches only the button row.
 * updateOverlayData edits the shared items list directly and notifies just the one position it
 * changed or inserted.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.EditorialReviewBinding5
import com.application.zomato.databinding.EditorialReviewPagerBinding
import com.application.zomato.databinding.EditorialReviewImageBinding
import com.application.zomato.newRestaurant.editorialReview.model.EditorialImagesData
import com.application.zomato.newRestaurant.editorialReview.viewHolder.EditorialButtonViewHolder
import com.application.zomato.newRestaurant.editorialReview.viewHolder.EditorialReviewVideoVH
import com.application.zomato.newRestaurant.editorialReview.viewHolder.EditorialPhotosVH
import com.application.zomato.newRestaurant.editorialReview.viewHolder.EditorialReviewItemVH
import com.application.zomato.newRestaurant.editorialReview.viewHolder.EditorialReviewViewHolder
import com.application.zomato.newRestaurant.editorialReview.viewHolder.ItemResTextVH
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialButtonViewModel
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel2
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewItemViewModel2
import com.application.zomato.user.profile.model.FeedNitroOverlayData
import com.application.zomato.user.profile.viewHolder.NitroOverlayViewHolder
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.buttons.viewHolder.ButtonViewHolder
import com.zomato.ui.android.buttons.viewModel.ButtonViewModel
import com.application.zomato.newRestaurant.adapters.FooterForwardingListener
import com.zomato.ui.android.databinding.FooterBinding
import com.zomato.ui.android.databinding.ButtonViewModelBinding
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.nitro.CaptionImageView
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.android.zcommons.recyclerview.RecyclerItem

/**
 * interaction is read when each holder is created, so assigning a new one affects only holders
 * made afterwards, and existing rows keep the listener they were given.
 */
class EditorialReviewAdapter(
    var interaction: DeprecatedInteractions,
    val stickyContainerInfoProvider: StickyContainerInfoProvider
) : MvvmRecyclerAdapter<RecyclerItem>() {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>? =
        when (viewType) {
            1005 ->
                EditorialReviewViewHolder.create(parent)
            126 ->
                ItemResTextVH.create(parent)
            1000 -> {
                val c = interaction
                val itemViewModel = CaptionImageView.ItemViewModel()
                val view = CaptionImageView(parent.context, itemViewModel)
                // Without OnCaptionImageClickListener the caption image is still shown, but clicks
                // on it are not handled here.
                if (c is CaptionImageView.OnCaptionImageClickListener) {
                    view.setOnCaptionImageClickListener(c)
                }
                CaptionImageView.ViewHolder(view, itemViewModel)
            }
            // Branches are tried top to bottom and the first match wins;
            // EditorialImagesData.viewType is not a literal, so if it ever equals a later code,
            // that later branch becomes unreachable.
            EditorialImagesData.viewType -> {
                val limitedInteraction = interaction
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.editorial_photos_view_pager, parent, false)
                // The double bang throws if the inflated layout carries no data binding, so
                // editorial_photos_view_pager must stay a binding layout.
                val binding = DataBindingUtil.bind<EditorialReviewPagerBinding>(view)!!
                val viewModel = EditorialReviewViewModel2(limitedInteraction)
                // The caption listener is set on the view model's inner adapter, not on the
                // holder, and only when the interaction implements PhotoListClickListener.
                if (limitedInteraction is CaptionImageView.PhotoListClickListener) {
                    viewModel.adapter.captionClickListener = limitedInteraction
                }
                binding.setViewModel(viewModel)
                EditorialPhotosVH(binding, viewModel)
            }
            1001 -> {
                val b = LayoutInflater.from(parent.context)
                // Inflated with a null parent, so the root's XML layout parameters are not
                // resolved against the RecyclerView here, unlike the other rows that pass parent.
                val binding = DataBindingUtil.inflate<EditorialReviewImageBinding>(b, R.layout.layout_section_header_with_image, null, false)
                val t = EditorialReviewItemViewModel2()
                binding.setViewModel(t)
                EditorialReviewItemVH(binding, t)
            }
            1015 -> {
                NitroOverlayViewHolder.create(parent, interaction)
            }
            999 -> {
                // fA is null when the interaction lacks FooterViewModel.ActionListener, and the
                // view model then gets a FooterForwardingListener wrapping the interaction
                // instead, so the footer always has a listener.
                val fA = interaction as? FooterViewModel.ActionListener
                val binding = DataBindingUtil.inflate<FooterBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_home_footer,
                    parent,
                    false,
                    null
                )
                val container = binding.root
                // The bottom padding becomes nitro_vertical_padding_28. The other sides reuse the
                // container's existing start, top and end padding.
                container.setPadding(
                    container.paddingStart,
                    container.paddingTop,
                    binding.root.paddingEnd,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_28)
                )
                binding.setViewModel(FooterViewModel(fA ?: FooterForwardingListener(interaction)))
                // The holder's view model is read back from the binding, which is the same
                // FooterViewModel set just above.
                BindingViewHolder<Any, FooterViewModel>(binding, binding.mViewModel)
            }
            1003 -> {
                val buttonAction = interaction
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.editorial_button, parent, false)
                val binding = DataBindingUtil.bind<EditorialReviewBinding5>(view)!!
                val viewModel = EditorialButtonViewModel()
                // When the interaction is not an EditorialButtonInteractor, the interactor keeps
                // whatever default EditorialButtonViewModel gives it.
                if (buttonAction is EditorialButtonViewModel.EditorialButtonInteractor) {
                    viewModel.interactor = buttonAction
                }
                binding.viewModel = viewModel
                EditorialButtonViewHolder(binding, viewModel)
            }
            1004 -> {
                // Type 1004 is EditorialReviewVideo. hA is null unless the interaction implements
                // VideoTrackingListener, and then no holder is made.
                val hA = interaction as? EditorialReviewVideoVH.VideoTrackingListener
                hA?.let { EditorialReviewVideoVH.get(parent, it) }
            }

            1016 ->{
                // l is null when the interaction lacks ButtonItemListener, and that null is passed
                // straight into ButtonViewModel.
                val l = interaction as? ButtonViewModel.ButtonItemListener
                val b = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ButtonViewModelBinding>(
                    b, R.layout.item_zuk_button, parent, false
                )
                val t = ButtonViewModel(l)
                binding.setViewModel(t)
                ButtonViewHolder(binding, t, stickyContainerInfoProvider)

            }
            else -> null
        }

    // Replaces a trailing overlay item, or appends the overlay when the list doesn't end with one
    @Synchronized
    fun updateOverlayData(feedNitroOverlayData: FeedNitroOverlayData) {
        var lastItem: RecyclerItem? = null

        // With a null or empty list lastItem stays null, so the overlay is appended at index 0.
        if (!ListUtils.isNullOrEmpty(items)) {
            lastItem = items[items.size - 1]
        }

        // Only the last position is checked: with five items whose last is an overlay, index 4 is
        // replaced and changed, but an overlay anywhere else is not found, so another one gets
        // appended.
        if (lastItem is FeedNitroOverlayData) {
            items[items.size - 1] = feedNitroOverlayData
            notifyItemChanged(items.size - 1)
        } else {
            items.add(feedNitroOverlayData)
            // After add, size minus one is the new item's index, for example 5 when the list held
            // five items before.
            notifyItemInserted(items.size - 1)
        }
    }
}
