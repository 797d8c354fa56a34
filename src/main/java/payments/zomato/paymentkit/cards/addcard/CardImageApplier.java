/*
 * Runnable that sets a loaded card-type bitmap as the right-hand drawable of the activity's input
 * field.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class CardImageApplier implements Runnable {
    public final ZomatoAddCardActivity.CardTypeIconLoader imageHolder;
    public final Bitmap bitmap;

    public CardImageApplier(ZomatoAddCardActivity.CardTypeIconLoader imageHolder, Bitmap bitmap) {
        this.imageHolder = imageHolder;
        this.bitmap = bitmap;
    }

    /**
     * Touches views, so it must run on the thread that owns them.
     */
    @Override
    public void run() {
        // Wrapping the bitmap with the activity's resources lets the drawable scale for the screen
        // density.
        BitmapDrawable drawable = new BitmapDrawable(imageHolder.activity.getResources(), bitmap);
        imageHolder.activity.inputLayout.getEditText()
                .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
