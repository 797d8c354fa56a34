/*
 * Overlay state bound to BaseNitroOverlay: overlayType picks the mode, with 1 showing the
 * no-content view, 2 the progress bar, 3 the shimmer and 0 (UNSET_VALUE) hiding the overlay. The
 * other fields describe how the chosen mode looks: size and progress types, background color,
 * shimmer color, child color, layout and phrases, and the no-content state. Color and resource
 * fields use 0 as "unset", and the overlay then leaves that property unchanged. Every instance
 * reports the same id and content strings.
 */
package com.zomato.android.zcommons.overlay;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentViewState;
import com.zomato.android.zcommons.recyclerview.DiffableItem;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;

import java.util.List;

public class NitroOverlayData extends CustomRecyclerViewData implements DiffableItem {

  public static final String NITRO_OVERLAY_DATA = "NITRO_OVERLAY_DATA";
  public static final String NITRO_OVERLAYDATA_BETTER_ADAPTER_ID =
      "NITRO_OVERLAYDATA_BETTER_ADAPTER_ID";
  /**
   * Shared "unset" value for the type, color and resource fields; a color that is really 0
   * therefore cannot be chosen through these fields.
   */
  public static final int UNSET_VALUE = 0;

  @BaseNitroOverlay.SizeType
  public int sizeType = BaseNitroOverlay.WRAP_CONTENT;

  public int progressBarType = UNSET_VALUE;

  public int overlayType = UNSET_VALUE;

  /**
   * Read from resources at construction, so each new instance starts with a white background.
   */
  @ColorInt
  public int backgroundColor = ResourceHelper.getColor(R.color.sushi_white);

  @Deprecated
  public RefreshClickListener ncvRefreshClickListener;

  @ColorInt
  public int shimmerColor = UNSET_VALUE;

  @ColorInt
  public int shimmerChildViewColor = UNSET_VALUE;

  @LayoutRes
  public int shimmerLayoutID = UNSET_VALUE;

  /**
   * Checked before shimmerPhrasesArray; when non-zero the list is ignored.
   */
  @ArrayRes
  public int shimmerPhrasesResourceId = UNSET_VALUE;

  private List<String> shimmerPhrasesArray = null;

  private boolean isShimmerDark = false;

  /**
   * Starts as a fresh state per instance; setNcvType changes this object in place, while
   * setNoContentViewData replaces the reference.
   */
  public NoContentViewState noContentViewData = new NoContentViewState(1);

  public NitroOverlayData(int type) {
    super(type);
  }

  /**
   * Uses the fixed view type 1015 for the superclass.
   */
  public NitroOverlayData() {
    super(1015);
  }

  /**
   * The three mode checks read the same field, so at most one of them is true at a time.
   */
  public boolean isShowNcv() {
    return overlayType == 1;
  }

  public boolean isShowProgressView() {
    return overlayType == 2;
  }

  public boolean isShowShimmerView() {
    return overlayType == 3;
  }

  /**
   * A constant id, so any two overlay data items share the same id.
   */
  @Override
  public String getId() {
    return NITRO_OVERLAYDATA_BETTER_ADAPTER_ID;
  }

  /**
   * A constant content string, so any two overlay data items also compare equal in content.
   */
  @Override
  public String getContent() {
    return NITRO_OVERLAY_DATA;
  }

  public int getSizeType() {
    return sizeType;
  }

  public void setSizeType(int sizeType) {
    this.sizeType = sizeType;
  }

  public int getProgressBarType() {
    return progressBarType;
  }

  public void setProgressBarType(int progressBarType) {
    this.progressBarType = progressBarType;
  }

  public int getOverlayType() {
    return overlayType;
  }

  public void setOverlayType(int overlayType) {
    this.overlayType = overlayType;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  @Deprecated
  @Nullable
  public RefreshClickListener getNcvRefreshClickListener() {
    return ncvRefreshClickListener;
  }

  public void setNcvRefreshClickListener(RefreshClickListener ncvRefreshClickListener) {
    this.ncvRefreshClickListener = ncvRefreshClickListener;
  }

  /**
   * Reads and writes the type of the current no-content state object, not a separate field.
   */
  public int getNcvType() {
    return noContentViewData.type;
  }

  public void setNcvType(int ncvType) {
    noContentViewData.type = ncvType;
  }

  public NoContentViewState getNoContentViewData() {
    return noContentViewData;
  }

  public void setNoContentViewData(NoContentViewState noContentViewData) {
    this.noContentViewData = noContentViewData;
  }

  public int getShimmerColor() {
    return shimmerColor;
  }

  public void setShimmerColor(int shimmerColor) {
    this.shimmerColor = shimmerColor;
  }

  public int getShimmerChildViewColor() {
    return shimmerChildViewColor;
  }

  public void setShimmerChildViewColor(int shimmerChildViewColor) {
    this.shimmerChildViewColor = shimmerChildViewColor;
  }

  public int getShimmerLayoutID() {
    return shimmerLayoutID;
  }

  public void setShimmerLayoutID(int shimmerLayoutID) {
    this.shimmerLayoutID = shimmerLayoutID;
  }

  public int getShimmerPhrasesResourceId() {
    return shimmerPhrasesResourceId;
  }

  public void setShimmerPhrasesResourceId(int shimmerPhrasesResourceId) {
    this.shimmerPhrasesResourceId = shimmerPhrasesResourceId;
  }

  public List<String> getShimmerPhrasesArray() {
    return shimmerPhrasesArray;
  }

  public void setShimmerPhrasesArray(List<String> shimmerPhrasesArray) {
    this.shimmerPhrasesArray = shimmerPhrasesArray;
  }

  public boolean isShimmerDark() {
    return isShimmerDark;
  }

  public void setShimmerDark(boolean shimmerDark) {
    isShimmerDark = shimmerDark;
  }

  @Override
  public void setType(int type) {
    super.setType(type);
  }
}
