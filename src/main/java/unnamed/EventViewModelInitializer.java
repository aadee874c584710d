/*
 * Zero-argument function that returns the CollageViewModel of the FragmentActivity behind the
 * given context. Intrinsics.checkNotNull throws NullPointerException when
 * ScreenUtils.asFragmentActivity yields null. ViewModelProvider then returns the activity's
 * existing instance or creates one, so callers in one activity share a model.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventViewModelInitializer extends Lambda implements Function0 {
  public final Context context;

  public EventViewModelInitializer(Context context) {
    super(0);
    this.context = context;
  }

  @Override
  public final CollageViewModel invoke() {
    FragmentActivity asFragmentActivity = ScreenUtils.asFragmentActivity(this.context);
    Intrinsics.checkNotNull(asFragmentActivity);
    ViewModel model = new ViewModelProvider(asFragmentActivity).get(CollageViewModel.class);
    Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(contex…ewModel::class.java\n    )");
    return (CollageViewModel) model;
  }
}
