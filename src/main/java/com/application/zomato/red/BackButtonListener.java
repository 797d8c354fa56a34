/*
 * Click listener that ignores the clicked view and calls onBackPressed on the RedWebView it was
 * built with, so any view it is set on acts as a back button.
 */
package com.application.zomato.red;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
  public final RedWebView webView;

  public BackButtonListener(RedWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onClick(View v) {
    this.webView.onBackPressed();
  }
}
