/*
 * Keeps one shared, static registry of gallery category tabs: the selector models, two maps
 * linking each list index to a caller-supplied type and back, fragments keyed by registered type,
 * and the adapter that shows the list. addCategory appends a model and records both mappings, so
 * indices follow insertion order. clear resets everything, and addDefaultCategory restarts from a
 * single type-0 entry. setAdapter must run before setCategoryTitle or applySelection, which
 * refresh the adapter and throw while it is unset.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradalio.gallery.category.GalleryCategoryAdapter;
import com.bradalio.gallery.model.CategorySelectorModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryCategoryManager {
    /**
     * Both maps are filled only by addCategory; for example, the default entry followed by
     * addCategory(model, 3) maps index 0 to type 0 and index 1 to type 3, and back.
     */
    public static final SparseIntArray typeByIndex = new SparseIntArray();
    public static final SparseIntArray indexByType = new SparseIntArray();
    public static final HashMap<Integer, Fragment> fragments = new HashMap();
    public static GalleryCategoryAdapter adapter;
    public static final ArrayList<CategorySelectorModel> categories = new ArrayList();

    public static final GalleryCategoryManager instance = new GalleryCategoryManager();

    public final Fragment getFragment(int type) {
        if (!(indexByType.indexOfKey(type) >= 0)) {
            return null;
        }
        return fragments.get(Integer.valueOf(type));
    }

    public final List<Fragment> getFragments() {
        Collection fragments1 = fragments.values();
        Intrinsics.checkNotNullExpressionValue(fragments1, "fragmentMap.values");
        // Returns a new list, so later puts or clear do not change the caller's copy.
        return CollectionsKt.toList(fragments1);
    }

    public final void putFragment(int type, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Fragments for types never passed to addCategory are ignored, matching getFragment, which
        // answers null for them.
        if ((indexByType.indexOfKey(type) >= 0)) {
            fragments.put((Integer)type, fragment);
        }

    }

    public final void addDefaultCategory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Clearing first makes the all-photos entry index 0 with type 0, whatever was registered
        // before.
        clear();
        String title = context.getResources().getString(AppStringIds.xyModuleHomeAlbumSelectAllPhotos);
        Intrinsics.checkNotNullExpressionValue(title, "context.resources.getStr…_album_select_all_photos)");
        addCategory(new CategorySelectorModel(0, true, true, title, EditorDrawableIds.galleryCategoryAllPhotoSelectIcon, EditorDrawableIds.fallbackDrawable, EditorDrawableIds.galleryCategoryAllPhotoDownArrowSelect, EditorDrawableIds.galleryCategoryAllPhotoDownArrowUnselect, 0, 0, 0, 0), 0);
    }

    public final void setAdapter(GalleryCategoryAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        GalleryCategoryManager.adapter = adapter;
    }

    public final void addCategory(CategorySelectorModel category, int type) {
        categories.add(category);
        typeByIndex.put(categories.size() - 1, type);
        indexByType.put(type, categories.size() - 1);
    }

    public final void setCategoryTitle(String title, int type) {
        Intrinsics.checkNotNullParameter(title, "title");
        int index = findIndex(type);
        categories.get(index).setTitle(title);
        RecyclerView.Adapter adapter = GalleryCategoryManager.adapter;
        if (adapter==null) {
            // throwUninitializedPropertyAccessException always throws, so the refresh below runs
            // only once setAdapter has been called.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter.notifyDataSetChanged();
    }

    public final int findIndex(int type) {
        // SparseIntArray.get answers 0 for an absent key, so an unknown type maps to the first
        // category's index.
        return indexByType.get(type);
    }

    public final ArrayList<CategorySelectorModel> getCategories() {
        return categories;
    }

    public final void clear() {
        categories.clear();
        typeByIndex.clear();
        indexByType.clear();
        fragments.clear();
    }

    public final void selectCategory(int type) {
        // Unknown types resolve to index 0 here too, selecting whatever type sits first.
        int index = indexByType.get(type);
        applySelection(index);
    }

    public final String getCategoryName(int type) {
        // Type 0 and any unlisted type share this default name.
        String name = "本地相册";
        switch (type) {
            case 0:
                name = "本地相册";
                break;
            case 1:
                name = "Giphy";
                break;
            case 2:
                name = "Google相册";
                break;
            case 3:
                name = "素材库";
                break;
            case 4:
                name = "eeyeful";
                break;
            default:
        }
        return name;
    }

    public final void applySelection(int index) {
        // Each model's own getType() value is compared with the type recorded for this index, so
        // every model with that type is selected and all others are cleared.
        int type = typeByIndex.get(index);


        for (CategorySelectorModel category : categories) {
            category.setSelect(category.getType()==type);
        }

        BaseQuickAdapter adapter;
        adapter = GalleryCategoryManager.adapter;
        if (adapter==null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // setNewData hands the shared list itself to the adapter; the following notify forces a
        // full redraw.
        adapter.setNewData(categories);
        RecyclerView.Adapter f = GalleryCategoryManager.adapter;
        if (f==null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        f.notifyDataSetChanged();

    }
}
