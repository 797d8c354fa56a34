/*
 * Adapts Android's OnClickListener to CallbackListener, forwarding each click with a fixed integer
 * source id so one listener can tell the clicked views apart.
 */
package payments.zomato.paymentkit.generated.callback;

import android.view.View;

public final class ViewClickListener implements android.view.View.OnClickListener {
    public final CallbackListener mListener;
    /**
     * Fixed per instance and passed unchanged on every click.
     */
    public final int mSourceId;
    public ViewClickListener(CallbackListener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface CallbackListener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
