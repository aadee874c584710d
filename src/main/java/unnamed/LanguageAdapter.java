package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galribex.videomaker.databinding.ItemLanguageBinding;
import com.lorvovio.app.language.model.LanguageModel;
import com.movisvideo.videomaker.videoeffect.pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the language list: the language name and a check mark on the active row. setData keeps
 * the caller's list itself, so rows added to it later show after notifyDataSetChanged or the next
 * layout.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private List<LanguageModel> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(LanguageModel model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setData(List<LanguageModel> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        LanguageModel model = data.get(position);
        ItemLanguageBinding binding = holder.binding;
        binding.tvLanguage.setText(model.language);
        binding.ivSelect.setImageResource(model.isActive ? R.drawable.ic_language_checked : R.drawable.ic_language_unchecked);
        binding.itemContent.setSelected(model.isActive);
        binding.itemContent.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class LanguageHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        LanguageHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
