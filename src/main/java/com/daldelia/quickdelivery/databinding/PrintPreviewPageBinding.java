/*
 * Inflates the print preview page layout and gathers its required child views into final fields,
 * failing fast when any is absent. inflate is the entry point: it inflates without attaching,
 * optionally adds the root to parent, and then looks up each child by id in a fixed order. The
 * toolbar include is wrapped in its own IncludeToolbarSearchBinding. The constructor only stores
 * references.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PrintPreviewPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZButton addToCartButton;

  @NonNull
  public final LinearLayout bottomStripLayout;

  @NonNull
  public final ProgressBar bottomStripLoader;

  @NonNull
  public final IncludeToolbarSearchBinding includeToolbarSearch;

  @NonNull
  public final LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final ZTextView pageCount;

  @NonNull
  public final LinearLayout pageCountAndPricing;

  @NonNull
  public final RecyclerView printPreviewPageRv;

  @NonNull
  public final ZTextView printPrice;

  public PrintPreviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZButton addToCartButton, @NonNull LinearLayout bottomStripLayout,
      @NonNull ProgressBar bottomStripLoader,
      @NonNull IncludeToolbarSearchBinding includeToolbarSearch,
      @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull ZTextView pageCount,
      @NonNull LinearLayout pageCountAndPricing, @NonNull RecyclerView printPreviewPageRv,
      @NonNull ZTextView printPrice) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.bottomStripLayout = bottomStripLayout;
    this.bottomStripLoader = bottomStripLoader;
    this.includeToolbarSearch = includeToolbarSearch;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.pageCount = pageCount;
    this.pageCountAndPricing = pageCountAndPricing;
    this.printPreviewPageRv = printPreviewPageRv;
    this.printPrice = printPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the view itself. When parent is non-null,
    // LayoutInflater still uses it to build the root's layout params.
    View root = inflater.inflate(R.layout.qd_fragment_print_preview_page, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException. The root is added before any lookup, so a missing-view failure below
    // leaves it already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the return and falls
    // to the error path with id still set. Example: if page_count is absent, id holds
    // R.id.page_count, and the exception names that resource.
    missingId: {
      id = R.id.add_to_cart_btn;
      ZButton addToCartButton = (ZButton) ViewFinder.find(R.id.add_to_cart_btn, root);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.bottom_strip_layout;
      LinearLayout bottomStripLayout = (LinearLayout) ViewFinder.find(R.id.bottom_strip_layout, root);
      if (bottomStripLayout == null) {
        break missingId;
      }

      id = R.id.bottom_strip_loader;
      ProgressBar bottomStripLoader = (ProgressBar) ViewFinder.find(R.id.bottom_strip_loader, root);
      if (bottomStripLoader == null) {
        break missingId;
      }

      id = R.id.include_toolbar_search;
      // The include is fetched as a plain View and passed to IncludeToolbarSearchBinding.bind. Its
      // inner views are then exposed through that nested binding.
      View includeToolbarSearch = ViewFinder.find(R.id.include_toolbar_search, root);
      if (includeToolbarSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_includeToolbarSearch = IncludeToolbarSearchBinding.bind(includeToolbarSearch);

      id = R.id.loading_error_overlay;
      LoadingErrorOverlay loadingErrorOverlay = (LoadingErrorOverlay) ViewFinder.find(R.id.loading_error_overlay, root);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.page_count;
      ZTextView pageCount = (ZTextView) ViewFinder.find(R.id.page_count, root);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.page_count_and_pricing;
      LinearLayout pageCountAndPricing = (LinearLayout) ViewFinder.find(R.id.page_count_and_pricing, root);
      if (pageCountAndPricing == null) {
        break missingId;
      }

      id = R.id.print_preview_page_rv;
      RecyclerView printPreviewPageRv = (RecyclerView) ViewFinder.find(R.id.print_preview_page_rv, root);
      if (printPreviewPageRv == null) {
        break missingId;
      }

      id = R.id.print_price;
      ZTextView printPrice = (ZTextView) ViewFinder.find(R.id.print_price, root);
      if (printPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new PrintPreviewPageBinding((ConstraintLayout) root, addToCartButton,
          bottomStripLayout, bottomStripLoader, binding_includeToolbarSearch, loadingErrorOverlay,
          pageCount, pageCountAndPricing, printPreviewPageRv, printPrice);
    }
    // Missing views surface as NullPointerException carrying the resource name, not as a
    // lookup-specific exception type.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
