/*
 * Binds a FooterViewModel to a footer layout made of a LinearLayout root and one ZTextView.
 * Setting the view model, or a whole-object change reported by it, marks dirty bits.
 * executeBindings then snapshots and clears those bits under the instance lock, derives the text,
 * visibility and side margins from the view model's FooterData, and writes them to the views.
 * Title and footer text are joined into one string whose footer part carries a
 * ColoredClickableSpan wired back to the view model through a SnippetClickListener.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appsflyer.R;
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.footer.data.FooterData;
import com.zomato.ui.android.footer.viewmodel.FooterViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.ColoredClickableSpan;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FooterBindingImpl extends FooterBinding {
    /**
     * Directs mapBindings to put the view with R.id.image into slot 2 of the three-slot bindings
     * array; slots 0 and 1 are cast to the root LinearLayout and the ZTextView in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the starting value -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image, 2);
    }

    public FooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ZTextView) bindings[1]);
        // Clears the layout tags that mapBindings used to locate these views, then links the root
        // view to this binding and schedules the first bind.
        this.root.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a change flagged while this pass runs sets
        // fresh bits for another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FooterViewModel viewModel = this.mViewModel;
        CharSequence title = null;
        int scaledPageSpacing = 0;
        long changedFlags = dirtyFlags & 3;
        int textVisibility;
        // Either dirty bit recomputes everything; with a null view model title stays null,
        // visibility 0 and spacing 0, so the text is cleared, the view shown and both root margins
        // set to zero.
        if (changedFlags != 0 && viewModel != null) {
            int textColor = ResourceHelper.getColor(com.application.zomato.R.color.sushi_color_temp_grey);
            SnippetClickListener clickListener = new SnippetClickListener(viewModel, 20);
            ColoredClickableSpan clickableSpan = new ColoredClickableSpan(textColor, clickListener, true);
            FooterData item = viewModel.data;
            String footerText = item != null ? item.footerText : null;
            CharSequence text = "";
            if (footerText == null) {
                if (item != null) {
                    String itemTitle = item.title;
                    if (itemTitle != null) {
                        text = itemTitle;
                    }
                }
            } else {
                // The title is followed by the clickable footer text
                String prefix = (item != null ? item.title : null) != null ? item.title + " " : "";
                FooterData footerItem = viewModel.data;
                if (footerItem != null) {
                    String clickableText = footerItem.footerText;
                    if (clickableText != null) {
                        text = clickableText;
                    }
                }
                // Example: title "Terms" and footerText "Read more" pass prefix "Terms " and text
                // "Read more" with clickableSpan; a null title gives an empty prefix, and without
                // footer text the plain title or "" is shown.
                text = SpannableTextUtils.buildClickableText(prefix, text, clickableSpan);
            }
            FooterData item2 = viewModel.data;
            // Side margins get nitro_side_padding only when the data has buttonEnabled set,
            // otherwise 0.
            int sidePadding = item2 != null && item2.buttonEnabled
                    ? ResourceHelper.getDimensionPixelOffset(com.application.zomato.R.dimen.nitro_side_padding) : 0;
            int visibility = 0;
            FooterData item3 = viewModel.data;
            // The text view gets 8 (View.GONE) only when title, subtitle and footer text are all
            // empty; any one of them keeps it at 0 (View.VISIBLE).
            if (TextUtils.isEmpty(item3 != null ? item3.title : null)) {
                FooterData item4 = viewModel.data;
                if (TextUtils.isEmpty(item4 != null ? item4.subtitle : null)) {
                    FooterData item5 = viewModel.data;
                    if (item5 != null) {
                        title = item5.footerText;
                    }
                    if (TextUtils.isEmpty(title)) {
                        visibility = 8;
                    }
                }
            }
            title = text;
            textVisibility = visibility;
            scaledPageSpacing = sidePadding;
        } else {
            textVisibility = 0;
        }
        if (changedFlags != 0) {
            ViewBindingAdapters.setMarginEnd(scaledPageSpacing, this.root);
            ViewBindingAdapters.setMarginStart(scaledPageSpacing, this.root);
            this.textView.setVisibility(textVisibility);
            // LinkMovementMethod lets taps reach the ClickableSpan inside the text; without it the
            // footer link would not respond.
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            TextViewBindingAdapter.setText(this.textView, title);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the dirty & 3 check, so the next pass rebinds everything.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (759 != variableId) {
            return false;
        }
        setViewModel((FooterViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable FooterViewModel Model) {
        // Observes the model as local field 0, so its changes come back through onFieldChange.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-object change of the view model, marks it dirty; any other id
        // returns false and causes no rebind.
        if (localFieldId != 0) {
            return false;
        }
        FooterViewModel footerViewModel = (FooterViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
