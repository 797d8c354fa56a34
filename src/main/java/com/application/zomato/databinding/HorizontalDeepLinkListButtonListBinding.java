/*
 * Binds a HorizontalDeepLinkListButtonListVM to a layout with a title text view and a FlowLayout
 * of buttons. setViewModel registers the model as observed field 0, so property changes on it
 * reach onFieldChange and set dirty bits. executeBindings then reads the title from the model's
 * list data and the button models from getCuisineVMList, and it updates only the views whose bits
 * are set. The title's visibility and its text are each computed under their own mask.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeepLinkListButtonListVM;
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.molecules.FlowLayout;

import java.util.ArrayList;

import payments.zomato.ViewBindingExtensionsKt;

public final class HorizontalDeepLinkListButtonListBinding extends DeepLinkListButtonBinding {

    /**
     * Bits: 1 means the model was replaced or changed as a whole, 2 means property 705, 4 means
     * property 720 and 8 means invalidateAll; executeBindings also sets 16 or 32 on its local copy
     * to record whether a title was found.
     */
    public long mDirtyFlags = -1L;

    public HorizontalDeepLinkListButtonListBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, with no includes or id map: the root at 0, the text view at 1 and the flow
        // layout at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The layout's views are mapped once and handed to the superclass.
    private HorizontalDeepLinkListButtonListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FlowLayout) bindings[2], (ZTextView) bindings[1]);
        this.flowLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text;
        ArrayList buttons;
        // Taking a snapshot and clearing under the lock lets changes that arrive during the pass
        // queue another rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HorizontalDeepLinkListButtonListVM horizontalDeepLinkListButtonListVM = this.viewModel;
        // Starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) only when the title check runs and
        // finds no text.
        int visibility = 0;
        // 15 is 1|2|4|8; if none of these bits is set, text and buttons stay null and every later
        // guard skips its view.
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is 1|4|8. A null model, null list data or null title all give null text, and
            // TextUtils.isEmpty treats null and "" alike, so a title of "" also hides the view.
            if ((dirtyFlags & 13) != 0) {
                boolean hasTitle;
                if (horizontalDeepLinkListButtonListVM != null) {
                    HorizontalDeeplinkButtonListData buttonData = horizontalDeepLinkListButtonListVM.getListData();
                    TextData title;
                    String titleText;
                    if (buttonData == null || (title = buttonData.getTitle()) == null) {
                        titleText = null;
                    } else {
                        titleText = title.getText();
                    }
                    hasTitle = !TextUtils.isEmpty(titleText);
                } else {
                    hasTitle = false;
                }
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags = hasTitle ? dirtyFlags | 32 : dirtyFlags | 16;
                }
                if (!hasTitle) {
                    visibility = 8;
                }
            }
            // Mask 11 is 1|2|8: the text is read through the same chain and is null if any link in
            // it is missing.
            if ((dirtyFlags & 11) == 0 || horizontalDeepLinkListButtonListVM == null) {
                text = null;
            } else {
                HorizontalDeeplinkButtonListData buttonData2 = horizontalDeepLinkListButtonListVM.getListData();
                TextData title2;
                if (buttonData2 == null || (title2 = buttonData2.getTitle()) == null) {
                    text = null;
                } else {
                    text = title2.getText();
                }
            }
            // Mask 9 is 1|8, so the button list is refreshed only when the model is replaced or
            // everything is invalidated; properties 705 and 720 never rebuild it.
            if ((dirtyFlags & 9) == 0 || horizontalDeepLinkListButtonListVM == null) {
                buttons = null;
            } else {
                buttons = horizontalDeepLinkListButtonListVM.getCuisineVMList();
            }
        } else {
            text = null;
            buttons = null;
        }
        if ((9 & dirtyFlags) != 0) {
            // The list, which may be null, goes to ViewBindingAdapters.bindChildViews together
            // with the button item layout.
            ViewBindingAdapters.bindChildViews(this.flowLayout, buttons, R.layout.horizontal_deeplink_button_layout);
        }
        if ((13 & dirtyFlags) != 0) {
            this.textView.setVisibility(visibility);
        }
        if ((dirtyFlags & 11) != 0) {
            // No colour is passed, only the text.
            ViewBindingExtensionsKt.bindTextAndColor(this.textView, text, null);
        }
    }

    @Override
    public final void setViewModel(HorizontalDeepLinkListButtonListVM horizontalDeepLinkListButtonListVM) {
        updateRegistration(0, horizontalDeepLinkListButtonListVM);
        this.viewModel = horizontalDeepLinkListButtonListVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelButtonData((HorizontalDeepLinkListButtonListVM) object, fieldId);
    }

    /**
     * Field 0 sets bit 1 and refreshes everything. 705 sets bit 2, which only mask 11 (text)
     * includes. 720 sets bit 4, which only mask 13 (visibility) includes. Any other id returns
     * false and causes no rebind.
     */
    private boolean onChangeViewModelButtonData(HorizontalDeepLinkListButtonListVM horizontalDeepLinkListButtonListVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 720) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (762 != variableId) {
            return false;
        }
        setViewModel((HorizontalDeepLinkListButtonListVM) variable);
        return true;
    }
}
