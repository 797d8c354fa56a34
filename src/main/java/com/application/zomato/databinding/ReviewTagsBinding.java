/*
 * Turns a review tag pill view model into a horizontal row of tag pills inside a scroll view. On
 * each rebind it builds a fresh list of per-tag view models that share one click handler, and may
 * end the row with a summary pill. It then passes the list to bindChildViews with the pill layout
 * and applies the model's layout config to the scroll view. There are only two dirty bits, 1 for a
 * new or wholly changed model and 2 for invalidateAll, and either one rebuilds the whole row.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData;
import com.application.zomato.newRestaurant.viewmodel.ReviewTagClickHandler;
import com.application.zomato.newRestaurant.viewmodel.ReviewTagsPillViewModel;
import com.zomato.library.mediakit.reviews.display.model.TagPill;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewTagViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.zdatakit.restaurantModals.ClickActionData;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

import java.util.ArrayList;
import java.util.List;

public final class ReviewTagsBinding extends HorizontalScrollBinding {
    public long mDirtyFlags = -1L;
    public final LinearLayout tagContainer;

    public ReviewTagsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ReviewTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root HorizontalScrollView, passed to the superclass as scrollView; index
        // 1 is the inner container that holds the pills.
        super(bindingComponent, root, (HorizontalScrollView) bindings[0]);
        this.tagContainer = (LinearLayout) bindings[1];
        this.tagContainer.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReviewTagsPillViewModel reviewTagsPillViewModel = this.viewModel;
        // Stays null when the model is null, so bindChildViews receives null rather than an empty
        // list.
        ArrayList tagViewModels = null;
        LayoutConfigData layoutConfigData;
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L && reviewTagsPillViewModel != null) {
            tagViewModels = new ArrayList<>();
            // One handler wraps the parent model and is shared by every pill, including the
            // summary pill.
            ReviewTagClickHandler reviewTagClickHandler = new ReviewTagClickHandler(reviewTagsPillViewModel);
            ReviewTagsPillData reviewTagsPillData = reviewTagsPillViewModel.getPillData();
            if (reviewTagsPillData != null) {
                List<TagPill> tagList = reviewTagsPillData.getTagList();
                if (tagList != null) {
                    for (TagPill tagPill : tagList) {
                        // The pill data is fetched again for each check instead of reusing the
                        // earlier value, so each condition guards against its own null.
                        ReviewTagsPillData expandData = reviewTagsPillViewModel.getPillData();
                        // If the pill data is null, expanded or scrollable, no cap applies and
                        // every tag in the list is added.
                        if (expandData != null && !expandData.isExpanded()) {
                            ReviewTagsPillData scrollData = reviewTagsPillViewModel.getPillData();
                            if (scrollData != null && !scrollData.isScrollable()) {
                                ReviewTagsPillData limitData = reviewTagsPillViewModel.getPillData();
                                // Collapsed, non-scrollable list at its limit: end with a "+N" pill that shows all tags
                                if (limitData != null && tagViewModels.size() == limitData.getMaxPillLimit()) {
                                    // N is the number of tags not yet added. With 7 tags and a
                                    // limit of 3, the fourth iteration finds size 3, adds "+4" and
                                    // stops, leaving 4 entries. A limit of 0 gives only "+7". A
                                    // limit at or above the tag count never matches, so no summary
                                    // pill appears.
                                    String moreText = "+" + (tagList.size() - tagViewModels.size());
                                    ReviewTag reviewTag = new ReviewTag();
                                    reviewTag.setText(moreText);
                                    ClickActionData clickActionData = new ClickActionData();
                                    clickActionData.setType("show_all_tags");
                                    reviewTag.setClickAction(clickActionData);
                                    tagViewModels.add(new ReviewTagViewModel(reviewTag, reviewTagClickHandler));
                                    break;
                                }
                            }
                        }
                        // Reached for every tag until the cap breaks out of the loop, so the
                        // summary pill stands in for the tags beyond the limit.
                        tagViewModels.add(new ReviewTagViewModel(tagPill, reviewTagClickHandler));
                    }
                }
            }
            ReviewTagsPillData layoutPillData = reviewTagsPillViewModel.getPillData();
            // Read after the loop; null pill data gives a null layout config.
            layoutConfigData = layoutPillData != null ? layoutPillData.getLayoutConfigData() : null;
        } else {
            layoutConfigData = null;
        }
        // Both adapters run even with a null model, receiving a null list and a null config.
        if (changedFlags != 0L) {
            ViewBindingAdapters.bindChildViews(this.tagContainer, tagViewModels, R.layout.review_tag_pill);
            ViewBindingAdapters.applyLayoutConfig(this.scrollView, layoutConfigData);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so the constructor's call forces a first full build.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ReviewTagsPillViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ReviewTagsPillViewModel reviewTagsPillViewModel, int fieldId) {
        // Only whole-object changes are watched. Any property-level id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ReviewTagsPillViewModel reviewTagsPillViewModel) {
        // Slot 0 now follows the new model, so its change events reach onChangeViewModel.
        updateRegistration(0, reviewTagsPillViewModel);
        this.viewModel = reviewTagsPillViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 762 is the only variable id that setVariable accepts in this binding.
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (762 != variableId) {
            return false;
        }
        setViewModel((ReviewTagsPillViewModel) object);
        return true;
    }
}
