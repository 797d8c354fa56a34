/*
 * Profile screen adapter that adds a header view type to the profile feed adapter and handles two
 * kinds of partial header update sent as payloads. View type 100 builds the header holder from the
 * header layout, and every other type goes to the parent's creation. When a header holder is
 * rebound with a recognised first payload, only selected view model properties are reset or
 * re-notified, and the normal bind is skipped. All other binds go to the parent with their
 * payloads unchanged.
 */
package com.application.zomato.user.profile.recyclerView;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.UserProfileHeaderBinding;
import com.application.zomato.user.profile.repository.UserJourneyRepository;
import com.application.zomato.user.profile.viewHolder.UserHeaderViewHolder;
import com.application.zomato.user.profile.viewModel.UserHeaderViewModel;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;
import com.zomato.zdatakit.userModals.UserModalsPlaceholder;

import java.util.List;

public final class UserProfileHeaderAdapter extends UserProfileAdapter {

    public UserProfileHeaderAdapter(DeprecatedInteractions mInteractionListener, int pType) {
        super(mInteractionListener, pType);
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        switch (viewType) {

            case 100: {
                // The layout is inflated first and then attached to a binding through bind.
                // attachToParent is false because RecyclerView adds the view itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.user_profile_header, parent, false);
                UserProfileHeaderBinding binding = UserProfileHeaderBinding.bind(view, null);
                UserHeaderViewModel viewModel;
                // This follows the parent's pattern: without the header listener interface, the
                // view model is built with null.
                if (interactionListener instanceof UserHeaderViewModel.UserHeaderListener) {
                    viewModel = new UserHeaderViewModel((UserHeaderViewModel.UserHeaderListener) interactionListener);
                } else {
                    viewModel = new UserHeaderViewModel(null);
                }
                binding.setViewModel(viewModel);
                return new UserHeaderViewHolder(binding, viewModel);
            }
        }
        // Reached for every type other than 100, because the switch has no default.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is inspected. A header holder with no payloads, or with a first
        // payload of another kind, falls through to the parent's bind.
        if(holder instanceof UserHeaderViewHolder && !ListUtils.isNullOrEmpty(payloads)) {
            if (payloads.get(0) instanceof UserModalsPlaceholder) {
                UserHeaderViewModel vm = ((UserHeaderViewHolder) holder).viewModel;
                // Reset the follow state and count, notifying their bindings
                if (vm.followedByBrowser) {
                    vm.followedByBrowser = false;
                    vm.notifyPropertyChanged(209);
                }
                // The count is zeroed and notified every time. The follow flag is notified only
                // when it changes from true.
                vm.followersCount = 0;
                vm.notifyPropertyChanged(208);
                // Returning here skips the parent's bind, so the rest of the header keeps its
                // current values.
                return;
            }
            if (payloads.get(0) instanceof UserHeaderViewModel.UserJourneyHolder) {
                // Only notifyPropertyChanged is called, so the BaseObservable type is enough here.
                BaseObservable vm = ((UserHeaderViewHolder) holder).viewModel;
                UserJourneyRepository.JourneyType type = ((UserHeaderViewModel.UserJourneyHolder) payloads.get(0)).journeyType;
                // A null journey type, or one outside the four listed, sends no notice but still
                // returns without the parent's bind.
                if (type != null) {
                    switch (type) {
                        case DINELINE:
                            ResourceHelper.getString(R.string.all_posts);
                            vm.notifyPropertyChanged(295);
                            break;
                        case REVIEWS:
                            ResourceHelper.getString(R.string.Reviews);
                            vm.notifyPropertyChanged(295);
                            break;
                        case PHOTOS:
                            ResourceHelper.getString(R.string.Photos);
                            vm.notifyPropertyChanged(295);
                            break;
                        case BLOGS:
                            ResourceHelper.getString(R.string.blogs);
                            vm.notifyPropertyChanged(295);
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }
}
