package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart rows: each template's title and its price in coins (a whole number, as the total is shown).
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.Holder> {
    private final List<EeyeFulTempInfo> dataList = new ArrayList<>();

    public void setDataList(List<EeyeFulTempInfo> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setTextColor(0xFFFFFFFF);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView coin = new TextView(parent.getContext());
        coin.setTextColor(0xFFFFC107);
        row.addView(coin, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row, title, coin);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EeyeFulTempInfo item = dataList.get(position);
        holder.title.setText(item.getCommTitle());
        holder.coin.setText(String.valueOf((long) item.getCommVirtualCoin()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView coin;

        Holder(LinearLayout row, TextView title, TextView coin) {
            super(row);
            this.title = title;
            this.coin = coin;
        }
    }
}
