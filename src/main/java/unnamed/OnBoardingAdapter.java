package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galribex.videomaker.databinding.ItemOnboardingBinding;
import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * The three onboarding pages: a picture with a message. Each page keeps its message clear of the
 * footer (footerHeight at the bottom) and of the status bar (padding at the top).
 */
public class OnBoardingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int[] PAGE_IMAGES = {R.drawable.bg_onboarding_1, R.drawable.bg_onboarding_2, R.drawable.bg_onboarding_3};
    private static final int[] PAGE_MESSAGES = {R.string.onboarding_message_1, R.string.onboarding_message_2, R.string.onboarding_message_3};

    private final int footerHeight;
    private final int padding;

    public OnBoardingAdapter(int footerHeight, int padding) {
        this.footerHeight = footerHeight;
        this.padding = padding;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOnboardingBinding binding = ItemOnboardingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // ViewPager2 needs pages that fill it
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemOnboardingBinding binding = ((PageHolder) holder).binding;
        binding.ivIcon.setImageResource(PAGE_IMAGES[position]);
        binding.tvDescription.setText(PAGE_MESSAGES[position]);
        binding.getRoot().setPadding(0, padding, 0, footerHeight);
    }

    @Override
    public int getItemCount() {
        return PAGE_IMAGES.length;
    }

    static final class PageHolder extends RecyclerView.ViewHolder {
        final ItemOnboardingBinding binding;

        PageHolder(ItemOnboardingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
