/*
 * Routes a view click to a shared handler along with a fixed integer id, so that one ClickCallback
 * can serve many views.
 */
package com.library.zomato.ordering.generated.callback;

import android.view.View;

public final class ClickCallbackListener implements android.view.View.OnClickListener {
   public static interface ClickCallback {
      void _internalCallbackOnClick(int viewId, View v);
   }
   public final ClickCallback callback;
   public final int viewId;
   /**
    * The callback is not checked here, so a null callback makes onClick throw a
    * NullPointerException.
    */
   public ClickCallbackListener(ClickCallback callback, int viewId) {
      this.callback = callback;
      this.viewId = viewId;
   }
   @Override
   public final void onClick(View arg0) {
      // The id given at construction is passed first, followed by the view that was clicked.
      callback._internalCallbackOnClick(
         viewId, arg0
      );
   }
}
