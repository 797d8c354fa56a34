/*
 * Binds a single NitroTextView to an observed NitroTextViewViewModel. Text, line spacing, colors,
 * text type, background and clickable deeplink spans all come from item.data. setItem or a field-0
 * change sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears both under the lock and
 * reapplies every property together whenever either is set. The fallback values differ between a
 * null item.data and a null item.
 */
package com.zomato.ui.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData;
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.HashMap;

public final class NitroTextViewBinding2 extends NitroTextViewBinding {

    /**
     * Initial -1L is overwritten with 0x2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final NitroTextView textView;

    public NitroTextViewBinding2(DataBindingComponent bindingComponent, View rootView) {
        // Only one view is mapped: the NitroTextView at index 0 is the root itself, so there is no
        // separate container tag to clear.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, null, null));
    }

    private NitroTextViewBinding2(DataBindingComponent bindingComponent, View rootView,
                                 Object[] bindings) {
        super(bindingComponent, rootView);
        this.textView = (NitroTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so that bits set during binding survive for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NitroTextViewViewModel item = this.item;

        String nitroTextViewViewModelDataText = null;
        int nitroTextViewViewModelDataNitroTextViewType = 0;
        int nitroTextViewViewModelDataTextViewColor = 0;
        HashMap nitroTextViewViewModelDataTextToDeeplinkMap = null;
        int nitroTextViewViewModelDataTextColorValue = 0;
        int nitroTextViewViewModelDataLineSpacing = 0;
        int nitroTextViewViewModelDataItemBackgroundColorGetColor = 0;

        // When item is null this block is skipped, and the locals keep their initial values: null
        // text and map, type 0, colors 0 and a background color of 0. When item is non-null but
        // item.data is null, each read falls back instead: type 4, spacing 0, an empty map, empty
        // text, NitroTextView.colorForType(0) and the color_transparent resource.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // read item.data.nitroTextViewType
            NitroTextViewRvData nitroTextViewViewModelData = item.data;
            nitroTextViewViewModelDataNitroTextViewType = nitroTextViewViewModelData != null ? nitroTextViewViewModelData.getNitroTextViewType() : 4;
            // read item.data.lineSpacing
            NitroTextViewRvData nitroTextViewViewModelData1 = item.data;
            nitroTextViewViewModelDataLineSpacing = nitroTextViewViewModelData1 != null ? nitroTextViewViewModelData1.getLineSpacing() : 0;
            // read item.data.textToDeeplinkMap
            NitroTextViewRvData nitroTextViewViewModelData2 = item.data;
            nitroTextViewViewModelDataTextToDeeplinkMap = nitroTextViewViewModelData2 != null ? nitroTextViewViewModelData2.getTextToDeeplinkMap() : new HashMap<>(0);
            // read item.data.text
            NitroTextViewRvData nitroTextViewViewModelData3 = item.data;
            nitroTextViewViewModelDataText = nitroTextViewViewModelData3 != null ? nitroTextViewViewModelData3.getText() : "";
            // read item.data.textColorValue
            NitroTextViewRvData nitroTextViewViewModelData4 = item.data;
            nitroTextViewViewModelDataTextColorValue = nitroTextViewViewModelData4 != null ? nitroTextViewViewModelData4.getTextColorValue() : NitroTextView.colorForType(0);
            // read item.data.textViewColor
            NitroTextViewRvData nitroTextViewViewModelData5 = item.data;
            // This read has no fallback, so with null data the text color type stays 0.
            if (nitroTextViewViewModelData5 != null) {
                nitroTextViewViewModelDataTextViewColor = nitroTextViewViewModelData5.getTextViewColor();
            }
            // read item.data.itemBackgroundColor, transparent when there is no data
            NitroTextViewRvData nitroTextViewViewModelData6 = item.data;
            nitroTextViewViewModelDataItemBackgroundColorGetColor = ResourceHelper.getColor(nitroTextViewViewModelData6 != null ? nitroTextViewViewModelData6.getItemBackgroundColor() : R.color.color_transparent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A new ColorDrawable with the resolved color is created on every pass and replaces
            // the earlier background.
            this.textView.setBackground(new ColorDrawable(nitroTextViewViewModelDataItemBackgroundColorGetColor));
            TextViewBindingAdapter.setText(this.textView, nitroTextViewViewModelDataText);
            // Only the extra spacing comes from the data; the view's current multiplier is read
            // back and kept.
            this.textView.setLineSpacing(nitroTextViewViewModelDataLineSpacing, this.textView.getLineSpacingMultiplier());
            this.textView.setTextColor(nitroTextViewViewModelDataTextColorValue);
            this.textView.setNitroTextViewType(nitroTextViewViewModelDataNitroTextViewType);
            this.textView.setTextColorType(nitroTextViewViewModelDataTextViewColor);
            this.textView.setClickableSpans(nitroTextViewViewModelDataTextToDeeplinkMap);
            this.textView.setClickableSpanClickListener(null);
        }
    }

    @Override
    public final void setItem(NitroTextViewViewModel item) {
        // Watches the new item in slot 0 so its field-0 changes reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 136, the id that setVariable accepts for this binding.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask, so one rebind refreshes every property.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        NitroTextViewViewModel item = (NitroTextViewViewModel) object;
        // Only field 0 marks the binding dirty; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (136 == variableId) {
            setItem((NitroTextViewViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
