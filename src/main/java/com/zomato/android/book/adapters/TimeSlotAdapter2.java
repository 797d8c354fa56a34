/*
 * Shows the deal slots of one party slot as time-slot grid cells, styling each cell by slot
 * availability and by whether it offers the selected deal key. onBindViewHolder first resets a
 * recycled cell to the plain look. It then works out two flags, slot unavailable and deal not
 * applicable, and hands them with the slot and its position to TimeSlotClickListener2. Last, it
 * paints the cell at selectedPosition as selected. selectedPosition and selectedDealKey are read
 * on every bind, so a change to either shows once the affected cells are rebound.
 */
package com.zomato.android.book.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.book.models.PartySlot;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.zdatakit.interfaces.ValueConsumer;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import unnamed.ViewBuilderUtils;

public final class TimeSlotAdapter2 extends RecyclerView.Adapter {
  public final class SlotViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView timeText;
    
    public NitroTextView fullText;
    
    public IconFont dealDot;
    
    public NitroTextView statusText;
    
    public SlotViewHolder(View view) {
      super(view);
      this.timeText = (NitroTextView) view.findViewById(R.id.tv_timeslot);
      this.fullText = (NitroTextView) view.findViewById(R.id.tv_res_full);
      this.dealDot = (IconFont) view.findViewById(R.id.icon_deal_dot);
      this.statusText = (NitroTextView) view.findViewById(R.id.tv_res_status_1);
    }
  }
  
  /**
   * -1 means no slot is selected, and then no cell gets the selected style.
   */
  public int selectedPosition = -1;
  
  public PartySlot partySlot;
  
  public String selectedDealKey;
  
  public ValueConsumer slotSelectionConsumer;
  
  public SlotActionListener slotActionListener;
  
  public TimeSlotAdapter2(PartySlot partySlot, String selectedDealKey, ValueConsumer slotSelectionConsumer, SlotActionListener slotActionListener) {
    this.partySlot = partySlot;
    this.selectedDealKey = selectedDealKey;
    this.slotSelectionConsumer = slotSelectionConsumer;
    this.slotActionListener = slotActionListener;
  }
  
  /**
   * Greys the time text and hides the deal dot; used for full or closed slots and for slots
   * without the selected deal.
   */
  public static void markUnavailable(SlotViewHolder holder) {
    holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
    holder.timeText.setTextColor(ResourceHelper.getColor(R.color.color_text_grey));
    holder.dealDot.setVisibility(View.GONE);
  }
  
  @Override
  public final int getItemCount() {
    // partySlot and its deal-slot list must be non-null; each deal slot gets one cell.
    return this.partySlot.getDealSlots().size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    SlotViewHolder holder = (SlotViewHolder) viewHolder;
    // Holders are recycled, so the plain colours are set first; otherwise a cell that was greyed
    // or selected before would keep that look.
    holder.itemView.setBackgroundResource(R.drawable.unselected_bg);
    holder.timeText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_black));
    holder.statusText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_black));
    DealSlot dealSlot = (DealSlot) this.partySlot.getDealSlots().get(position);
    holder.timeText.setText(dealSlot.getDisplayTime());
    if (dealSlot.getDealKeys() != null && !dealSlot.getDealKeys().isEmpty()) {
      holder.dealDot.setVisibility(View.VISIBLE);
    } else {
      holder.dealDot.setVisibility(View.GONE);
    } 
    boolean slotUnavailable;
    // An unavailable slot at opening or closing time shows its sub-text in statusText; a full or
    // unavailable one shows it in fullText; both are greyed and flagged. Any other unavailable
    // slot shows no text and is not flagged.
    if (!dealSlot.isSlotAvailable()) {
      if (!dealSlot.isSlotClosingTime() && !dealSlot.isSlotOpeningTime()) {
        if (dealSlot.isSlotFull() || dealSlot.isSlotUnavailable()) {
          holder.fullText.setVisibility(View.VISIBLE);
          holder.statusText.setVisibility(View.GONE);
          holder.fullText.setText(dealSlot.getDisplaySubText());
          markUnavailable(holder);
          slotUnavailable = true;
        } else {
          holder.fullText.setVisibility(View.GONE);
          holder.statusText.setVisibility(View.GONE);
          slotUnavailable = false;
        } 
      } else {
        holder.fullText.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.VISIBLE);
        holder.statusText.setText(dealSlot.getDisplaySubText());
        markUnavailable(holder);
        slotUnavailable = true;
      } 
    } else {
      holder.fullText.setVisibility(View.GONE);
      holder.statusText.setVisibility(View.GONE);
      slotUnavailable = false;
    } 
    String selectedDealKey = this.selectedDealKey;
    boolean dealNotApplicable;
    // A null or empty selected deal key skips this check. Otherwise a slot whose deal keys lack
    // the key is greyed and flagged, and a slot that has it hides its dot.
    if (selectedDealKey != null && !selectedDealKey.isEmpty()) {
      if (dealSlot.getDealKeys() == null || !dealSlot.getDealKeys().contains(this.selectedDealKey)) {
        markUnavailable(holder);
        dealNotApplicable = true;
      } else {
        holder.dealDot.setVisibility(View.GONE);
        dealNotApplicable = false;
      } 
    } else {
      dealNotApplicable = false;
    } 
    // A fresh listener is set on each bind, so a recycled cell never keeps the flags or position
    // of the slot it showed before.
    holder.itemView.setOnClickListener(new TimeSlotClickListener2(this, holder, slotUnavailable, dealSlot, dealNotApplicable, position));
    int selected = this.selectedPosition;
    // Runs last so the selected style wins over greying. For example, a selected slot without the
    // deal key still ends with the selected background, white text and fullText hidden.
    if (selected != -1 && position == selected) {
      holder.itemView.setBackgroundResource(R.drawable.selected_deal_bg);
      holder.timeText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_white));
      holder.statusText.setTextColor(ResourceHelper.getColor(R.color.sushi_color_white));
      holder.fullText.setVisibility(View.GONE);
    } 
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = ViewBuilderUtils.inflate(parent, R.layout.timeslot_grid_item_deals, parent, false);
    return new SlotViewHolder(view);
  }
  
  public interface SlotActionListener {}
}
