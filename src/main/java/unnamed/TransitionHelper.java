/*
 * Base for fragment transition support in which each transition is an opaque Object that
 * subclasses create, merge, target and run through the abstract methods. The concrete methods work
 * on Android view trees: they collect the views that can take part (visible leaves, transition
 * groups, views with transition names) and move transition names between views. Some renames
 * happen at once and are undone, or others applied, when a OneShotPreDrawListener fires before the
 * scene root's next draw.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TransitionHelper {

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object wrapTransition(Object transition);

    public abstract Object mergeTogether(Object transition1, Object transition2,
            Object transition3);

    public abstract Object mergeTransitions(Object transitionSelf, Object transitionEnter,
            Object transitionExit);

    public abstract void addTarget(Object transition, View view);

    public abstract void addTargets(Object transition, ArrayList<View> sharedElements);

    public abstract void removeTarget(Object transition, View view);

    public abstract void addTargetsToView(Object transition, View tool, ArrayList<View> args);

    public abstract void excludeTarget(Object transition, View v);

    public abstract void replaceTargets(Object transition, ArrayList<View> toViews,
            ArrayList<View> nameOverrides);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void setSharedTargets(Object transition, ArrayList<View> sharedElements, ArrayList<View> sharedElementNames);

    /**
     * At the next pre-draw, each view's current name is used as a key and replaced by its mapped
     * value; with {"a"->"b"}, a view named "a" becomes "b" and one named "c" becomes null.
     */
    public void setNameOverrides(ViewGroup sceneRoot, final ArrayList<View> views,
            final Map<String, String> nameOverrides) {
        OneShotPreDrawListener.add(sceneRoot, new Runnable() {
            @Override
            public void run() {
                int numSharedElements = views.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = views.get(i);
                    String name = ViewCompat.getTransitionName(view);
                    ViewCompat.setTransitionName(view, nameOverrides.get(name));
                }
            }
        });
    }

    /**
     * The reverse of setNameOverrides, also deferred: a named view takes the key whose value
     * equals its name, so with {"a"->"b"} a view named "b" becomes "a"; unnamed views are left
     * alone.
     */
    public void scheduleNameOverrides(View sceneRoot, final ArrayList<View> views,
            final Map<String, String> nameOverrides) {
        OneShotPreDrawListener.add(sceneRoot, new Runnable() {
            @Override
            public void run() {
                int numSharedElements = views.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = views.get(i);
                    String name = ViewCompat.getTransitionName(view);
                    if (name != null) {
                        ViewCompat.setTransitionName(view, findKeyByValue(nameOverrides, name));
                    }
                }
            }
        });
    }

    /**
     * Compares by identity over the first end entries only; end must not exceed the list size.
     */
    public static boolean containsBefore(List<View> views, View view, int end) {
        for (int i = 0; i < end; i++) {
            if (views.get(i) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends view and then its descendants breadth first, because the loop bound grows as
     * children are added; R holding A and B, with A holding C, adds R, A, B, C. Duplicates are
     * checked only against entries present before the call, and a child found there is neither
     * added again nor walked.
     */
    public static void collectViews(List<View> views, View view) {
        int numBefore = views.size();
        if (containsBefore(views, view, numBefore)) {
            return;
        }
        views.add(view);
        for (int i = numBefore; i < views.size(); i++) {
            View accepted = views.get(i);
            if (accepted instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) accepted;
                int count = viewGroup.getChildCount();
                for (int j = 0; j < count; j++) {
                    View child = viewGroup.getChildAt(j);
                    if (!containsBefore(views, child, numBefore)) {
                        views.add(child);
                    }
                }
            }
        }
    }

    public abstract void setEpicenterView(Object transition, View view, ArrayList<View> sharedElements);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    /**
     * The default ignores the fragment, transition and signal and runs the runnable at once on the
     * calling thread.
     */
    public void prepareTransition(Fragment fragment, Object transitionImpl, CancellationSignal signal, Runnable runnable) {
        runnable.run();
    }

    /**
     * Gone or invisible subtrees are skipped; a visible transition group is added as one unit
     * without its children, while other groups add only their visible descendants, not themselves.
     */
    public void collectVisibleViews(ArrayList<View> views, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (ViewGroupCompat.isTransitionGroup(viewGroup)) {
                    views.add(viewGroup);
                } else {
                    int count = viewGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        collectVisibleViews(views, viewGroup.getChildAt(i));
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    /**
     * Walks visible views in pre-order, descending even into named groups; a later view with the
     * same name replaces an earlier one in the map.
     */
    public void collectNamedViews(Map<String, View> outSharedElements, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String name = ViewCompat.getTransitionName(view);
            if (name != null) {
                outSharedElements.put(name, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    collectNamedViews(outSharedElements, viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Screen position plus size: a view at (10, 20) that is 100 by 50 gives left 10, top 20, right
     * 110 and bottom 70.
     */
    public void getBoundsOnScreen(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        rect.set(left, location[1], view.getWidth() + left, location[1] + view.getHeight());
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Clears each view's name as a side effect; null names stay as null entries, so positions line
     * up with sharedElements.
     */
    public ArrayList<String> captureTransitionNames(ArrayList<View> sharedElements) {
        ArrayList<String> names = new ArrayList<>();
        int numSharedElements = sharedElements.size();
        for (int i = 0; i < numSharedElements; i++) {
            View view = sharedElements.get(i);
            names.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * Pairs by position: sharedElementTransitionNames holds the names of sharedElementsIn, and
     * sharedElementsOut must be at least as long. Each outgoing name is cleared now and given to
     * the incoming view whose name equals its override, so out "hero" with {"hero"->"detail"}
     * renames the view "detail" to "hero". At the next pre-draw every view gets its original name
     * back.
     */
    public void swapSharedElements(View sceneRoot, final ArrayList<View> sharedElementsOut,
            final ArrayList<View> sharedElementsIn,
            final ArrayList<String> sharedElementTransitionNames,
            final Map<String, String> nameOverrides) {
        final int numSharedElements = sharedElementsIn.size();
        final ArrayList<String> inNames = new ArrayList<>();
        for (int i = 0; i < numSharedElements; i++) {
            View view = sharedElementsOut.get(i);
            String name = ViewCompat.getTransitionName(view);
            inNames.add(name);
            if (name != null) {
                ViewCompat.setTransitionName(view, null);
                String inName = nameOverrides.get(name);
                for (int j = 0; j < numSharedElements; j++) {
                    if (inName.equals(sharedElementTransitionNames.get(j))) {
                        View inView = sharedElementsIn.get(j);
                        ViewCompat.setTransitionName(inView, name);
                        break;
                    }
                }
            }
        }
        OneShotPreDrawListener.add(sceneRoot, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < numSharedElements; i++) {
                    ViewCompat.setTransitionName(sharedElementsIn.get(i),
                            sharedElementTransitionNames.get(i));
                    ViewCompat.setTransitionName(sharedElementsOut.get(i),
                            inNames.get(i));
                }
            }
        });
    }

    public abstract void configureTransition(Object transitionImpl,
            Object transitionImpl2, ArrayList<View> exitingViews,
            Object transitionImpl3, ArrayList<View> exitingTargets,
            Object transitionImpl4, ArrayList<View> hiddenFragmentViews);

    /**
     * A linear scan that returns the first key, in the map's iteration order, whose value matches,
     * or null; valueToFind must not be null.
     */
    public static String findKeyByValue(Map<String, String> map, String valueToFind) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (valueToFind.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

}
