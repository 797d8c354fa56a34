/*
 * Binds a scrolling detail page to a BuffetDetailsViewModel: a title text, a list of daily-menu
 * sections placed in a container, and two included layouts, a page header and a section footer.
 * Changes arrive as bits in dirtyFlags, set by setViewModel, invalidateAll or observed objects
 * through onFieldChange. executeBindings takes and clears those bits, recomputes only the values
 * whose masks match, writes them to the views and then runs the included bindings. The header and
 * footer data objects are rebuilt from the view model on each pass that needs them and registered
 * again, so their own changes feed back into dirtyFlags.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.activities.brunchPage.BuffetDetailsViewModel;
import com.zomato.restaurantkit.newRestaurant.models.kt.RestaurantSectionHeaderData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.DailyMenuSectionViewModel;
import com.zomato.ui.android.databinding.NitroHeaderBinding;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.ArrayList;

import payments.zomato.ViewBindingExtensionsKt;

public final class BrunchSectionBinding extends BrunchPageBinding {

  /**
   * Tells mapBindings that the view in slot 1 holds two included layouts, page_header_layout and
   * item_header_layout, whose bindings go to slots 4 and 5 of the six-slot array the constructor
   * receives.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"page_header_layout", "item_header_layout"}, new int[] {4, 5}, new int[] {R.layout.page_header_layout, R.layout.item_header_layout});
  }
  // views
  public final LinearLayout sectionContainer;

  /**
   * Pending-change bits: 0x1 header data, 0x2 header binding, 0x4 footer view model, 0x8 view
   * model, 0x10 footer binding and 0x20 full invalidation. executeBindings also sets 0x40 to 0x800
   * on its local copy to record which way each title test went.
   */
  public long dirtyFlags = -1L;

  public BrunchSectionBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the six slots once: 0 is the ScrollView root, 1 the inner LinearLayout, 2 the section
    // container, 3 the title text, and 4 and 5 the included header and footer bindings.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 6, sIncludes, null));
  }

  // Takes the views mapped once by the public constructor.
  private BrunchSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (NitroTextView) bindings[3],
        (PageHeaderBinding2) bindings[4],
        (NitroHeaderBinding) bindings[5]);
    // Clears the lookup tags the mapped views carried, now that they have been found.
    this.titleText.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.sectionContainer = (LinearLayout) bindings[2];
    this.sectionContainer.setTag(null);
    // Registers the included bindings as children of this one, so they are bound together with it.
    setContainedBinding(this.headerView);
    setContainedBinding(this.footerView);
    setRootTag(root);
    // Schedules the first full bind with 0x20, which matches every mask in executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Replaces the flags instead of ORing, since 0x20 already covers every computed value. The
    // included bindings are invalidated too, so the next pass rebinds them as well.
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    headerView.invalidateAll();
    footerView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    if (footerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (762 == variableId) {
      setViewModel((BuffetDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(BuffetDetailsViewModel ViewModel) {
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(762);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeadersData((PageHeaderViewModel) object, fieldId);
      case 1 :
        return onChangeHeaderView((PageHeaderBinding2) object, fieldId);
      case 2 :
        return onChangeSectionFooter((HeaderViewModel<?>) object, fieldId);
      case 3 :
        return onChangeViewModel((BuffetDetailsViewModel) object, fieldId);
      case 4 :
        return onChangeSectionHeader((NitroHeaderBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to field id 0; other field ids return false and cause no rebind.
   */
  private boolean onChangeHeadersData(PageHeaderViewModel HeadersData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderView(PageHeaderBinding2 HeaderView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSectionFooter(HeaderViewModel<?> SectionFooter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(BuffetDetailsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSectionHeader(NitroHeaderBinding SectionHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Takes and clears the flags under the lock, so a change arriving while views are written sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BuffetDetailsViewModel viewModel = this.mViewModel;
    int titleTextVisibility = 0;
    ArrayList<DailyMenuSectionViewModel> viewModelSections;
    String viewModelPageTitle;
    int headerViewVisibility;
    int footerViewVisibility;
    PageHeaderViewModel headersData;
    HeaderViewModel<RestaurantSectionHeaderData> sectionFooterViewModel;

    // 0x2d joins every bit a computed value depends on: 0x20, 0x8, 0x4 and 0x1.
    if ((dirtyFlags & 0x2dL) != 0) {
        // Only full invalidation or a new view model (0x28) recomputes the visibilities, the title
        // text and the section list.
        long viewModelDirtyFlags = dirtyFlags & 0x28L;
        if (viewModelDirtyFlags != 0) {
            boolean hasHeaderTitle;
            boolean hasGroupSubHeaderTitle;
            boolean hasPageTitle;
            // With a null view model all three tests are false, so the header, footer and title
            // end up GONE, and the sections and title text are null.
            if (viewModel != null) {
                viewModelSections = viewModel.itemViewModels;
                hasHeaderTitle = !TextUtils.isEmpty(viewModel.resName);
                hasGroupSubHeaderTitle = !TextUtils.isEmpty(viewModel.sectionTitle);
                viewModelPageTitle = viewModel.description;
                hasPageTitle = !TextUtils.isEmpty(viewModelPageTitle);
            }
            else {
                viewModelSections = null;
                hasHeaderTitle = false;
                viewModelPageTitle = null;
                hasPageTitle = false;
                hasGroupSubHeaderTitle = false;
            }
            if (viewModelDirtyFlags != 0) {
                dirtyFlags |= hasHeaderTitle ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasGroupSubHeaderTitle ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= hasPageTitle ? 0x800L : 0x400L;
            }
            // Example: resName "Cafe", an empty sectionTitle and a null description give a VISIBLE
            // header, a GONE footer and a GONE title.
            titleTextVisibility = View.GONE;
            headerViewVisibility = hasHeaderTitle ? View.VISIBLE : View.GONE;
            footerViewVisibility = hasGroupSubHeaderTitle ? View.VISIBLE : View.GONE;
            if (hasPageTitle) {
                titleTextVisibility = View.VISIBLE;
            }
        }
        else {
            // These defaults are never written to the views: this branch runs only when 0x28 is
            // clear, and the block that applies them below is skipped in that same case.
            viewModelSections = null;
            headerViewVisibility = 0;
            viewModelPageTitle = null;
            footerViewVisibility = 0;
            titleTextVisibility = 0;
        }
        // 0x29 adds the header data's own bit, so the header data is rebuilt from resName and
        // resAddress on its own change as well as on a new view model.
        if ((dirtyFlags & 0x29L) != 0) {
            if (viewModel != null) {
                headersData = new PageHeaderViewModel(new PageHeaderItem(viewModel.resName, viewModel.resAddress));
            }
            else {
                headersData = null;
            }
            // Registering the fresh object under id 0 makes its changes set 0x1 through
            // onChangeHeadersData.
            updateRegistration(0, headersData);
        }
        else {
            headersData = null;
        }
        // The footer follows the same pattern: sectionTitle and sectionDescription are wrapped in
        // a new HeaderViewModel, registered under id 2 so its changes set 0x4.
        if ((dirtyFlags & 0x2cL) != 0) {
            if (viewModel != null) {
                sectionFooterViewModel = new HeaderViewModel<>(new RestaurantSectionHeaderData(viewModel.sectionTitle,
                        viewModel.sectionDescription, null, false));
            }
            else {
                sectionFooterViewModel = null;
            }
            updateRegistration(2, sectionFooterViewModel);
        }
        else {
            sectionFooterViewModel = null;
        }
    }
    else {
        viewModelSections = null;
        headerViewVisibility = 0;
        viewModelPageTitle = null;
        headersData = null;
        sectionFooterViewModel = null;
        footerViewVisibility = 0;
    }
    // Writes the visibilities, title and sections only when they were recomputed above, handing
    // the section list and the item_daily_menu_section layout to bindChildViews.
    if ((dirtyFlags & 0x28L) != 0) {
        this.titleText.setVisibility(titleTextVisibility);
        ViewBindingExtensionsKt.bindTextAndColor(this.titleText, viewModelPageTitle, null);
        ViewBindingAdapters.bindChildViews(this.sectionContainer, viewModelSections, R.layout.item_daily_menu_section);
        this.headerView.getRoot().setVisibility(headerViewVisibility);
        this.footerView.getRoot().setVisibility(footerViewVisibility);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        this.headerView.setPageHeaderData(headersData);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        this.footerView.setViewModel(sectionFooterViewModel);
    }
    // Runs the included bindings last, after their data and visibility are set, so they show the
    // new values in the same pass.
    executeBindingsOn(headerView);
    executeBindingsOn(footerView);
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.headerView.setLifecycleOwner(lifecycleOwner);
      this.footerView.setLifecycleOwner(lifecycleOwner);
  }
}
