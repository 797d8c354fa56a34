/*
 * Builds and shows the gallery's photo options popup when the overflow icon is tapped. The rows
 * depend on the viewer: the photo's owner gets delete and share, another logged-in user gets a
 * single report row that flags the photo, and a logged-out non-owner gets the rows with no click
 * handlers. Sizes, paddings and offsets are fractions of ZGallery.screenWidth, so the popup scales
 * with the screen. The popup is the gallery's shared cartPopup dialog, placed near the bottom-left
 * and grown from its arrow with a scale animation.
 */
package com.application.zomato.gallery;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class GalleryOptionsClickListener implements View.OnClickListener {
    public final ZGallery gallery;

    public GalleryOptionsClickListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    public final void onClick(View v) {
        // Taps are ignored while the gallery's clickEnabled flag is off.
        if (gallery.clickEnabled) {
            View view = gallery.layoutInflater.inflate(R.layout.gallery_options, null);
            // Sizes are fractions of screen width; on a 1080-pixel-wide screen, rows are 135 high,
            // icons 77 wide, paddings 27, and the arrow padding is 27 plus 5, which is 32.
            view.findViewById(R.id.gallery_options_del).getLayoutParams().height = ZGallery.screenWidth / 8;
            view.findViewById(R.id.gallery_options_share).getLayoutParams().height = ZGallery.screenWidth / 8;
            view.findViewById(R.id.logout_text).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);
            view.findViewById(R.id.logout_icon).getLayoutParams().width = ZGallery.screenWidth / 14;
            view.findViewById(R.id.logout_icon).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);
            view.findViewById(R.id.feedback_text).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);
            view.findViewById(R.id.feedback_icon).getLayoutParams().width = ZGallery.screenWidth / 14;
            view.findViewById(R.id.feedback_icon).setPadding(ZGallery.screenWidth / 40, 0, 0, 0);
            view.findViewById(R.id.gallery_options_arrow_down).setPadding((ZGallery.screenWidth / 40) + (ZGallery.screenWidth / 200), 0, 0, 0);
            View galleryOptionsPopup = view;
            // A logged-in viewer who does not own the photo sees only one row. It is relabelled as
            // report-inappropriate, and share, separator and icon are hidden.
            if (!(gallery.ownerUserId == gallery.currentUserId || !AppNavigator.isLoggedIn())) {
                ((NitroTextView) view.findViewById(R.id.logout_text)).setText(ResourceHelper.getString(R.string.report_inappropriate));
                view.findViewById(R.id.gallery_options_share).setVisibility(View.GONE);
                view.findViewById(R.id.separator).setVisibility(View.GONE);
                view.findViewById(R.id.logout_icon).setVisibility(View.GONE);
            }
            // The newly inflated view replaces the popup's content on every tap, so the handlers
            // below are bound to this view only.
            gallery.cartPopup.setContentView(galleryOptionsPopup);
            // The owner check compares the ids stored on the gallery, and only an owner gets the
            // delete and share handlers.
            if (gallery.ownerUserId == gallery.currentUserId) {
                view.findViewById(R.id.gallery_options_del).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        String source = gallery.source;
                        // With no source set, the delete row does nothing.
                        if (source != null) {
                            int userId = 0;
                            // On user_page and individual_review, the gallery's own userId is the
                            // owner; otherwise it is the user of the photo at the pager's current
                            // index, and any null along the way leaves it at 0, which never passes
                            // the check below.
                            if (source.equals("user_page") || gallery.source.equals("individual_review")) {
                                userId = gallery.userId;
                            } else {
                                if (!(gallery.photos == null || gallery.viewPager == null)) {
                                    if (!(gallery.photos.get(gallery.viewPager.getCurrentItem()) == null || gallery.photos.get(gallery.viewPager.getCurrentItem()).getUser() == null)) {
                                        userId = gallery.photos.get(gallery.viewPager.getCurrentItem()).getUser().getId();
                                    }
                                }
                            }
                            // The dialog opens only when the logged-in uid matches that owner id
                            // and the pager still has a page tagged with the current index.
                            if (SharedPrefs.getInt("uid", 0) > 0 && SharedPrefs.getInt("uid", 0) == userId && gallery.viewPager.findViewWithTag(gallery.viewPager.getCurrentItem()) != null) {
                                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(gallery);
                                builder.setMessage(R.string.photo_delete_ask);
                                builder.setPositiveText(R.string.small_delete);
                                builder.setNegativeText(R.string.cancel);
                                // GalleryDialogListener for this gallery handles the confirm
                                // answer.
                                builder.setActionListener(new GalleryDialogListener(gallery));
                                builder.show().setOnDismissListener(new EmptyDismissListener());
                            }
                        }
                    }
                });
                view.findViewById(R.id.gallery_options_share).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Shares the photo at the pager's current index.
                        gallery.sharePhoto(gallery.viewPager.getCurrentItem());
                    }
                });
            } else if (AppNavigator.isLoggedIn()) {
                view.findViewById(R.id.gallery_options_del).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        new FlagContentTask(gallery.selfRef, gallery.photos.get(gallery.viewPager.getCurrentItem()).getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        gallery.cartPopup.dismiss();
                    }
                });
            }
            int[] pos = new int[2];
            // The overflow icon's screen position places both the arrow and the animation pivot.
            v.findViewById(R.id.zphoto_tab_dotdotdot_icon).getLocationOnScreen(pos);
            ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(view.findViewById(R.id.gallery_options_arrow_down).getLayoutParams());
            // The arrow's left margin is the icon's x minus screenWidth/40, because the dialog
            // itself sits screenWidth/40 from the left; for example, an icon at 900 on a 1080
            // screen gives 873.
            lp.setMargins(pos[0] - (ZGallery.screenWidth / 40), -1, 0, 0);
            view.findViewById(R.id.gallery_options_arrow_down).setLayoutParams(lp);
            WindowManager.LayoutParams params = gallery.cartPopup.getWindow().getAttributes();
            // Popup width is the screen width less a twentieth, which is 1026 pixels on a 1080
            // screen.
            params.width = ZGallery.screenWidth - (ZGallery.screenWidth / 20);
            gallery.cartPopup.getWindow().setAttributes(params);
            // The dialog is shown only while the gallery activity is still alive.
            if (!AppIntentUtils.isActivityGone(gallery)) {
                int windowX = ZGallery.screenWidth / 40;
                // On a 1080 screen these offsets come to 27 and 108 pixels.
                int windowY = ZGallery.screenWidth / 10;
                Dialog dialog = gallery.cartPopup;
                WindowManager.LayoutParams params2 = dialog.getWindow().getAttributes();
                // y is counted up from the bottom edge.
                params2.gravity = Gravity.BOTTOM | Gravity.LEFT;
                params2.x = windowX;
                params2.y = windowY;
                dialog.show();
                View vi = gallery.cartPopup.findViewById(R.id.gallery_options_conatiner);
                // Scales from zero to full size on both axes over 300 ms, pivoting at the arrow's
                // x and at screenHeight minus screenWidth/10, in pixels from the container's
                // top-left.
                ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, (float) (pos[0] - (ZGallery.screenWidth / 40)), (float) (ZGallery.screenHeight - (ZGallery.screenWidth / 10)));
                scale.setDuration(300);
                scale.setAnimationListener(new EmptyAnimationListener());
                vi.startAnimation(scale);
            }
        }
    }
}
