/*
 * Binds a MenuThumbViewModel onto a menu thumbnail row made of a root LinearLayout, a title text,
 * an edit button, a separator and an included image layout with its own child binding.
 * executeBindings derives the title, the button and separator visibility and the top and bottom
 * margins from the view model's thumbData. It then passes the same view model to the child binding
 * and runs the child's bindings. The root and button click listeners are CallbackClickListener
 * instances that call back into _internalCallbackOnClick with ids 1 and 2. The lifecycle owner,
 * invalidation and pending-binding checks are forwarded to the child binding so the two refresh
 * together.
 */
package com.zomato.restaurantkit.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.generated.callback.CallbackClickListener;
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuThumbViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class RestaurantMenuThumbBinding extends ActionButtonBinding implements CallbackClickListener.ClickTarget {

    /**
     * Describes the one included layout: it sits under the root view at index 0 and its binding
     * fills index 4 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit 0x1 marks a view-model change and bit 0x2 a full refresh; bits 0x4 to 0x200 are only
     * ever set on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final CallbackClickListener buttonClickCallback;
    public final LinearLayout rootLayout;
    public final CallbackClickListener rootClickCallback;
    public final PhotoActionsBindingBase menuThumbBinding;

    static {
        // Sized for the five entries that mapBindings returns below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_menu_thumb_image"}, new int[]{4}, new int[]{R.layout.layout_menu_thumb_image});
    }

    public RestaurantMenuThumbBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, null));
    }

    private RestaurantMenuThumbBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Indices 2, 3 and 1 are the action button, separator and title text, which go to the
        // superclass fields; index 0 is the root and index 4 is the included binding.
        super(component, view, (ZTextButton) bindings[2], (NitroZSeparator) bindings[3], (ZTextView) bindings[1]);
        actionButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        menuThumbBinding = (PhotoActionsBindingBase) bindings[4];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(menuThumbBinding);
        separator.setTag(null);
        actionText.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 given here are the values _internalCallbackOnClick switches on to tell
        // the root click from the button click.
        rootClickCallback = new CallbackClickListener(this, 1);
        buttonClickCallback = new CallbackClickListener(this, 2);
        invalidateAll();
    }

    // Callback 1 is the root layout, callback 2 the action button; both only touch the view model.
    @Override
    public final void _internalCallbackOnClick(final int i, final View view) {
        int n = 1;
        if (i != n) {
            if (i == 2) {
                final MenuThumbViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    n = 1;
                } else {
                    n = 0;
                }
                if (n != 0) {
                    viewModel.getClass();
                }
            }
        } else {
            final MenuThumbViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                n = 1;
            } else {
                n = 0;
            }
            if (n != 0) {
                viewModel2.getClass();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MenuThumbViewModel viewModel = this.viewModel;
        String text = null;
        float topMargin = 0.0f;
        int buttonVisibility = 0;
        // Mask 0x3 means a view-model change or a full refresh recomputes every derived value
        // below.
        final long changed = dirtyFlags & 0x3L;
        String title;
        int separatorVisibility;
        float bottomMargin;
        if (changed != 0L) {
            boolean showSeparator;
            boolean showButton;
            boolean bottomPadding;
            boolean topPadding;
            if (viewModel != null) {
                final MenuThumbData thumbData = viewModel.thumbData;
                // Each flag needs a non-null thumbData. If thumbData is missing, the button and
                // separator are hidden, there is no bottom margin and the smaller top spacing is
                // used.
                showSeparator = thumbData != null && thumbData.isEditEnabled();
                final MenuThumbData thumbData2 = viewModel.thumbData;
                showButton = thumbData2 != null && thumbData2.isEditEnabled();
                final MenuThumbData thumbData3 = viewModel.thumbData;
                bottomPadding = thumbData3 != null && thumbData3.isBottomPadding();
                final MenuThumbData thumbData4 = viewModel.thumbData;
                // An empty or missing title falls back to the R.string.Menu resource.
                title = thumbData4 != null && !TextUtils.isEmpty(thumbData4.getTitle())
                        ? viewModel.thumbData.getTitle()
                        : ResourceHelper.getString(R.string.Menu);
                final MenuThumbData thumbData5 = viewModel.thumbData;
                topPadding = thumbData5 != null && thumbData5.isTopPadding();
                // The button label always comes from the edit_text string resource, not from the
                // view model.
                text = ResourceHelper.getString(R.string.edit_text);
            } else {
                title = null;
                text = null;
                showSeparator = false;
                topPadding = false;
                showButton = false;
                bottomPadding = false;
            }
            if (changed != 0L) {
                // Bits 0x4 to 0x200 only record on the local copy which branch was taken; the
                // later checks test only bits 0x2 and 0x3.
                dirtyFlags |= showSeparator ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= showButton ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= bottomPadding ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= topPadding ? 0x80L : 0x40L;
            }
            // Visibility is 0 (VISIBLE) or 8 (GONE). For example, isEditEnabled returning false
            // gives 8 for both the separator and the button.
            separatorVisibility = showSeparator ? 0 : 8;
            if (!showButton) {
                buttonVisibility = 8;
            }
            bottomMargin = 0.0f;
            if (bottomPadding) {
                // The bottom margin stays 0 unless isBottomPadding is true, in which case it takes
                // the nitro_vertical_padding_16 dimension.
                bottomMargin = rootLayout.getResources().getDimension(R.dimen.nitro_vertical_padding_16);
            }
            Resources resources;
            int dimenId;
            // The top margin always gets one of two dimensions, even with a null view model,
            // because topPadding is then false and nitro_between_padding is used.
            if (topPadding) {
                resources = rootLayout.getResources();
                dimenId = R.dimen.res_section_top_spacing;
            } else {
                resources = rootLayout.getResources();
                dimenId = R.dimen.nitro_between_padding;
            }
            topMargin = resources.getDimension(dimenId);
        } else {
            title = null;
            bottomMargin = 0.0f;
            separatorVisibility = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which invalidateAll sets; a view-model
        // change alone does not attach them again.
        if ((dirtyFlags & 0x2L) != 0L) {
            actionButton.setOnClickListener(buttonClickCallback);
            rootLayout.setOnClickListener(rootClickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            actionButton.setVisibility(buttonVisibility);
            actionButton.setButtonText(text);
            ViewBindingAdapters.setTopMargin(rootLayout, topMargin);
            // The bottom dimension is cast to int, which drops any fraction, while the top-margin
            // adapter receives the float as it is.
            ViewUtils2.setMarginBottom(rootLayout, (int) bottomMargin);
            // The child binding receives the same view model, which may be null.
            menuThumbBinding.setViewModel(viewModel);
            this.separator.setVisibility(separatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionText, title);
        }
        // The child's pending bindings run on every pass, even when nothing in this binding was
        // dirty.
        ViewDataBinding.executeBindingsOn(menuThumbBinding);
    }

    @Override
    public final void setViewModel(MenuThumbViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // 479 is the variable id this binding uses, matched again in setVariable.
        this.notifyPropertyChanged(479);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        return menuThumbBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated as well, so both bindings refresh completely on the next pass.
        this.menuThumbBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int i) {
        if (n != 0) {
            return false;
        }
        final MenuThumbViewModel menuThumbViewModel = (MenuThumbViewModel) o;
        // Only field id 0 (a whole-object change) marks the binding dirty; other ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        menuThumbBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only id 479 is accepted; other ids return false.
        if (479 == n) {
            this.setViewModel((MenuThumbViewModel) o);
            return true;
        }
        return false;
    }
}
