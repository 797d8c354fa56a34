/*
 * Contract for list items that SexyAdapter checks on attach, calling track only when shouldTrack
 * is true.
 */
package payments.zomato.ui.android.mvvm.recyclerview;

public interface Trackable {
    boolean shouldTrack();
    void track();
}
