// Stand-in for BlurView's blur algorithm type (eightbitlab.com.blurview, com.github.Dimezis:BlurView, published
// only on JitPack, not served here): blurs a bitmap in place or into a new one.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Returns the blurred picture (the given bitmap, or a new one). */
    Bitmap blur(Bitmap bitmap, float radius);
}
