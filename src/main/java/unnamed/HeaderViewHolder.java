/*
 * Holder for a text-only row whose text view gets one fixed string resource as soon as the holder
 * is built.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView textView;

    public HeaderViewHolder(AppCompatTextView view, View itemView) {
        super(itemView);
        this.textView = view;
        view.setText(AppStringIds.xyEeyefulVirtualRefundsTips);
    }
}
