/*
 * Binds one draft review row to a DraftItemViewModel: a restaurant snippet, an optional rating
 * tag, the review text, and three click targets that send edit and delete requests to the view
 * model's listener. Changes the view model reports set bits in mDirtyFlags. executeBindings reads
 * and clears those bits under the lock, recomputes only the values whose bits are set, and then
 * pushes them into the views. Bit 0x1 stands for the whole view model, bits 0x2 to 0x10 stand for
 * single observed fields, and 0x20 marks a full rebind from invalidateAll. Views are looked up
 * once in the constructor from the mapped bindings array.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.review.drafts.model.DraftItem;
import com.application.zomato.review.drafts.viewModel.DraftItemViewModel;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetData;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.atomiclib.snippets.SnippetDefaults;
import com.zomato.ui.atomiclib.snippets.V2TagRatingData;

import java.util.ArrayList;

import payments.zomato.ViewBindingExtensionsKt;

public final class DraftReviewBinding extends ReviewDraftsBinding implements CallbackClickListener.ClickCallback {
    /**
     * Pending-change bit mask, read and written only while holding this object's lock. The
     * constructor's invalidateAll replaces the starting -1 with 0x20 before the first bind.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final NitroRestaurantSnippet mboundView1;
    @NonNull
    public final RatingSnippetItem mboundView3;
    @NonNull
    public final ZTextView mboundView5;
    @NonNull
    public final ZTextView mboundView6;
    /**
     * The ids 1, 2 and 3 given to these listeners in the constructor are the sourceId values that
     * _internalCallbackOnClick switches on.
     */
    public final CallbackClickListener mCallback178;
    public final CallbackClickListener mCallback179;
    public final CallbackClickListener mCallback177;

    public DraftReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots are mapped and no id table is given, so only the tagged views fill the
        // array indexes read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private DraftReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 2 and 4 become the parent's container and titleView fields. The other views are
        // kept as fields of this class.
        super(bindingComponent, root, (LinearLayout) bindings[2], (ZTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view's tag is cleared after lookup, so later code that reads view tags
        // does not see the lookup tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroRestaurantSnippet) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RatingSnippetItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ZTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ZTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        this.mCallback178 = new CallbackClickListener(this, 2);
        this.mCallback179 = new CallbackClickListener(this, 3);
        this.mCallback177 = new CallbackClickListener(this, 1);
        // Sets the full-rebind bit and schedules the first bind, so every view is filled even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20. It is tested on its own for the click listeners and is also part of
            // every value mask (0x23, 0x25, 0x29, 0x31), so a full rebind refreshes every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 759, the same id notified in setViewModel, is accepted. Any other id
        // returns false so the caller knows this layout has no such variable.
        if (759 != variableId) {
            return false;
        }
        setViewModel((DraftItemViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable DraftItemViewModel ViewModel) {
        // Observes the new view model in local slot 0, replacing any earlier registration there.
        // Its property changes then come back through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every value mask, so a new view model recomputes all bound
            // values. It does not rebind the click listeners, which read this.viewModel when a
            // click happens.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DraftItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps observed field ids to dirty bits: 0 (the whole object) to 0x1, 490 to 0x2, 465 to 0x4,
     * 459 to 0x8 and 512 to 0x10. Returning true asks for a rebind, and unknown ids return false
     * and change nothing.
     */
    private boolean onChangeViewModel(DraftItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 490) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 465) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 459) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 512) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so a change that arrives while
            // the views are being set marks fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DraftItemViewModel viewModel = this.viewModel;
        int containerVisibility = 0;
        ArrayList ratingItems;
        RestaurantSnippetData snippetData;
        String reviewText;
        // 0x3f covers all six bits. When none is set, no value is computed and the views below are
        // not touched.
        if ((0x3fL & dirtyFlags) != 0L) {
            // Mask 0x25 is the whole view model, field 465, or a full rebind. 8 is View.GONE and 0
            // is View.VISIBLE. For example, a rating of 3.7 casts to 3 and shows the row, while
            // 0.4 casts to 0 and hides it, as does a missing item or draft.
            if ((dirtyFlags & 0x25L) != 0L && viewModel != null) {
                DraftItem item = viewModel.item;
                if (item != null) {
                    Draft draft = item.draft;
                    // The rating row is shown only for drafts that carry a rating.
                    if (draft != null && (int) draft.getRating() != 0) {
                        containerVisibility = 0;
                    } else {
                        containerVisibility = 8;
                    }
                } else {
                    containerVisibility = 8;
                }
            } else {
                containerVisibility = 8;
            }
            DraftItem item;
            Draft draft;
            // Mask 0x29 is the whole view model, field 459, or a full rebind. The same non-zero
            // integer rating drives the tag's title text and the background and border colors from
            // getColorData, and the draft's experience text becomes the subtitle. Any missing link
            // leaves ratingItems null.
            if ((dirtyFlags & 0x29L) != 0L && viewModel != null && (item = viewModel.item) != null
                    && (draft = item.draft) != null && (int) draft.getRating() != 0) {
                RatingSnippetItemData ratingItemData = new RatingSnippetItemData();
                ratingItemData.setRatingType(RATING_SNIPPET_ITEM_TYPE.tag_v2.name());
                V2TagRatingData tagRatingData = new V2TagRatingData();
                TextData ratingTitle = new TextData(Integer.toString((int) viewModel.item.draft.getRating()));
                ratingTitle.setColor(new ColorData("white", "500", null, null, null, null));
                tagRatingData.setBgColor(DraftItemViewModel.getColorData((int) viewModel.item.draft.getRating()));
                tagRatingData.setBorderColor(DraftItemViewModel.getColorData((int) viewModel.item.draft.getRating()));
                IconData iconData = new IconData();
                iconData.set_code("e905");
                tagRatingData.setTitleData(ratingTitle);
                tagRatingData.setIconData(iconData);
                tagRatingData.setTagSize(SnippetDefaults.SIZE_100_ALT);
                tagRatingData.setSubtitleData(new TextData(viewModel.item.draft.getExperience()));
                ratingItemData.setRatingData(tagRatingData);
                ArrayList singleItemList = new ArrayList<>();
                singleItemList.add(ratingItemData);
                ratingItems = new ArrayList<>(singleItemList);
            } else {
                ratingItems = null;
            }
            DraftItem snippetItem;
            Draft snippetDraft;
            // Mask 0x23 is the whole view model, field 490, or a full rebind. The snippet uses
            // type 4 and has its wishlist icon turned off. The draft's restaurant id is narrowed
            // to int, so values beyond the int range wrap.
            if ((dirtyFlags & 0x23L) != 0L && viewModel != null && (snippetItem = viewModel.item) != null
                    && (snippetDraft = snippetItem.draft) != null) {
                snippetData = new RestaurantSnippetData();
                snippetData.setRestaurantLogoUrl(snippetDraft.getResThumbUrl());
                snippetData.setRestaurantName(snippetDraft.getName());
                snippetData.setResId((int) snippetDraft.getResid());
                snippetData.setShowWishlistIcon(false);
                snippetData.setRestaurantSnippetType(4);
                snippetData.setRestaurantAddress(snippetDraft.getLocality());
            } else {
                snippetData = null;
            }
            // Mask 0x31 is the whole view model, field 512, or a full rebind. reviewText is null
            // only when this bit group is clean, and then titleView is not written.
            if ((dirtyFlags & 0x31L) != 0L && viewModel != null) {
                DraftItem textItem = viewModel.item;
                Draft textDraft;
                // A missing item or draft yields an empty string, which clears the title. The
                // regex collapses each run of CR and LF characters into one space, so
                // "Great\r\n\r\nfood" becomes "Great food".
                if (textItem != null && (textDraft = textItem.draft) != null) {
                    // Line breaks are flattened to single spaces before user tags are formatted.
                    reviewText = SpannableTextUtils.formatUserTags(textDraft.getText().replaceAll("[\r\n]+", " "),
                            textDraft.getTagReviewMap(), false, null).toString();
                } else {
                    reviewText = "";
                }
            } else {
                reviewText = null;
            }
        } else {
            ratingItems = null;
            snippetData = null;
            reviewText = null;
        }
        // Click listeners are bound only on a full rebind.
        if ((0x20L & dirtyFlags) != 0L) {
            mboundView0.setOnClickListener(mCallback177);
            mboundView5.setOnClickListener(mCallback178);
            mboundView6.setOnClickListener(mCallback179);
        }
        // Each view is written only when its mask meets the dirty bits, and these masks are the
        // same ones used to compute its value. A value left null because its bits were clean
        // therefore never overwrites the view.
        if ((0x23L & dirtyFlags) != 0L) {
            mboundView1.setRestaurantSnippetData(snippetData);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            ViewBindingAdapters.setRatingItems(mboundView3, ratingItems);
        }
        if ((0x25L & dirtyFlags) != 0L) {
            container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingExtensionsKt.setText(this.titleView, reviewText, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        DraftItem draftItem;
        DraftItemViewModel viewModel;
        boolean viewModelNotNull;
        DraftItemViewModel.DraftItemListener listener;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                } else {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    DraftItem item = viewModel.item;
                    if (item != null) {
                        listener = viewModel.listener;
                        if (listener != null) {
                            listener.onEditDraft(item.draft);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                } else {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull && (draftItem = viewModel.item) != null) {
                    DraftItemViewModel.DraftItemListener listener2 = viewModel.listener;
                    if (listener2 != null) {
                        listener2.onEditDraft(draftItem.draft);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DraftItemViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null && (draftItem = viewModel4.item) != null) {
                    DraftItemViewModel.DraftItemListener listener3 = viewModel4.listener;
                    if (listener3 != null) {
                        listener3.onDeleteDraft(draftItem.draft);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
