/*
 * Title bar with a search entry and a row of tab titles. A click on the search area starts
 * EeyefulSearchAct and posts any returned MediaModel to the CollageViewModel. initView adds one
 * item per title from GalleryContract.TITLE_PROVIDER, and each item carries a TitleClickListener
 * with its position. While the view is attached, the gallery view model's selected index marks the
 * matching item. Both view models come from ViewModelProvider on the hosting FragmentActivity, and
 * fragmentType chooses the gallery one.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bradalio.gallery.eeyeful.EeyefulSearchAct;
import com.bradalio.gallery.model.MediaModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import vi.a.c_2;
import vi.a.i_2;
import vi.a.j_2;
import vi.a.e.b.k;

public final class TabbedSearchView extends BaseIndicatorView {

  /**
   * Read through getFragmentType by EeyefulViewModelInitializer; its ordinal must map to 1 or 2 in
   * FragmentTypeSwitch.ordinalMap.
   */
  public final FragmentType fragmentType;

  /**
   * Null until initView assigns it.
   */
  public LinearLayout titlesLayout;

  /**
   * Receives each tab-index subscription; onDetachedFromWindow calls its a().
   */
  public final d.d.b.a_2 disposables;

  public final i_2 mediaSelectViewModel;
  public final i_2 eeyefulViewModel;

  public final FragmentType getFragmentType() {
    return fragmentType;
  }

  @Override
  public int getLayoutId() {
    return LayoutIds2.galleryEeyefulTitleBarLayout;
  }

  @Override
  public void initView(View view) {
    findViewById(ViewIds.searchLayout).setOnClickListener(v -> {
      ActivityLauncher.with(getContext())
          .intent(new Intent(getContext(), EeyefulSearchAct.class))
          .build()
          .start(-1, result -> {
            // Only a non-null MediaModel under the "data" extra is posted, so a result without
            // that extra changes nothing.
            Intent intent = (Intent) result;
            k.d(intent, "targetIntent");
            MediaModel selectedMedia = (MediaModel) intent.getParcelableExtra("data");
            if (selectedMedia != null) {
              mediaSelectViewModelOf(this).getPickedMedia().post(selectedMedia);
            }
          });
    });

    View viewById = findViewById(ViewIds.llTitles);
    k.b(viewById, "findViewById(R.id.llTitles)");
    titlesLayout = (LinearLayout) viewById;
    // Titles are first reduced to name strings, then each name is inflated into its own item view
    // whose tv TextView shows it.
    Iterable<GalleryContract.TitleVo> get = (Iterable<GalleryContract.TitleVo>) GalleryContract.TITLE_PROVIDER.getTitles();
    Collection titleList = new ArrayList(vi.a.a.o.a(get, 10));
    for (GalleryContract.TitleVo titleVo : get) {
      titleList.add(titleVo.getName());
    }
    Iterable iterable = (List) titleList;
    Collection list = new ArrayList(vi.a.a.o.a(iterable, 10));
    for (Object item : iterable) {
      View itemView = View.inflate(getContext(), LayoutIds2.galleryEeyefulTitleItem, null);
      TextView titleView = (TextView) itemView.findViewById(ViewIds.tv);
      k.b(titleView, "this");
      titleView.setText((String) item);
      list.add(itemView);
    }
    // Positions start at 0 and follow child order in titlesLayout, which highlightTab relies on:
    // the third title gets index 2, its click selects 2, and an emitted 2 marks that same child.
    int index = 0;
    for (Object item : list) {
      if (index < 0) {
        vi.a.a.o.a();
      }
      View itemView = (View) item;
      k.b(itemView, "itemView");
      itemView.setBackground(
          ContextCompat.getDrawable(ScreenUtils.getApplication(), EditorDrawableIds.galleryEeyefulTitleItemBg));

      ViewGroup llTitles = titlesLayout;
      if (llTitles == null) {
        k.b("llTitles");
      }
      llTitles.addView(itemView);

      itemView.setOnClickListener(new TitleClickListener(index, this));
      index++;
    }
  }

  /**
   * For each Integer from the gallery view model's getSelectedCount stream, selects the child at
   * that position and deselects the rest; with four titles, an emitted 1 selects only child 1,
   * while null or an out-of-range value leaves none selected.
   */
  private void subscribeTabIndex() {
    d.d.t tabIndexObservable = getEeyefulViewModel().getSelectedCount().a(d.d.a.b.a_2.a());
    k.a(tabIndexObservable);
    TabbedSearchView owner = this;
    d.d.b.b_2 subscription = tabIndexObservable.a(new d.d.d.f_2() {
      public final void highlightTab(Integer integer) {
        ViewGroup group = titlesLayoutOf(owner);
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
          View childAt = group.getChildAt(i);
          k.a(childAt, "getChildAt(index)");
          childAt.setSelected(integer != null && i == integer.intValue());
        }
      }

      @Override
      public void accept(Object value) {
        highlightTab((Integer) value);
      }
    });
    k.b(subscription, "eeyefulViewModel.tabInde\u2026ex)\n          }\n        }");
    // The subscription goes to disposables so onDetachedFromWindow can reach it.
    d.d.j.a_2.a(subscription, disposables);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Subscribes on every attach, so a view attached again gets a fresh subscription.
    subscribeTabIndex();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    disposables.a();
  }

  public TabbedSearchView(Context context, AttributeSet attrs, int defStyleAttr, FragmentType fragmentType) {
    super(context, attrs, defStyleAttr);
    k.d(context, "context");
    k.d(fragmentType, "fragmentType");
    this.fragmentType = fragmentType;
    disposables = new d.d.b.a_2();

    mediaSelectViewModel = j_2.a(new EventViewModelInitializer(context));

    // Picks the gallery view model class that matches the fragment type.
    final class EeyefulViewModelInitializer extends vi.a.e.b.l implements vi.a.e.a.a_2 {
      public final TabbedSearchView owner;
      public final Context context;

      public EeyefulViewModelInitializer(TabbedSearchView owner, Context context) {
        super(0);
        this.owner = owner;
        this.context = context;
      }

      @Override
      public final GalleryContract invoke() {
        FragmentType fragmentType = owner.getFragmentType();
        // An ordinalMap value of 1 requests PrimaryGalleryViewModel, 2 requests
        // SecondaryGalleryViewModel, and any other value throws c_2. Both go through a provider on
        // the context's FragmentActivity, so views in one activity share the instance.
        int mapped = FragmentTypeSwitch.ordinalMap[fragmentType.ordinal()];
        ViewModelProvider provider;
        Class modelClass;
        if (mapped != 1) {
          if (mapped != 2) {
            throw new c_2();
          }
          FragmentActivity activity = ScreenUtils.asFragmentActivity(context);
          k.a(activity);
          provider = new ViewModelProvider(activity);
          modelClass = SecondaryGalleryViewModel.class;
        } else {
          FragmentActivity activity = ScreenUtils.asFragmentActivity(context);
          k.a(activity);
          provider = new ViewModelProvider(activity);
          modelClass = PrimaryGalleryViewModel.class;
        }
        ViewModel model = provider.get(modelClass);
        k.b(model, "ViewModelProvider(contex\u2026Model::class.java\n      )");
        return (GalleryContract) model;
      }
    }
    eeyefulViewModel = j_2.a(new EeyefulViewModelInitializer(this, context));
  }

  public TabbedSearchView(Context ctx, AttributeSet attrs, int defStyleAttr, FragmentType type, int callGet, vi.a.e.b.g_2 constructorMarker) {
    // Bit 2 of callGet replaces attrs with null, and bit 4 replaces defStyleAttr with 0; for
    // example, callGet 6 gives null attrs and style 0. constructorMarker is unused.
    this(ctx, (callGet & 2) != 0 ? null : attrs, (callGet & 4) != 0 ? 0 : defStyleAttr, type);
  }

  /**
   * Static accessors that the search callback, TitleClickListener and the tab subscriber use to
   * reach this view's state.
   */
  public static final CollageViewModel mediaSelectViewModelOf(TabbedSearchView view) {
    return view.getMediaSelectViewModel();
  }

  public static final GalleryContract eeyefulViewModelOf(TabbedSearchView view) {
    return view.getEeyefulViewModel();
  }

  public static final LinearLayout titlesLayoutOf(TabbedSearchView view) {
    LinearLayout titlesLayout = view.titlesLayout;
    if (titlesLayout == null) {
      k.b("llTitles");
    }
    return titlesLayout;
  }

  private final GalleryContract getEeyefulViewModel() {
    return (GalleryContract) eeyefulViewModel.a();
  }

  private final CollageViewModel getMediaSelectViewModel() {
    return (CollageViewModel) mediaSelectViewModel.a();
  }
}
