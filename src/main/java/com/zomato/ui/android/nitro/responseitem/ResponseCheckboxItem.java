/*
 * Recycler item model for a titled group of checkable labels, filled either by the full
 * constructor or by setItem from a ResponseItem. Every field change is followed by
 * notifyPropertyChanged so bound views update, and a text watcher keeps the latest typed text in
 * enteredText. The full constructor guarantees a non-null items list and leaves the item selected
 * and active.
 */
package com.zomato.ui.android.nitro.responseitem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.buttonSet.ItemSelectionListener;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

import java.util.ArrayList;

public final class ResponseCheckboxItem<T extends ZCheckLabel.CheckLabelItem> extends RecyclerItemViewModel {

    public String title;
    public String subtitle;
    public int visibility;
    public boolean multiple;

    public boolean selected;
    public boolean dimmed;
    public boolean loading;
    public boolean active;
    public boolean expanded;

    /**
     * Shared with whoever supplied it; neither setItem nor the constructor makes a copy.
     */
    public ArrayList<T> items;

    public View.OnClickListener clickListener;
    public ZCheckboxGroup.CheckboxSelectionListener<T> checkboxGroupListener;
    public ItemSelectionListener<T> checkboxAdapter;
    public TextWatcher textWatcher;
    public String enteredText;
    public boolean required;
    public boolean showTopSeparator;
    public boolean showBottomSeparator;

    public ResponseCheckboxItem() {
        // Every other field keeps its Java default until setItem or the setters fill it.
        active = true;
    }

    @Override
    public final void setItem(Object item) {
        // The item must be a ResponseItem; any other type throws ClassCastException and null fails
        // on the title read.
        ResponseItem<T> responseItem = (ResponseItem)item;
        this.title = responseItem.title;
        notifyPropertyChanged(705);
        // Cleared on every bind so a subtitle from a previously bound item does not remain.
        this.subtitle = null;
        notifyPropertyChanged(467);
        this.items = responseItem.items;
        notifyPropertyChanged(488);
    }

    public interface ResponseCallback {
        void onAction();
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(85);
    }

    public final void setExpanded(boolean expandStatus) {
        this.expanded = expandStatus;
        notifyPropertyChanged(601);
    }

    public ResponseCheckboxItem(String title, ArrayList<T> items,
            boolean multiple, View.OnClickListener clickListener, boolean dimmed,
            ResponseCallback selectionCallback) {
        super();

        // title must be non-null; an empty title hides the item and leaves the title field null.
        if (title.isEmpty()) {
            this.visibility = View.GONE;
            notifyPropertyChanged(719);
        }

        else {
            this.title = title;
            notifyPropertyChanged(705);
        }

        // Null and empty lists both end up as a new empty list, so items is never null after this
        // constructor.
        if (!ListUtils.isNullOrEmpty(items)) {
            this.items = items;
            notifyPropertyChanged(488);
        } else {
            this.items = new ArrayList<>(0);
            notifyPropertyChanged(488);
        }

        this.multiple = multiple;
        notifyPropertyChanged(347);
        this.dimmed = dimmed;
        notifyPropertyChanged(76);
        this.clickListener = clickListener;
        notifyPropertyChanged(659);
        this.loading = false;
        notifyPropertyChanged(576);

        textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Overwritten on every edit, so enteredText always holds the full current text.
                enteredText = s.toString();
            }
        };
        notifyPropertyChanged(391);
        // Constructed items start selected; active is set here because this constructor calls
        // super() and not the no-argument one that sets it.
        setSelected(true);
        active = true;
    }
}
