/*
 * Adapts a Kotlin no-argument function to a dialog cancel listener: cancelling the dialog invokes
 * the stored function once, and a null function makes cancelling do nothing.
 */
package com.library.zomato.ordering.feedback.helpers;

import android.content.DialogInterface;

public final class CancelListenerWrapper implements DialogInterface.OnCancelListener {
  public final kotlin.jvm.functions.Function0 callback;

  public CancelListenerWrapper(kotlin.jvm.functions.Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    kotlin.jvm.functions.Function0 callback = this.callback;
    // Copying the field into a local first means the null check and the call both use the same
    // reference.
    if (callback != null) {
      callback.invoke();
    }
  }
}
