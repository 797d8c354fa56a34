/*
 * Lets the user edit one photo named by the "original_path" extra. The user can pick a preset, set
 * brightness, contrast and saturation with one slider, rotate in 90-degree steps, and crop. Each
 * change is previewed by a background task that renders a bitmap. All edits meet in the shared
 * filter object, in the rotation and cropRect fields, and in selectedTool, which decides what the
 * slider, Cancel and Done act on. A tool button must be pressed before the slider is used, because
 * the slider listener expects that tool's value object to exist already. Save hands the path,
 * crop, rotation delta and filter to a CropImageTask.
 */
package com.zomato.library.mediakit.photos.photos.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.baseinterface.BackButtonClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.library.mediakit.photos.photos.adapter.PhotoFilterAdapter;
import com.zomato.library.mediakit.photos.photos.crop.BitmapCropper;
import com.zomato.library.mediakit.photos.photos.crop.CropCallback;
import com.zomato.library.mediakit.photos.photos.crop.CropImageView;
import com.zomato.library.mediakit.photos.photos.listeners.PhotoFilterListener;
import com.zomato.library.mediakit.photos.photos.listeners.PhotoLoadListener;
import com.zomato.library.mediakit.photos.photos.listeners.PhotoSaveListener;
import com.zomato.library.mediakit.photos.photos.tasks.FilterPhotoTask;
import com.zomato.library.mediakit.photos.photos.tasks.LoadPhotoTask;
import com.zomato.library.mediakit.photos.photos.tasks.CropImageTask;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.buttons.FloatingCircularButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class EditPhotoActivity extends ToolbarActivity
  implements PhotoFilterListener, PhotoLoadListener
{
  public static final int NO_TOOL;
  public FloatingCircularButton cropButton;
  public FloatingCircularButton brightnessButton;
  public FloatingCircularButton contrastButton;
  public FloatingCircularButton saturationButton;
  public IconFont rotateIcon;
  public DebounceSeekBar seekbar;
  public NitroTextView iconfont;
  public NitroTextView textView_filters;
  public NitroTextView textView_edit;
  public ZUKButton btnCancel;
  public ZUKButton btnDone;
  public View filtersSelector;
  public View editSelector;
  public ViewSwitcher viewSwitcher;
  /**
   * Kept so onDestroy can cancel it. Both LoadPhotoTask fields run on the same path and differ
   * only in their second argument, 1 or 2.
   */
  public LoadPhotoTask photoLoadTask;
  public LoadPhotoTask filterLoadTask;
  public CropImageTask savePhotoTask;
  private final List<AsyncTask> filterTasks = new ArrayList<>();
  public Animation slideInLeft;
  public Animation slideOutRight;
  public Animation slideInRight;
  public Animation slideOutLeft;
  public String originalPath;
  /**
   * Input for slider, Cancel and preset previews, which always render with rotation 0. Done on a
   * crop replaces it with the cut bitmap.
   */
  public Bitmap adjustBitmap;
  /**
   * Input for the rotation and crop-tool previews, which render with the rotation delta. A crop
   * does not replace it.
   */
  public Bitmap sourceBitmap;
  public String fileName;
  /**
   * Shared by every preview and by the save. Picking a preset replaces the whole object. The
   * adjustment tools read and write values reached through filter.b with the CUSTOM_ keys.
   */
  public com.zomato.photofilters.imageprocessors.a filter;
  // Value of the selected adjustment before editing, restored on cancel
  public int lastValue;
  /**
   * Only the difference rotation - initialRotation goes to tasks. For example, initialRotation 90
   * and rotation 0 give a delta of -90.
   */
  public int initialRotation;
  public int rotation;
  /**
   * Null until Done on the crop tool returns a frame. Once set, Save passes a copy of it plus the
   * crop view's image rect, and Save can no longer finish without starting the task. Cancel does
   * not clear it.
   */
  public Rect cropRect;
  // 0 brightness, 1 contrast, 2 saturation, 3 crop, -1 none
  public int selectedTool;
  public FrameLayout viewProgressContainer;
  public ImageView imageView;
  public CropImageView cropView;
  public ZProgressView progressViewFilters;
  public RecyclerView filtersRecyclerView;
  public LinearLayout llcActions;
  public LinearLayout llcEditActions;
  public LinearLayout llcActionContainer;
  
  /**
   * Loading the native library when the class initializes puts it in place before any instance
   * exists. If the library cannot be found, the UnsatisfiedLinkError is thrown from class
   * initialization.
   */
  static
  {
    NO_TOOL = 0;
    System.loadLibrary("NativeImageProcessor");
  }
  
  // Shows the controls for the selected tool: rotation for crop, the seek bar otherwise
  public static void showActionContainer(EditPhotoActivity activity)
  {
    // The action row keeps its layout space while the tool controls
    // are shown.
    activity.llcActions.setVisibility(View.INVISIBLE);
    View actionContainer = activity.llcActionContainer;
    int visible = View.VISIBLE;
    actionContainer.setVisibility(View.VISIBLE);
    // isCrop is 1 only for tool 3. Crop shows the rotate icon and hides the value label and the
    // slider. Every other tool, and -1 too, gets the label and the slider.
    int isCrop;
    if (activity.selectedTool == 3) {
      isCrop = 1;
    } else {
      isCrop = 0;
    }
    activity.rotateIcon.setVisibility(isCrop != 0 ? View.VISIBLE : View.GONE);
    activity.iconfont.setVisibility(isCrop != 0 ? View.GONE : View.VISIBLE);
    activity.seekbar.setVisibility(isCrop != 0 ? View.GONE : visible);
  }
  
  @Override
  public final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_edit_photo);
    // One interpolator is shared by all four slide animations, each set to 250 ms. The tab
    // handlers pair them: in-left with out-right going to filters, in-right with out-left going to
    // edit.
    AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
    slideOutRight = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
    slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
    slideOutLeft = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
    slideInLeft.setInterpolator(interpolator);
    slideInLeft.setDuration(250L);
    slideOutRight.setInterpolator(interpolator);
    slideOutRight.setDuration(250L);
    slideInRight.setInterpolator(interpolator);
    slideInRight.setDuration(250L);
    slideOutLeft.setInterpolator(interpolator);
    slideOutLeft.setDuration(250L);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    String saveText = ResourceHelper.getString(R.string.save);
    View.OnClickListener saveClickListener = new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The active sub-filters are copied, or an empty list is used when they are null or empty,
        // only to count them. With none, no rotation change and no crop, Save just finishes and
        // starts no task.
        com.zomato.photofilters.imageprocessors.a currentFilter = EditPhotoActivity.this.filter;
        List<com.zomato.photofilters.imageprocessors.b> subFilters = currentFilter.a;
        if ((subFilters != null && !subFilters.isEmpty() ? new ArrayList<>(currentFilter.a) : new ArrayList<>(0)).size() == 0) {
          EditPhotoActivity activity = EditPhotoActivity.this;
          if (activity.rotation == activity.initialRotation && activity.cropRect == null) {
            activity.finish();
            return;
          }
        }
        EditPhotoActivity activity = EditPhotoActivity.this;
        // For example, initialRotation 90 and rotation 180 give a delta of 90.
        int rotationDelta = activity.rotation - activity.initialRotation;
        Rect rect;
        Rect imageRect;
        // With no crop, both the frame and the image rect are passed as null.
        if (activity.cropRect != null) {
          rect = new Rect(EditPhotoActivity.this.cropRect);
          imageRect = EditPhotoActivity.this.cropView.getImageRect();
        } else {
          rect = null;
          imageRect = null;
        }
        EditPhotoActivity saveActivity = EditPhotoActivity.this;
        // The task gets the application context rather than the activity, plus a PhotoEditCallback
        // holding this activity. The task is kept so onDestroy can cancel it.
        EditPhotoActivity.this.savePhotoTask = new CropImageTask(saveActivity.originalPath,
          rect, imageRect, rotationDelta, saveActivity.getApplicationContext(),
          new PhotoEditCallback(EditPhotoActivity.this));
        EditPhotoActivity taskActivity = EditPhotoActivity.this;
        // The filter object the previews used is the only argument, so the save gets the same
        // accumulated edits.
        taskActivity.savePhotoTask.execute(new com.zomato.photofilters.imageprocessors.a[] { taskActivity.filter });
      }
    };
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    // The custom toolbar, with an empty title, a Save action and a back handler, is installed only
    // when a support action bar exists. Without one there is no Save button.
    if (supportActionBar != null)
    {
      supportActionBar.setDisplayShowTitleEnabled(false);
      ZToolBar bar = createTextActionToolbar("", saveText, saveClickListener, new BackButtonClickListener(this));
      ToolbarActivity.applyToolbarTheme(bar);
      supportActionBar.setCustomView(bar);
      supportActionBar.setDisplayShowCustomEnabled(true);
    }
    Intent intent = getIntent();
    if (intent != null) {
      originalPath = intent.getStringExtra("original_path");
    }
    // Created before any listener is attached, because every tool and the save use it with no null
    // check.
    filter = new com.zomato.photofilters.imageprocessors.a();
    this.viewProgressContainer = (FrameLayout) findViewById(R.id.progress_container);
    imageView = (ImageView) findViewById(R.id.image_view);
    cropView = (CropImageView) findViewById(R.id.crop_view);
    llcActions = (LinearLayout) findViewById(R.id.ll_container_actions);
    progressViewFilters = (ZProgressView) findViewById(R.id.progress_view_filters);
    this.filtersRecyclerView = (RecyclerView) findViewById(R.id.filters_recycler_view);
    llcEditActions = (LinearLayout) findViewById(R.id.edit_actions_container);
    cropButton = (FloatingCircularButton) findViewById(R.id.fcb_crop);
    brightnessButton = (FloatingCircularButton) findViewById(R.id.fcb_brightness);
    contrastButton = (FloatingCircularButton) findViewById(R.id.fcb_contrast);
    saturationButton = (FloatingCircularButton) findViewById(R.id.fcb_saturation);
    LinearLayout filtersContainer = (LinearLayout) findViewById(R.id.container_filters);
    filtersSelector = findViewById(R.id.filters_selector);
    LinearLayout editContainer = (LinearLayout) findViewById(R.id.container_edit);
    editSelector = findViewById(R.id.edit_selector);
    textView_filters = (NitroTextView) findViewById(R.id.textview_filters);
    textView_edit = (NitroTextView) findViewById(R.id.textview_edit);
    llcActionContainer = (LinearLayout) findViewById(com.appsflyer.R.id.action_container);
    rotateIcon = (IconFont) findViewById(R.id.iconfont_rotate);
    iconfont = (NitroTextView) findViewById(R.id.tv_set_value);
    seekbar = (DebounceSeekBar) findViewById(R.id.seekbar);
    btnCancel = (ZUKButton) findViewById(R.id.btn_cancel);
    btnDone = (ZUKButton) findViewById(R.id.btn_done);
    viewSwitcher = (ViewSwitcher) findViewById(R.id.view_switcher);
    // Maps progress to the selected adjustment. Brightness is progress - 50, so 30 gives -20.
    // Contrast and saturation are progress / 50, so 75 gives 1.5 and 50 gives 1.0. Tool 3 or -1
    // changes no value.
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener()
    {
      @Override
      public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
      {
        EditPhotoActivity activity = EditPhotoActivity.this;
        int tool = activity.selectedTool;
        if (tool != 0) {
          if (tool != 1) {
            if (tool == 2) {
              ((com.zomato.photofilters.imageprocessors.subfilters.d) activity.filter.b("CUSTOM_SATURATION")).a = progress
                / 50.0F;
            }
          } else {
            ((com.zomato.photofilters.imageprocessors.subfilters.c) activity.filter.b("CUSTOM_CONTRAST")).a = progress
              / 50.0F;
          }
        } else {
          ((com.zomato.photofilters.imageprocessors.subfilters.a) activity.filter.b("CUSTOM_BRIGHTNESS")).a = progress
            - 50;
        }
        // A preview starts for every delivered change, even with no adjustment tool selected. It
        // always renders adjustBitmap with rotation 0.
        EditPhotoActivity taskActivity = EditPhotoActivity.this;
        taskActivity.trackFilterTask(new FilterPhotoTask(taskActivity.adjustBitmap, 0,
          taskActivity).execute(new com.zomato.photofilters.imageprocessors.a[] { EditPhotoActivity.this.filter }));
      }
      
      @Override
      public final void onStartTrackingTouch(SeekBar bar) {}
      
      @Override
      public final void onStopTrackingTouch(SeekBar bar) {}
    };
    seekbar.setDebounceSeekBarChangeListener(seekBarChangeListener);
    textView_filters.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The active tab shows its selector bar and text color type 0. The inactive tab hides its
        // bar and gets type 1.
        EditPhotoActivity.this.editSelector.setVisibility(View.INVISIBLE);
        EditPhotoActivity.this.textView_edit.setTextColorType(1);
        EditPhotoActivity.this.filtersSelector.setVisibility(View.VISIBLE);
        EditPhotoActivity.this.textView_filters.setTextColorType(0);
        View currentView = EditPhotoActivity.this.viewSwitcher.getCurrentView();
        EditPhotoActivity activity = EditPhotoActivity.this;
        // The switcher animates back only when the edit actions are showing, so tapping the tab
        // that is already active changes nothing more.
        if (currentView == activity.llcEditActions) {
          activity.viewSwitcher.setInAnimation(activity.slideInLeft);
          EditPhotoActivity switchActivity = EditPhotoActivity.this;
          switchActivity.viewSwitcher.setOutAnimation(switchActivity.slideOutRight);
          EditPhotoActivity.this.viewSwitcher.showPrevious();
        }
      }
    });
    textView_edit.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        EditPhotoActivity.this.filtersSelector.setVisibility(View.INVISIBLE);
        EditPhotoActivity.this.textView_filters.setTextColorType(1);
        EditPhotoActivity.this.editSelector.setVisibility(View.VISIBLE);
        EditPhotoActivity.this.textView_edit.setTextColorType(0);
        View currentView = EditPhotoActivity.this.viewSwitcher.getCurrentView();
        EditPhotoActivity activity = EditPhotoActivity.this;
        // Works like the filters tab in reverse: it moves forward only from the filter list,
        // sliding in from the right.
        if (currentView == activity.filtersRecyclerView) {
          activity.viewSwitcher.setInAnimation(activity.slideInRight);
          EditPhotoActivity switchActivity = EditPhotoActivity.this;
          switchActivity.viewSwitcher.setOutAnimation(switchActivity.slideOutLeft);
          EditPhotoActivity.this.viewSwitcher.showNext();
        }
      }
    });
    cropButton.setOnButtonClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        EditPhotoActivity activity = EditPhotoActivity.this;
        activity.selectedTool = 3;
        EditPhotoActivity.showActionContainer(activity);
        EditPhotoActivity valueActivity = EditPhotoActivity.this;
        // lastValue keeps the current rotation so Cancel can put it back. The preview renders
        // sourceBitmap at the current rotation delta.
        valueActivity.lastValue = valueActivity.rotation;
        EditPhotoActivity taskActivity = EditPhotoActivity.this;
        taskActivity.trackFilterTask(new FilterPhotoTask(taskActivity.sourceBitmap,
          taskActivity.rotation - taskActivity.initialRotation, taskActivity)
          .execute(new com.zomato.photofilters.imageprocessors.a[] { EditPhotoActivity.this.filter }));
      }
    });
    brightnessButton.setOnButtonClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        EditPhotoActivity activity = EditPhotoActivity.this;
        activity.selectedTool = 0;
        EditPhotoActivity.showActionContainer(activity);
        com.zomato.photofilters.imageprocessors.subfilters.a brightnessFilter = (com.zomato.photofilters.imageprocessors.subfilters.a) EditPhotoActivity.this.filter.b("CUSTOM_BRIGHTNESS");
        // Only when filter.b gives null for the key is a new object made with 0. The key is then
        // written to that class's static b, and the object is passed to filter.a.
        if (brightnessFilter == null) {
          brightnessFilter = new com.zomato.photofilters.imageprocessors.subfilters.a(0);
          com.zomato.photofilters.imageprocessors.subfilters.a.b = "CUSTOM_BRIGHTNESS";
          EditPhotoActivity.this.filter.a(brightnessFilter);
        }
        EditPhotoActivity valueActivity = EditPhotoActivity.this;
        // lastValue keeps the raw brightness, but the slider shows it shifted by 50, the inverse
        // of the slider mapping. For example, brightness -20 sets progress 30.
        int value = valueActivity.lastValue = brightnessFilter.a;
        valueActivity.seekbar.setProgress(value + 50);
        EditPhotoActivity.this.iconfont.setText(R.string.set_brightness);
      }
    });
    contrastButton.setOnButtonClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        EditPhotoActivity activity = EditPhotoActivity.this;
        activity.selectedTool = 1;
        EditPhotoActivity.showActionContainer(activity);
        com.zomato.photofilters.imageprocessors.subfilters.c contrastFilter = (com.zomato.photofilters.imageprocessors.subfilters.c) EditPhotoActivity.this.filter.b("CUSTOM_CONTRAST");
        // When filter.b gives null, contrast starts at 1.0, which shows as progress 50.
        if (contrastFilter == null) {
          contrastFilter = new com.zomato.photofilters.imageprocessors.subfilters.c(1.0F);
          com.zomato.photofilters.imageprocessors.subfilters.c.b = "CUSTOM_CONTRAST";
          EditPhotoActivity.this.filter.a(contrastFilter);
        }
        float contrast = contrastFilter.a;
        EditPhotoActivity valueActivity = EditPhotoActivity.this;
        // The value is truncated to an int on the progress scale. For example, 1.37 gives 68, and
        // lastValue holds that 68, so Cancel restores 68 / 50 = 1.36.
        int value = valueActivity.lastValue = (int) (contrast * 50.0F);
        valueActivity.seekbar.setProgress(value);
        EditPhotoActivity.this.iconfont.setText(R.string.set_contrast);
      }
    });
    saturationButton.setOnButtonClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        EditPhotoActivity activity = EditPhotoActivity.this;
        activity.selectedTool = 2;
        EditPhotoActivity.showActionContainer(activity);
        com.zomato.photofilters.imageprocessors.subfilters.d saturationFilter = (com.zomato.photofilters.imageprocessors.subfilters.d) EditPhotoActivity.this.filter.b("CUSTOM_SATURATION");
        // Uses the same scale as contrast: saturation 1.0 starts at progress 50.
        if (saturationFilter == null) {
          saturationFilter = new com.zomato.photofilters.imageprocessors.subfilters.d(1.0F);
          com.zomato.photofilters.imageprocessors.subfilters.d.b = "CUSTOM_SATURATION";
          EditPhotoActivity.this.filter.a(saturationFilter);
        }
        float saturation = saturationFilter.a;
        EditPhotoActivity valueActivity = EditPhotoActivity.this;
        int value = valueActivity.lastValue = (int) (saturation * 50.0F);
        valueActivity.seekbar.setProgress(value);
        EditPhotoActivity.this.iconfont.setText(R.string.set_saturation);
      }
    });
    rotateIcon.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        EditPhotoActivity activity = EditPhotoActivity.this;
        int currentRotation = activity.rotation;
        // Only an exact 270 wraps to 0, giving the cycle 0, 90, 180, 270, 0. Any other value just
        // gains 90.
        if (currentRotation == 270) {
          activity.rotation = 0;
        } else {
          currentRotation += 90;
          activity.rotation = currentRotation;
        }
        EditPhotoActivity taskActivity = EditPhotoActivity.this;
        // For example, initialRotation 0 and three taps give a delta of 270 for the sourceBitmap
        // preview.
        taskActivity.trackFilterTask(new FilterPhotoTask(taskActivity.sourceBitmap,
          taskActivity.rotation - taskActivity.initialRotation, taskActivity)
          .execute(new com.zomato.photofilters.imageprocessors.a[] { EditPhotoActivity.this.filter }));
      }
    });
    btnCancel.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // For the three sliders, the saved lastValue is written back and the preview is rendered
        // again. For crop, the rotation is restored and the crop view is swapped for the image
        // view.
        EditPhotoActivity activity = EditPhotoActivity.this;
        int tool = activity.selectedTool;
        if (tool != 0) {
          if (tool != 1) {
            if (tool != 2) {
              if (tool == 3) {
                activity.rotation = activity.lastValue;
                activity.cropView.setVisibility(View.INVISIBLE);
                EditPhotoActivity.this.imageView.setVisibility(View.VISIBLE);
              }
            } else {
              com.zomato.photofilters.imageprocessors.subfilters.d saturationFilter = (com.zomato.photofilters.imageprocessors.subfilters.d) activity.filter.b("CUSTOM_SATURATION");
              int value = EditPhotoActivity.this.lastValue;
              // The comparison uses the progress scale. For example, saturation 1.5 reads as 75,
              // so with lastValue 50 it is reset to 50 / 50 = 1.0.
              if (value != (int) (saturationFilter.a * 50.0F)) {
                saturationFilter.a = value / 50.0F;
              }
              EditPhotoActivity taskActivity = EditPhotoActivity.this;
              taskActivity.trackFilterTask(new FilterPhotoTask(taskActivity.adjustBitmap,
                0, taskActivity)
                .execute(new com.zomato.photofilters.imageprocessors.a[] { EditPhotoActivity.this.filter }));
            }
          } else {
            com.zomato.photofilters.imageprocessors.subfilters.c contrastFilter = (com.zomato.photofilters.imageprocessors.subfilters.c) activity.filter.b("CUSTOM_CONTRAST");
            int value = EditPhotoActivity.this.lastValue;
            if (value != (int) (contrastFilter.a * 50.0F)) {
              contrastFilter.a = value / 50.0F;
            }
            EditPhotoActivity taskActivity = EditPhotoActivity.this;
            taskActivity.trackFilterTask(new FilterPhotoTask(taskActivity.adjustBitmap, 0,
              taskActivity)
              .execute(new com.zomato.photofilters.imageprocessors.a[] { EditPhotoActivity.this.filter }));
          }
        } else {
          com.zomato.photofilters.imageprocessors.subfilters.a brightnessFilter = (com.zomato.photofilters.imageprocessors.subfilters.a) activity.filter.b("CUSTOM_BRIGHTNESS");
          int value = EditPhotoActivity.this.lastValue;
          // Brightness is compared and restored unscaled, because lastValue holds the raw
          // brightness rather than the progress.
          if (value != brightnessFilter.a) {
            brightnessFilter.a = value;
          }
          EditPhotoActivity taskActivity = EditPhotoActivity.this;
          taskActivity.trackFilterTask(new FilterPhotoTask(taskActivity.adjustBitmap, 0,
            taskActivity)
            .execute(new com.zomato.photofilters.imageprocessors.a[] { EditPhotoActivity.this.filter }));
        }
        // Whatever the tool, the action row comes back and selectedTool becomes -1, so later
        // slider changes match no adjustment.
        EditPhotoActivity.this.llcActionContainer.setVisibility(View.INVISIBLE);
        EditPhotoActivity.this.llcActions.setVisibility(View.VISIBLE);
        EditPhotoActivity.this.selectedTool = -1;
      }
    });
    btnDone.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        EditPhotoActivity activity = EditPhotoActivity.this;
        // Only crop needs work on Done. Slider values are already in the filter, so the other
        // tools just close the controls.
        if (activity.selectedTool == 3) {
          activity.cropView.setVisibility(View.INVISIBLE);
          // The crop runs on the thread pool rather than AsyncTask's default serial executor, so
          // it does not wait behind queued previews. It is tracked so onDestroy can cancel it.
          trackFilterTask(new BitmapCropper(EditPhotoActivity.this.cropView,
            new CropCallback() {
              @Override
              public void onCropped(Rect cropRect, Bitmap cropped) {
                // The frame is kept for the save; the preview and later adjustments use the cut.
                EditPhotoActivity.this.cropRect = cropRect;
                // A null result keeps the previous adjustBitmap and preview. cropRect is still
                // stored and the image view is still shown.
                if (cropped != null) {
                  EditPhotoActivity.this.adjustBitmap = cropped;
                  EditPhotoActivity.this.imageView.setImageBitmap(cropped);
                }
                EditPhotoActivity.this.imageView.setVisibility(View.VISIBLE);
              }
            })
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]));
        }
        EditPhotoActivity.this.llcActionContainer.setVisibility(View.INVISIBLE);
        EditPhotoActivity.this.llcActions.setVisibility(View.VISIBLE);
        EditPhotoActivity.this.selectedTool = -1;
      }
    });
    // The file name is filters_, then the current time as yyyyMMdd_HHmmss, then .jpg.
    long currentTimeMillis = System.currentTimeMillis();
    Date date = new Date(currentTimeMillis);
    fileName = unnamed.StringUtils.concat(unnamed.StringUtils.concat("filters_",
      new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date)), ".jpg");
    (photoLoadTask = new LoadPhotoTask(this, 1, this)).execute(new String[] { originalPath });
    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    this.filtersRecyclerView.setLayoutManager(manager);
    RecyclerView recyclerView = this.filtersRecyclerView;
    // An adapter already set on the list is reused as it is. Only a newly made adapter gets an
    // EditPhotoAdapterListener.
    PhotoFilterAdapter adapter = (PhotoFilterAdapter) recyclerView.getAdapter();
    if (adapter == null)
    {
      adapter = new PhotoFilterAdapter();
      adapter.listener = new EditPhotoAdapterListener(this);
    }
    recyclerView.setAdapter(adapter);
    (filterLoadTask = new LoadPhotoTask(this, 2, this)).execute(new String[] { originalPath });
  }
  
  @Override
  public final void onDestroy()
  {
    // Each kept task is cancelled with interruption allowed and its field is cleared, so none of
    // them delivers a result through onPostExecute afterwards. Cancelling a task that has already
    // finished simply returns false.
    super.onDestroy();
    AsyncTask loadTask = photoLoadTask;
    if (loadTask != null)
    {
      loadTask.cancel(true);
      photoLoadTask = null;
    }
    AsyncTask filtersTask = filterLoadTask;
    if (filtersTask != null)
    {
      filtersTask.cancel(true);
      filterLoadTask = null;
    }
    AsyncTask saveTask = savePhotoTask;
    if (saveTask != null)
    {
      saveTask.cancel(true);
      savePhotoTask = null;
    }
    for (AsyncTask task : filterTasks) {
      task.cancel(true);
    }
    filterTasks.clear();
  }

  /**
   * Keeps a preview task so that onDestroy can cancel it. Finished ones are let go first, as each
   * still holds its bitmaps.
   */
  public final void trackFilterTask(AsyncTask task)
  {
    Iterator<AsyncTask> iterator = filterTasks.iterator();
    while (iterator.hasNext()) {
      // Pruning runs on every add, so the list holds only pending and running tasks plus the new
      // one.
      if (iterator.next().getStatus() == AsyncTask.Status.FINISHED) {
        iterator.remove();
      }
    }
    filterTasks.add(task);
  }

  /**
   * Handed to the save task, which shows and hides the progress on this screen and finishes it
   * with the saved path.
   */
  public static final class PhotoEditCallback implements PhotoSaveListener
  {
    /**
     * A static nested class has no implicit outer reference, so this field is its only link to the
     * activity.
     */
    public final EditPhotoActivity activity;

    public PhotoEditCallback(EditPhotoActivity activity)
    {
      this.activity = activity;
    }
  }
}
