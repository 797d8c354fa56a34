/*
 * The constructor stores all thirteen views once as final fields, while the grid view model stays
 * a mutable field that concrete bindings fill through setViewModel.
 */
package com.zomato.android.zmediakit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaGridViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base for SelectMediaBinding. It holds the title, close icon, camera preview, overlay and content
 * frames, empty view and media list, the three grid cells the view model sizes, plus the grid
 * view model.
 */
public abstract class AbstractActivitySelectMediaBinding extends ViewDataBinding {
  public final ZTextView titleText;
  public final ZIconFontTextView closeIcon;
  public final LinearLayout container;
  public final ZIconFontTextView iconView;
  public final ZButton actionButton;
  public final PreviewView cameraPreview;
  public final FrameLayout overlayFrame;
  public final FrameLayout contentFrame;
  public final NoContentView emptyView;
  public final RecyclerView mediaList;
  public final View firstGridCell;
  public final View secondGridCell;
  public final View thirdGridCell;
  /**
   * The constructor leaves this null; it is the only non-final field, so it can be replaced after
   * construction.
   */
  public SelectMediaGridViewModel mViewModel;

  public AbstractActivitySelectMediaBinding(Object _bindingComponent, View _root,
      ZTextView titleText, ZIconFontTextView closeIcon,
      LinearLayout container, ZIconFontTextView iconView, ZButton actionButton,
      PreviewView cameraPreview, FrameLayout overlayFrame, FrameLayout contentFrame,
      NoContentView emptyView, RecyclerView mediaList, View firstGridCell, View secondGridCell,
      View thirdGridCell) {
    // The third argument tells ViewDataBinding how many observable local fields to track, one
    // here.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.container = container;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.cameraPreview = cameraPreview;
    this.overlayFrame = overlayFrame;
    this.contentFrame = contentFrame;
    this.emptyView = emptyView;
    this.mediaList = mediaList;
    this.firstGridCell = firstGridCell;
    this.secondGridCell = secondGridCell;
    this.thirdGridCell = thirdGridCell;
  }

  /**
   * Gives every concrete binding of this layout a typed setter for the grid view model.
   */
  public abstract void setViewModel(SelectMediaGridViewModel viewModel);
}
