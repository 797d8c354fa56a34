/*
 * Row holder that looks up the title, subtitle and separator views once, and optionally makes the
 * whole row clickable.
 */
package payments.zomato.ui.android.nitro.header.mvvm.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

  public ZTextView titleView;
  public ZTextView subtitleView;
  public final View separator;

  public HeaderViewHolder(View itemView) {
    // With no listener, the row's click handling is left as the layout set it.
    this(itemView, null);
  }

  public HeaderViewHolder(View itemView, final View.OnClickListener clickListener) {
    super(itemView);
    titleView = itemView.findViewById(R.id.renamedsection_title);
    subtitleView = (ZTextView) itemView.findViewById(R.id.renamedsection_subtitle);
    // The separator may be absent from a layout, in which case findViewById leaves it null.
    separator = itemView.findViewById(R.id.renamedsection_subtitle_separator);
    if (clickListener != null) {
      itemView.setOnClickListener(clickListener);
    }
  }
}
