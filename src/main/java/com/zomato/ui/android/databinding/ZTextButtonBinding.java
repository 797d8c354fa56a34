/*
 * Binds a ZTextButtonViewModel's ZTextButtonRvData onto a single ZTextButton: text, size, color,
 * caps, alpha, visibility, side padding, and top and bottom margins. setVariable and onFieldChange
 * set bits in pendingFlags and request a rebind, and executeBindings snapshots and clears them
 * before refreshing only the groups whose mask they touch. Bit 0x1 marks a replaced model, 0x2
 * side padding, 0x4 top margin, 0x8 bottom margin, and 0x20, set by invalidateAll, forces
 * everything, including attaching the click listener. The model lives in the inherited
 * loaderButton field and is cast back on each pass.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.databinding.ButtonWithLoaderBinding;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.recyclerViews.universalRV.models.ZTextButtonRvData;
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ZTextButtonViewModel;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class ZTextButtonBinding extends ButtonWithLoaderBinding implements CallbackOnClickListener.ClickCallback {

    /**
     * Created once in the constructor with source id 1; button clicks are forwarded to
     * _internalCallbackOnClick.
     */
    public final CallbackOnClickListener clickCallback;

    public final ZTextButton button;
    /**
     * All ones until the constructor's invalidateAll replaces the value with 0x20.
     */
    public long pendingFlags = -1;

    public ZTextButtonBinding(final DataBindingComponent bindingComponent, final View root) {
        // The layout has one tagged view, index 0, which is the button itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ZTextButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 reserves observed slot 0 for the view model.
        super(bindingComponent, root, 1);
        this.button = ((ZTextButton) bindings[0]);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new CallbackOnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // The cast relies on setVariable having stored a ZTextButtonViewModel in the inherited
        // field.
        final ZTextButtonViewModel loaderButton = (ZTextButtonViewModel) this.loaderButton;
            // Side padding is read before the main block because it is needed whenever any 0x23
            // bit is set. It is 0 when the model or its data is null, or when none of those bits
            // is set.
            final int zTextButtonDataSidePadding = ((dirtyFlags & 0x23L) != 0) ? (loaderButton != null ? ((loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getSidePadding() : 0) : 0) : 0;

        int androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetSize = 0;
        java.lang.String androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetText_1 = null;
        float androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetAlpha = 0.0f;
        int com_zomato_ui_android_utilsViewUtilsGetGoneIfEmpty_LoaderButtonZTextButtonDataGetText = 0;
        int androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetColor = 0;
        boolean loaderButtonZTextButtonDataGetAllCaps = false;
        int loaderButtonZTextButtonDataGetBottomPadding = 0;
        int loaderButtonZTextButtonDataGetTopPadding = 0;
        // safeUnbox of a plain int returns it unchanged; for example, 16 stays 16.
        final int androidxDatabindingViewDatabindingSafeUnboxZTextButtonDataGetSidePadding = ((dirtyFlags & 0x23L) != 0) ? ViewDataBinding.safeUnbox(zTextButtonDataSidePadding) : 0;
        // 0x21 means only a new model or full invalidation refreshes text, alpha, visibility,
        // size, color and caps; no single property bit reaches this group.
        if ((dirtyFlags & 0x21L) != 0) {



                // With loaderButton null, these locals keep their declared defaults, so the button
                // gets alpha 0.0f, text null, size 0, color 0 and visibility 0, which is
                // View.VISIBLE. With the model present but its data null, alpha is 1.0f and text
                // is "".
                if (loaderButton != null) {
                    // read loaderButton.zTextButtonData.size
                    final int zTextButtonDataSize = (loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getSize() : 0;
                    // read loaderButton.zTextButtonData.text, empty when missing
                    java.lang.String zTextButtonDataText = (loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getText() : null;
                    // Null text becomes "" for setButtonText, while the visibility below is
                    // computed from the raw, possibly null, text.
                    if (zTextButtonDataText == null) {
                        zTextButtonDataText = "";
                    }
                    // read loaderButton.zTextButtonData.alpha
                    final float zTextButtonDataAlpha = (loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getAlpha() : 1.0f;
                    // read loaderButton.zTextButtonData
                    final ZTextButtonRvData zTextButtonData = loaderButton.zTextButtonData;
                    // read ViewUtils.getGoneIfEmpty(loaderButton.zTextButtonData.text)
                    final int comZomatoUiAndroidUtilsViewUtilsGetGoneIfEmpty = ViewUtils.getGoneIfEmpty(zTextButtonData != null ? zTextButtonData.getText() : null);
                    // read loaderButton.zTextButtonData.color
                    final int zTextButtonDataColor = (loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getColor() : 0;
                    // read loaderButton.zTextButtonData.allCaps
                    final boolean zTextButtonDataAllCaps = (loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getAllCaps() : false;
                    androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetSize = zTextButtonDataSize;
                    androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetText_1 = zTextButtonDataText;
                    androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetAlpha = zTextButtonDataAlpha;
                    com_zomato_ui_android_utilsViewUtilsGetGoneIfEmpty_LoaderButtonZTextButtonDataGetText = comZomatoUiAndroidUtilsViewUtilsGetGoneIfEmpty;
                    androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetColor = zTextButtonDataColor;
                    loaderButtonZTextButtonDataGetAllCaps = zTextButtonDataAllCaps;
                }
                // View.setAlpha exists only from API level 11, so older devices skip it.
                if (ViewDataBinding.getBuildSdkInt() >= 11) {

                    this.button.setAlpha(androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetAlpha);
                }
                this.button.setVisibility(com_zomato_ui_android_utilsViewUtilsGetGoneIfEmpty_LoaderButtonZTextButtonDataGetText);
            this.button.setButtonText(androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetText_1);
            this.button.setTextSizeType(androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetSize);
            this.button.setColor(androidxDatabindingViewDatabindingSafeUnboxLoaderButtonZTextButtonDataGetColor);
            this.button.setAllCaps(loaderButtonZTextButtonDataGetAllCaps);

        }
        // 0x23 includes bit 0x2, set by property 616 and also by field 136 through 0xe. The same
        // value is applied as start and end padding, so 16 gives 16 on both sides.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.button, androidxDatabindingViewDatabindingSafeUnboxZTextButtonDataGetSidePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.button, androidxDatabindingViewDatabindingSafeUnboxZTextButtonDataGetSidePadding);
        }
        // The value named topPadding is applied as a top margin, not as padding, and is 0 when the
        // model or data is null.
        if ((dirtyFlags & 0x25L) != 0) {

                if (loaderButton != null) {
                    // read loaderButton.zTextButtonData.topPadding
                    loaderButtonZTextButtonDataGetTopPadding = (loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getTopPadding() : 0;
                }
            final int loaderButtonZTextButtonDataGetTopPadding1 = loaderButtonZTextButtonDataGetTopPadding;
            ViewBindingAdapters.setTopMargin(this.button, loaderButtonZTextButtonDataGetTopPadding1);
        }
        // In the same way, bottomPadding becomes the button's bottom margin, with 0 as the null
        // fallback.
        if ((dirtyFlags & 0x29L) != 0) {
                if (loaderButton != null) {
                    // read loaderButton.zTextButtonData.bottomPadding
                    loaderButtonZTextButtonDataGetBottomPadding = (loaderButton.zTextButtonData) != null ? loaderButton.zTextButtonData.getBottomPadding() : 0;
                }
            final int loaderButtonZTextButtonDataGetBottomPadding1 = loaderButtonZTextButtonDataGetBottomPadding;

            ViewUtils2.setMarginBottom(this.button, loaderButtonZTextButtonDataGetBottomPadding1);
        }
        // Only 0x20 attaches the listener, so it is set on the first pass after construction and
        // again only after another invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, overwriting pending bits; every mask in executeBindings includes
                // 0x20, so no update is lost.
                pendingFlags = 32;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderButton((ZTextButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderButton(ZTextButtonViewModel LoaderButton, int fieldId) {
        // Field id 0 maps to 0x1. 616 marks side padding, 723 top margin and 54 bottom margin,
        // while 136 sets 0xe, covering all three. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 616) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    pendingFlags |= 0xeL;
            }
            return true;
        }
        else if (fieldId == 723) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 136 is accepted. It registers the model in slot 0, marks it replaced
        // with 0x1, notifies observers and requests a rebind. Any other id returns false.
        if (136 == variableId) {
            final ZTextButtonViewModel loaderButton = (ZTextButtonViewModel) variable;
            updateRegistration(0, loaderButton);
            this.loaderButton = loaderButton;
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            notifyPropertyChanged(136);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        final ZTextButtonViewModel loaderButton = (ZTextButtonViewModel) this.loaderButton;
        final boolean loaderButtonNotNull = (loaderButton != null);
        if (loaderButtonNotNull) {
            // always fails with a NullPointerException
            throw null;
        }
    }
}
