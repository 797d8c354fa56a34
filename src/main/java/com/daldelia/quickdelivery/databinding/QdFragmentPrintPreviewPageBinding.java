/*
 * Binds the qd_fragment_print_preview_page layout, whose root is a ConstraintLayout, to typed
 * fields. It covers the cart strip and footer, copy and price texts, the page list, a help text
 * and the loading overlay. bind resolves each child by id and nests a separate
 * IncludeToolbarSearchBinding for the included toolbar. It builds the object only after all nine
 * children are found. inflate is a thin wrapper that creates the tree and delegates to bind.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the views CalvizoPrintPreviewFragment uses in the qd_fragment_print_preview_page
 * layout: toolbar, page list, loading overlay, help text and the cart strip with its footer.
 */
public final class QdFragmentPrintPreviewPageBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout cartFooterLayout;

  @NonNull
  public final android.widget.LinearLayout cartLayout;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZButton clCartContainer;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView copiesTv;

  /**
   * Holds a binding for the included toolbar layout, not the included view itself; the raw include
   * view is reachable through that binding.
   */
  @NonNull
  public final IncludeToolbarSearchBinding includeToolbarSearch;

  @NonNull
  public final com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView priceTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView printPreviewPageRv;

  @NonNull
  public final com.zomato.ui.atomiclib.atom.ZTextView tvHelp;

  /**
   * Takes the already-built toolbar binding rather than its view, so callers using this
   * constructor directly must bind the include themselves.
   */
  public QdFragmentPrintPreviewPageBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.LinearLayout cartFooterLayout, @NonNull android.widget.LinearLayout cartLayout, @NonNull com.zomato.ui.atomiclib.atom.ZButton clCartContainer, @NonNull com.zomato.ui.atomiclib.atom.ZTextView copiesTv, @NonNull IncludeToolbarSearchBinding includeToolbarSearch, @NonNull com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay, @NonNull com.zomato.ui.atomiclib.atom.ZTextView priceTv, @NonNull androidx.recyclerview.widget.RecyclerView printPreviewPageRv, @NonNull com.zomato.ui.atomiclib.atom.ZTextView tvHelp) {
    this.rootView = rootView;
    this.cartFooterLayout = cartFooterLayout;
    this.cartLayout = cartLayout;
    this.clCartContainer = clCartContainer;
    this.copiesTv = copiesTv;
    this.includeToolbarSearch = includeToolbarSearch;
    this.loadingErrorOverlay = loadingErrorOverlay;
    this.priceTv = priceTv;
    this.printPreviewPageRv = printPreviewPageRv;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdFragmentPrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdFragmentPrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false returns the layout root for bind while still letting parent
    // shape the root's LayoutParams.
    View root = inflater.inflate(R.layout.qd_fragment_print_preview_page, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here; a parent must be given in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdFragmentPrintPreviewPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id left at the view that was missing. The order
    // is cart footer, cart layout, cart container, copies, toolbar include, overlay, price, list
    // and help text, and the first gap in that order is the one reported.
    missingId: {
      id = R.id.cart_footer_layout;
      android.widget.LinearLayout cartFooterLayout = ViewFinder.findChildViewById(id, rootView);
      if (cartFooterLayout == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      android.widget.LinearLayout cartLayout = ViewFinder.findChildViewById(id, rootView);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.cl_cart_container;
      com.zomato.ui.atomiclib.atom.ZButton clCartContainer = ViewFinder.findChildViewById(id, rootView);
      if (clCartContainer == null) {
        break missingId;
      }

      id = R.id.copies_tv;
      com.zomato.ui.atomiclib.atom.ZTextView copiesTv = ViewFinder.findChildViewById(id, rootView);
      if (copiesTv == null) {
        break missingId;
      }

      id = R.id.include_toolbar_search;
      // The include is first fetched as a plain View, so an absent include is reported under this
      // layout's include_toolbar_search id. Only a found include is passed on to the nested
      // binding.
      View includeToolbarSearch = ViewFinder.findChildViewById(id, rootView);
      if (includeToolbarSearch == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding type.
      IncludeToolbarSearchBinding binding_includeToolbarSearch = IncludeToolbarSearchBinding.bind(includeToolbarSearch);

      id = R.id.loading_error_overlay;
      com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay loadingErrorOverlay = ViewFinder.findChildViewById(id, rootView);
      if (loadingErrorOverlay == null) {
        break missingId;
      }

      id = R.id.price_tv;
      com.zomato.ui.atomiclib.atom.ZTextView priceTv = ViewFinder.findChildViewById(id, rootView);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.print_preview_page_rv;
      androidx.recyclerview.widget.RecyclerView printPreviewPageRv = ViewFinder.findChildViewById(id, rootView);
      if (printPreviewPageRv == null) {
        break missingId;
      }

      id = R.id.tv_help;
      com.zomato.ui.atomiclib.atom.ZTextView tvHelp = ViewFinder.findChildViewById(id, rootView);
      if (tvHelp == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The nested binding, not the raw include view,
      // is what gets stored.
      return new QdFragmentPrintPreviewPageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cartFooterLayout, cartLayout, clCartContainer, copiesTv, binding_includeToolbarSearch, loadingErrorOverlay, priceTv, printPreviewPageRv, tvHelp);
    }
    // Converts the failing id into its resource name so the exception identifies which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
