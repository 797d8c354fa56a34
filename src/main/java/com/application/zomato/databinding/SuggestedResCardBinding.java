/*
 * Binds a suggested-restaurant card to a StatusCardSuggestionsViewModel. Eight observed field ids
 * each set one dirty bit; 0x1 marks a new view model and 0x200 a full rebind. executeBindings
 * takes and clears the bits under the lock and runs only the blocks whose masks match. Each block
 * walks from the suggestions to the restaurant with null checks, and most turn missing text into
 * an empty string. The image size comes from the screen width, not the data. A tap on the card
 * sends a tracking event and then asks the view model's callbacks to open the suggestion's
 * deeplink.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener;
import com.application.zomato.newRestaurant.models.StatusCardResSuggestions;
import com.application.zomato.newRestaurant.tracking.RestaurantTracker;
import com.application.zomato.newRestaurant.viewmodel.StatusCardSuggestionsViewModel;
import com.library.zomato.ordering.location.LocationController;
import com.zomato.ui.android.customViews.ZRatingView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtils2;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserRating;

import payments.zomato.ViewBindingExtensionsKt;

public final class SuggestedResCardBinding extends RestaurantInfoBinding implements CallbackClickListener.ClickCallback {

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x200. After that, it is guarded by the
     * lock on this.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout cardLayout;

    public final ZRatingView ratingView;

    /**
     * Uses source id 1, which _internalCallbackOnClick does not check because only the card click
     * is wired.
     */
    public final CallbackClickListener iconClickCallback;

    public SuggestedResCardBinding(DataBindingComponent bindingComponent, final View root) {
        // Six tagged views are mapped. Indexes 0 and 2 are kept here as the card layout and the
        // rating view, and the other four go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private SuggestedResCardBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (NitroTextView) bindings[5], (AppCompatImageView) bindings[1], (NitroTextView) bindings[4], (NitroTextView) bindings[3]);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.ratingView = (ZRatingView) bindings[2];
        this.ratingView.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // listeners
        iconClickCallback = new CallbackClickListener(this, 1);
        // Runs after all view fields and the callback are assigned, because it schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                    // 0x200 is in every block mask, so the first pass sets all views. That
                    // includes the corner radius and the card click listener, which only 0x200
                    // triggers.
                    mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 762 is accepted; any other id returns false.
        if (762 == variableId) {
            setViewModel((StatusCardSuggestionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(StatusCardSuggestionsViewModel ViewModel) {
        // Slot 0 receives this view model's change notifications through onFieldChange. The
        // previous view model's registration is dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every value mask but not in the full-rebind block. A new view model
            // therefore refreshes all values without reapplying the corner radius or the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StatusCardSuggestionsViewModel) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModel(StatusCardSuggestionsViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and is treated like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 291) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 450) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed in one locked step, so a change that arrives during
            // the update sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        // With a null view model, each matching block below applies these defaults. That gives
        // size 0, a visible rating view (0), and null text, image and rating.
        int iconViewHeight = 0;
        int iconViewWidth = 0;
        int ratingViewVisibility = 0;
        String viewModelSuggestionsRestaurantLocalityVerbose = null;
        String viewModelSuggestionsRestaurantName = null;
        String viewModelSuggestionsRestaurantThumbimage = null;
        UserRating viewModelSuggestionsRestaurantUserRating = null;
        String viewModelSuggestionsRestaurantCuisines = null;
        StatusCardSuggestionsViewModel viewModel = this.mViewModel;

        // 0x3ff covers all ten bits. For example, a change to field 644 alone gives 0x80, which
        // matches only the 0x281 locality block, so only subtitleText is rewritten.
        if ((dirtyFlags & 0x3ffL) != 0) {


                if (viewModel != null) {
                    if ((dirtyFlags & 0x203L) != 0) {
                        // The height depends only on the screen width; for example, 1080 px gives
                        // 270. It is still computed only when there is a view model.
                        iconViewHeight = ViewUtils.getScreenWidth() / 4;
                    }

                    if ((dirtyFlags & 0x281L) != 0) {
                        StatusCardResSuggestions viewModelSuggestions = viewModel.getSuggestions();
                        if (viewModelSuggestions != null) {
                            RestaurantCompact viewModelSuggestionsRestaurant = viewModelSuggestions.getRestaurant();
                            if (viewModelSuggestionsRestaurant != null) {
                                viewModelSuggestionsRestaurantLocalityVerbose = viewModelSuggestionsRestaurant.getLocalityVerbose();
                            }
                        }

                        if (viewModelSuggestionsRestaurantLocalityVerbose == null)  {
                            viewModelSuggestionsRestaurantLocalityVerbose = "";
                        }
                    }

                    if ((dirtyFlags & 0x205L) != 0) {
                        // The width is the screen width divided by 2.7 and truncated to an int;
                        // for example, 1080 / 2.7 gives 400. The image is therefore wider than it
                        // is tall.
                        iconViewWidth = (int) (ViewUtils.getScreenWidth() / 2.7);
                    }

                    if ((dirtyFlags & 0x241L) != 0) {
                        StatusCardResSuggestions viewModelSuggestions = viewModel.getSuggestions();
                        if (viewModelSuggestions != null) {
                            RestaurantCompact viewModelSuggestionsRestaurant = viewModelSuggestions.getRestaurant();
                            if (viewModelSuggestionsRestaurant != null) {
                                viewModelSuggestionsRestaurantName = viewModelSuggestionsRestaurant.getName();
                            }
                        }

                        if (viewModelSuggestionsRestaurantName == null)  {
                            viewModelSuggestionsRestaurantName = "";
                        }
                    }

                    // The user rating is fetched here only to decide visibility. The 0x221 block
                    // fetches it separately to pass the rating itself.
                    if ((dirtyFlags & 0x211L) != 0) {
                        UserRating userRating = null;
                        StatusCardResSuggestions viewModelSuggestions = viewModel.getSuggestions();
                        if (viewModelSuggestions != null) {
                            RestaurantCompact viewModelSuggestionsRestaurant = viewModelSuggestions.getRestaurant();
                            if (viewModelSuggestionsRestaurant != null) {
                                userRating = viewModelSuggestionsRestaurant.getUserRating();
                            }
                        }

                        // the rating view is hidden when the restaurant has no user rating
                        ratingViewVisibility = userRating == null ? 8 : 0;
                    }

                    if ((dirtyFlags & 0x209L) != 0) {
                        StatusCardResSuggestions viewModelSuggestions = viewModel.getSuggestions();
                        if (viewModelSuggestions != null) {
                            RestaurantCompact viewModelSuggestionsRestaurant = viewModelSuggestions.getRestaurant();
                            if (viewModelSuggestionsRestaurant != null) {
                                viewModelSuggestionsRestaurantThumbimage = viewModelSuggestionsRestaurant.getThumbimage();
                            }
                        }

                        if (viewModelSuggestionsRestaurantThumbimage == null)  {
                            viewModelSuggestionsRestaurantThumbimage = "";
                        }
                    }

                    // Unlike the text values, a missing rating stays null rather than being
                    // replaced.
                    if ((dirtyFlags & 0x221L) != 0) {
                        StatusCardResSuggestions viewModelSuggestions = viewModel.getSuggestions();
                        if (viewModelSuggestions != null) {
                            RestaurantCompact viewModelSuggestionsRestaurant = viewModelSuggestions.getRestaurant();
                            if (viewModelSuggestionsRestaurant != null) {
                                viewModelSuggestionsRestaurantUserRating = viewModelSuggestionsRestaurant.getUserRating();
                            }
                        }
                    }

                    if ((dirtyFlags & 0x301L) != 0) {
                        StatusCardResSuggestions viewModelSuggestions = viewModel.getSuggestions();
                        if (viewModelSuggestions != null) {
                            RestaurantCompact viewModelSuggestionsRestaurant = viewModelSuggestions.getRestaurant();
                            if (viewModelSuggestionsRestaurant != null) {
                                viewModelSuggestionsRestaurantCuisines = viewModelSuggestionsRestaurant.getCuisines();
                            }
                        }

                        if (viewModelSuggestionsRestaurantCuisines == null)  {
                            viewModelSuggestionsRestaurantCuisines = "";
                        }
                    }
                }
        }
        // titleText receives the cuisines. Further down, ratingText receives the name and
        // subtitleText the locality.
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingExtensionsKt.setText(titleText, viewModelSuggestionsRestaurantCuisines, null);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            ViewUtils.setViewHeight(iconViewHeight, iconView);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            ViewUtils.setViewWidth(iconView, iconViewWidth);
        }
        // Done only on a full rebind, because neither the radius resource nor the callback object
        // changes between passes.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewUtils2.setCornerRadius(iconView, iconView.getResources().getDimension(R.dimen.corner_radius_small));
            cardLayout.setOnClickListener(iconClickCallback);
        }


        if ((dirtyFlags & 0x209L) != 0) {
            ViewBindingAdapters.loadImageOrPlaceholder(iconView, viewModelSuggestionsRestaurantThumbimage);
        }


        if ((dirtyFlags & 0x211L) != 0) {
            ratingView.setVisibility(ratingViewVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ratingView.setRating(viewModelSuggestionsRestaurantUserRating);
        }

        if ((dirtyFlags & 0x281L) != 0) {
            ViewBindingExtensionsKt.setText(subtitleText, viewModelSuggestionsRestaurantLocalityVerbose, null);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ViewBindingExtensionsKt.setText(ratingText, viewModelSuggestionsRestaurantName, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        StatusCardSuggestionsViewModel viewModel = this.mViewModel;

        // The click does nothing unless there is a view model whose callbacks implement
        // RestaurantInteractionListener and that has suggestions.
        if (viewModel != null && viewModel.getCallbacks() instanceof RestaurantInteractionListener) {

                StatusCardResSuggestions viewModelSuggestions = viewModel.getSuggestions();

                if (viewModelSuggestions != null) {
                    // the click is tracked before the restaurant deeplink is opened
                    RestaurantTracker.Companion resSugClick = RestaurantTracker.Companion;
                    int restaurantId = viewModelSuggestions.getRestaurant().getId();
                    // The index is shifted by one for the event; for example, index 0 is sent as
                    // position 1.
                    int position = viewModelSuggestions.getIndex() + 1;
                    String restaurantIdText = String.valueOf(restaurantId);
                    // A missing place or place id is sent as an empty string. The same holds for
                    // the place type, which a second getPlace call reads.
                    Place place = LocationController.LocationHelper.getPlace();
                    String placeId = place != null ? place.getPlaceId() : null;
                    String placeIdText = placeId == null ? "" : placeId;
                    Place currentPlace = LocationController.LocationHelper.getPlace();
                    String placeType = currentPlace != null ? currentPlace.getPlaceType() : null;
                    // Sends the event name, restaurant id, place id, place type and position, with
                    // the last two arguments empty.
                    resSugClick.sendEvent("O2SuggestedResClickFromConsumer", restaurantIdText, placeIdText, placeType != null ? placeType : "", String.valueOf(position), "", "");
                    ((RestaurantInteractionListener) viewModel.getCallbacks()).fireDeeplink(viewModelSuggestions.getDeeplink());
                }
        }
    }
}
