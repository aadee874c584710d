package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import vi.a.e.b.k;

/**
 * Resolves CollageViewModel from the host activity, so all views in that activity share one
 * instance.
 */
public final class EventViewModelInitializer extends vi.a.e.b.l implements vi.a.e.a.a_2 {
  public final Context context;

  public EventViewModelInitializer(Context context) {
    super(0);
    this.context = context;
  }

  @Override
  public final CollageViewModel invoke() {
    // The context must resolve to a FragmentActivity.
    FragmentActivity asFragmentActivity = ScreenUtils.asFragmentActivity(this.context);
    k.a(asFragmentActivity);
    ViewModel model = new ViewModelProvider(asFragmentActivity).get(CollageViewModel.class);
    k.b(model, "ViewModelProvider(contex…ewModel::class.java\n    )");
    return (CollageViewModel) model;
  }
}
