/*
 * Wraps the qd_activity_web_view layout, a LinearLayout root holding one WebView. The inflate
 * methods build the tree and then call bind. bind fails with the web_view resource name if that
 * child is missing.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

/**
 * Typed holder for the qd_activity_web_view layout: its root and every child view with an id.
 */
public final class QdActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.webkit.WebView webView;

  public QdActivityWebViewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the parent only supplies layout params; addView attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every child; a missing one fails with its resource name. */
  @NonNull
  public static QdActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so id can only ever name web_view when the block is left by break.
    missingId: {
      id = R.id.web_view;
      android.webkit.WebView webView = ViewFinder.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws a ClassCastException.
      return new QdActivityWebViewBinding((android.widget.LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
