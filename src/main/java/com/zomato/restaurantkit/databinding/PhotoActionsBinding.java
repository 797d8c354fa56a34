/*
 * Binds a SelectableBottomBar view model to five image slots and a bottom text view, and turns
 * taps on the first five views into selection changes. Changes are recorded as bits in dirtyFlags:
 * 0x1 for the view model itself, 0x2 and 0x4 for two of its observed fields, and 0x8 for a full
 * rebind. Setters and change notifications only set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock and refreshes only the views those bits cover.
 * Taps pass through CallbackClickListener, whose ids 1 to 5 come back into
 * _internalCallbackOnClick.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.generated.callback.CallbackClickListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.SelectableBottomBar;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class PhotoActionsBinding extends PhotoActionsBindingBase implements CallbackClickListener.ClickTarget {

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x8
     * alone; each method here that reads or writes this field holds this object's lock.
     */
    public long dirtyFlags = -1;
    /**
     * Views pair with the view model by index: photoView1 shows item 0, mboundView1 item 1,
     * mboundView2 item 2 and mboundView3 item 3. For item 4, the image goes to photoView5 and the
     * visibility to overlayContainer.
     */
    public final RoundedImageView photoView1;
    public final RoundedImageView mboundView1;
    public final RoundedImageView mboundView2;
    public final RoundedImageView mboundView3;
    public final FrameLayout overlayContainer;
    public final RoundedImageView photoView5;
    /**
     * Both the text and the visibility of this view are bound, from getBottomText and
     * hasBottomText.
     */
    public final NitroTextView mboundView7;
    // listeners
    public final CallbackClickListener mCallback5;
    public final CallbackClickListener mCallback2;
    public final CallbackClickListener mCallback4;
    public final CallbackClickListener mCallback3;
    public final CallbackClickListener mCallback1;

    public PhotoActionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Collects the 8 views of the layout in binding order, with index 0 as the root
        // LinearLayout; the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.photoView1 = (RoundedImageView) bindings[1];
        this.photoView1.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RoundedImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RoundedImageView) bindings[4];
        this.mboundView3.setTag(null);
        this.overlayContainer = (FrameLayout) bindings[5];
        this.overlayContainer.setTag(null);
        this.photoView5 = (RoundedImageView) bindings[6];
        this.photoView5.setTag(null);
        this.mboundView7 = (NitroTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new CallbackClickListener(this, 5);
        mCallback2 = new CallbackClickListener(this, 2);
        mCallback4 = new CallbackClickListener(this, 4);
        mCallback3 = new CallbackClickListener(this, 3);
        mCallback1 = new CallbackClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // reads the view model; that model is null until setViewModel runs, so every slot starts
        // GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x8; nothing is
                // lost, because 0x8 falls inside every mask that executeBindings checks.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including one set only by a field change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 479 is accepted, and any other id returns false without touching state;
        // a value under 479 that is not a SelectableBottomBar throws ClassCastException.
        if (479 == variableId) {
            setViewModel((SelectableBottomBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SelectableBottomBar ViewModel) {
        // Registers the new view model as observed slot 0, in place of whatever was registered
        // there, so its property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 479 changed, after bit 0x1 makes the next
        // executeBindings read the new object.
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectableBottomBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SelectableBottomBar ViewModel, int fieldId) {
        // fieldId 0 signals a whole-object change and sets 0x1, which re-reads everything. Field
        // 60 sets 0x2, which executeBindings ties to the bottom text, and field 611 sets 0x4,
        // which it ties to the bottom text's visibility. Any other field id returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives during
        // binding sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetTextAt0 = null;
        java.lang.String viewModelGetTextAt1 = null;
        java.lang.String viewModelGetTextAt2 = null;
        java.lang.String viewModelGetTextAt3 = null;
        java.lang.String viewModelGetTextAt4 = null;
        int viewModelIsItemSelected0 = 0;
        int viewModelIsItemSelected1 = 0;
        int viewModelIsItemSelected2 = 0;
        int viewModelIsItemSelected3 = 0;
        int viewModelIsItemSelected4 = 0;
        int viewModelBottomTextVisViewGONEViewVISIBLE = 0;
        java.lang.String viewModelBottomText = null;
        SelectableBottomBar viewModel = mViewModel;
        boolean viewModelHasBottomText = false;
        boolean viewModelIsItemSelectedBoolean0 = false;
        boolean viewModelIsItemSelectedBoolean1 = false;
        boolean viewModelIsItemSelectedBoolean2 = false;
        boolean viewModelIsItemSelectedBoolean3 = false;
        boolean viewModelIsItemSelectedBoolean4 = false;

        // Mask 0xf is the union of every bit that triggers a view-model read below; 0x8 alone
        // still passes it, so a full rebind refreshes every slot.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is view model (0x1), field 611 (0x4) and full rebind (0x8); only the bottom text
            // visibility is recomputed here, and it is GONE when the view model is null.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.hasBottomText() : false
                    viewModelHasBottomText = (viewModel) != null ? viewModel.hasBottomText() : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasBottomText) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.hasBottomText() ? View.VISIBLE : View.GONE
                    viewModelBottomTextVisViewGONEViewVISIBLE = ((viewModelHasBottomText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x9 is view model plus full rebind, so a change to field 60 or 611 alone leaves
            // images and selection untouched. With a null view model, all five slots get null text
            // and false selection.
            if ((dirtyFlags & 0x9L) != 0) {

                    // read viewModel != null ? viewModel.isItemSelected(2) : false
                    viewModelIsItemSelectedBoolean2 = (viewModel) != null ? viewModel.isItemSelected(2) : false;

                    // read viewModel != null ? viewModel.getTextAt(1) : null
                    viewModelGetTextAt1 = (viewModel) != null ? viewModel.getTextAt(1) : null;

                    // read viewModel != null ? viewModel.isItemSelected(3) : false
                    viewModelIsItemSelectedBoolean3 = (viewModel) != null ? viewModel.isItemSelected(3) : false;

                    // read viewModel != null ? viewModel.isItemSelected(0) : false
                    viewModelIsItemSelectedBoolean0 = (viewModel) != null ? viewModel.isItemSelected(0) : false;

                    // read viewModel != null ? viewModel.getTextAt(2) : null
                    viewModelGetTextAt2 = (viewModel) != null ? viewModel.getTextAt(2) : null;

                    // read viewModel != null ? viewModel.isItemSelected(4) : false
                    viewModelIsItemSelectedBoolean4 = (viewModel) != null ? viewModel.isItemSelected(4) : false;

                    // read viewModel != null ? viewModel.getTextAt(3) : null
                    viewModelGetTextAt3 = (viewModel) != null ? viewModel.getTextAt(3) : null;

                    // read viewModel != null ? viewModel.getTextAt(0) : null
                    viewModelGetTextAt0 = (viewModel) != null ? viewModel.getTextAt(0) : null;

                    // read viewModel != null ? viewModel.getTextAt(4) : null
                    viewModelGetTextAt4 = (viewModel) != null ? viewModel.getTextAt(4) : null;

                    // read viewModel != null ? viewModel.isItemSelected(1) : false
                    viewModelIsItemSelectedBoolean1 = (viewModel) != null ? viewModel.isItemSelected(1) : false;
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelIsItemSelectedBoolean2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelIsItemSelectedBoolean3) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelIsItemSelectedBoolean0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelIsItemSelectedBoolean4) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelIsItemSelectedBoolean1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.isItemSelected(2) ? View.VISIBLE : View.GONE
                    viewModelIsItemSelected2 = ((viewModelIsItemSelectedBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.isItemSelected(3) ? View.VISIBLE : View.GONE
                    viewModelIsItemSelected3 = ((viewModelIsItemSelectedBoolean3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.isItemSelected(0) ? View.VISIBLE : View.GONE
                    viewModelIsItemSelected0 = ((viewModelIsItemSelectedBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.isItemSelected(4) ? View.VISIBLE : View.GONE
                    viewModelIsItemSelected4 = ((viewModelIsItemSelectedBoolean4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.isItemSelected(1) ? View.VISIBLE : View.GONE
                    viewModelIsItemSelected1 = ((viewModelIsItemSelectedBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xb is view model (0x1), field 60 (0x2) and full rebind (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                    // read viewModel != null ? viewModel.getBottomText() : null
                    viewModelBottomText = (viewModel) != null ? viewModel.getBottomText() : null;
            }
        }
        // Listeners are attached only on a full rebind, since they never change; photoView5 and
        // mboundView7 get none.
        if ((dirtyFlags & 0x8L) != 0) {

            this.photoView1.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.overlayContainer.setOnClickListener(mCallback5);
        }
        // For each slot the image call runs before setVisibility, so the selection state sets the
        // final visibility. Example: with isItemSelected(2) true and getTextAt(2) returning a URL
        // string, mboundView2 loads that string and becomes VISIBLE; with it false the view is
        // GONE whatever the string holds.
        if ((dirtyFlags & 0x9L) != 0) {

            ViewUtils2.loadImageOrHide(this.photoView1, viewModelGetTextAt0, true);
            this.photoView1.setVisibility(viewModelIsItemSelected0);
            ViewUtils2.loadImageOrHide(this.mboundView1, viewModelGetTextAt1, true);
            this.mboundView1.setVisibility(viewModelIsItemSelected1);
            ViewUtils2.loadImageOrHide(this.mboundView2, viewModelGetTextAt2, true);
            this.mboundView2.setVisibility(viewModelIsItemSelected2);
            ViewUtils2.loadImageOrHide(this.mboundView3, viewModelGetTextAt3, true);
            this.mboundView3.setVisibility(viewModelIsItemSelected3);
            this.overlayContainer.setVisibility(viewModelIsItemSelected4);
            ViewUtils2.loadImageOrHide(this.photoView5, viewModelGetTextAt4, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null view model or bottom text sets null text here.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelBottomText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView7.setVisibility(viewModelBottomTextVisViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so a tap after setViewModel(null) does nothing.
        SelectableBottomBar viewModel = mViewModel;

        // sourceId is the id given to each CallbackClickListener: 1 photoView1, 2 mboundView1, 3
        // mboundView2, 4 mboundView3, 5 overlayContainer. For example, tapping overlayContainer
        // calls setSelectedPosition(4), and any other id is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedPosition(0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedPosition(1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedPosition(2);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedPosition(3);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSelectedPosition(4);
                }
                break;
            }
        }
    }
}
