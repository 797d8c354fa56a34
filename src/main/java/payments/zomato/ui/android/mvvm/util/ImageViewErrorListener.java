/*
 * Image-load callback that hides a rounded image view when its image fails to load, and ignores
 * start and success.
 */
package payments.zomato.ui.android.mvvm.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public final class ImageViewErrorListener implements ZImageLoader.LoadCallback {

  public final ZRoundedImageView imageView;

  public ImageViewErrorListener(ZRoundedImageView imView) {
    imageView = imView;
  }

  @Override
  public void onStart() {}

  /**
   * The parameter shadows the field; nothing happens on success.
   */
  @Override
  public void onResourceReady(ImageView imageView, Bitmap bitmap) {}

  @Override
  public void onError(Exception error, List extraObjects) {
    // GONE rather than INVISIBLE, so the view also gives up its layout space.
    imageView.setVisibility(View.GONE);
  }
}
