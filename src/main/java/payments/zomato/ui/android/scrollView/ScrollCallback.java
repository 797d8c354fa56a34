/*
 * Listener with one method that is called when a scroll ends.
 */
package payments.zomato.ui.android.scrollView;

public interface ScrollCallback {
    void onScrollEnd();
}
