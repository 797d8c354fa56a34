/*
 * Binds a banner card (image, title, subtitle, optional button, separator) to a
 * GoldBannerViewModel with Android data binding. setVariable, or a property change on the observed
 * view model, sets bits in dirtyFlags and requests a rebind. executeBindings then updates only the
 * views whose mask meets those bits. Bit 0x1 means the whole view model changed, bits 0x2 to 0x40
 * each stand for one observed property, and 0x80 forces everything, including one-time setup such
 * as the rounded corners.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.activities.ActionClickListener;
import com.application.zomato.red.screens.search.recyclerview.ImageDeeplinkRVData;
import com.application.zomato.red.screens.search.recyclerview.ItemGoldBannerData;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldBannerClickHandler;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldBannerViewModel;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class GoldBannerItemBinding extends MultiViewBinding2 {

    /**
     * Maps view ids to slots in the array that mapBindings fills; the separator is found by its id
     * and lands at index 5, which the constructor casts to NitroZSeparator.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Pending-update bits, read and written only inside synchronized(this); the constructor's call
     * to invalidateAll replaces this initial -1 with 0x80.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout root;

    public final ZButton button;

    static {
        viewIdToIndex.put(R.id.separator, 5);
    }

    public GoldBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a six-slot array, and the private constructor
        // casts each slot to a fixed view type, so slot order must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private GoldBannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                (ImageView) bindings[1],
                (NitroZSeparator) bindings[5],
                (ZTextView) bindings[3],
                (ZTextView) bindings[2]);
        ((ImageView) this.thirdView).setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.button = (ZButton) bindings[4];
        this.button.setTag(null);
        ((ZTextView) this.firstView).setTag(null);
        ((ZTextView) this.secondView).setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: every mask in executeBindings includes 0x80, so this
            // one bit refreshes all views on the next pass.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only variable id 759 is accepted, and a value of another type throws ClassCastException.
        // updateRegistration puts the model in observable slot 0, so its property changes reach
        // onFieldChange. Any other id returns false, telling the caller that nothing was bound.
        if (759 == variableId) {
            GoldBannerViewModel viewModel = (GoldBannerViewModel) variable;
            updateRegistration(0, viewModel);
            this.extraView = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(759);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GoldBannerViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into its dirty bit. Id 0, meaning all properties, sets 0x1, and ids 274,
     * 235, 715, 646, 74 and 84 set 0x2 through 0x40 in that order. An unknown id returns false and
     * marks nothing.
     */
    private boolean onChangeViewModel(GoldBannerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 715) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 646) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelImageUrl = null;
        ButtonData viewModelButtonData = null;
        DelayedClickListener viewModelCardClicked = null;
        int viewModelButtonDataViewVISIBLEViewGONE = View.GONE;
        ZTextData viewModelTitle = null;
        ActionClickListener viewModelButtonClick = null;
        ZTextData viewModelSubTitle = null;
        GoldBannerViewModel viewModel = (GoldBannerViewModel) this.extraView;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDeeplinkIsEmpty = false;

        // Values are read only under dirty masks, and each setter below is guarded by the same
        // mask, so an unread default is never written. For example, property 715 alone sets 0x8,
        // which meets only the title mask 0x89: the title is refreshed, while the image, click
        // handlers and button are left alone.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                ItemGoldBannerData data = viewModel.getData();
                // the button is hidden when there is no button data
                viewModelButtonDataViewVISIBLEViewGONE = (data != null ? data.getButtonData() : null) == null ? View.GONE : View.VISIBLE;
            }
            // A null data object and a null image URL both become an empty string before loadImage
            // is called.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                ImageDeeplinkRVData data = viewModel.getData();
                if (data != null) {
                    viewModelImageUrl = data.getImage();
                    if (viewModelImageUrl == null) {
                        viewModelImageUrl = "";
                    }
                } else {
                    viewModelImageUrl = "";
                }
            }
            if ((dirtyFlags & 0x83L) != 0 && viewModel != null) {
                viewModelCardClicked = new DelayedClickListener(new GoldBannerClickHandler(viewModel));
                ImageDeeplinkRVData data = viewModel.getData();
                // the card is clickable only when it has a deeplink
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeeplinkIsEmpty = !TextUtils.isEmpty(data != null ? data.getDeeplink() : null);
            }
            if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                // Mask 0x81 holds no property bit, so this listener is rebuilt only when the view
                // model itself changes or everything is invalidated.
                viewModelButtonClick = new ActionClickListener(viewModel, 8);
            }
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                ItemGoldBannerData data = viewModel.getData();
                if (data != null) {
                    viewModelButtonData = data.getButtonData();
                }
            }
            if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                ItemGoldBannerData data = viewModel.getData();
                if (data != null) {
                    viewModelTitle = data.getTitle();
                }
            }
            if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                ItemGoldBannerData data = viewModel.getData();
                if (data != null) {
                    viewModelSubTitle = data.getSubTitle();
                }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            com.zomato.ui.android.mvvm.util.ViewUtils2.loadImage(viewModelImageUrl, (ImageView) this.thirdView);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            View rootView = this.root;
            // Corners are rounded only under 0x80, so this runs on the first bind and after
            // invalidateAll, not on view model changes.
            com.zomato.ui.lib.utils.ViewUtils2.setRoundedCorners(rootView, rootView.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // setOnClick attaches the listener and sets clickable from the boolean, so both values
            // are computed in the same pass under mask 0x83.
            ViewBindingAdapter.setOnClick(this.root, viewModelCardClicked, androidxDatabindingViewDataBindingSafeUnboxViewModelDeeplinkIsEmpty);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.button.setOnClickListener(viewModelButtonClick);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ZButton button = this.button;
            // With button data, the button is shown and filled. Without it, including when the
            // view model is null and viewModelButtonData stays null, the button is hidden.
            if (button != null && viewModelButtonData != null) {
                button.setVisibility(View.VISIBLE);
                button.setButtonData(viewModelButtonData, R.dimen.sushi_spacing_micro);
            } else if (button != null) {
                button.setVisibility(View.GONE);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Visibility is set again under bit 0x40. When 0x20 and 0x40 are both dirty this later
            // call wins, and both paths derive GONE from missing button data.
            this.button.setVisibility(viewModelButtonDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // firstView carries the subtitle and secondView the title; when data is missing, a
            // null ZTextData is passed through.
            ViewBindingAdapters.setTextData((ZTextView) this.firstView, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindingAdapters.setTextData((ZTextView) this.secondView, viewModelTitle);
        }
    }
}
