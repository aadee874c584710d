/*
 * Implements TransitionHelper with AndroidX transitions. Target methods walk TransitionSet
 * children recursively and change only leaf transitions that have no target ids, names or types,
 * so those keep their own targeting. configureTransition defers setSharedTargets on three
 * transitions until a fourth starts, and each listener added here removes itself when its
 * transition ends. The merge methods build new TransitionSets, and the clone methods return
 * copies.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Every Object argument is cast to Transition or TransitionSet, so callers must pass those
 * types; canHandle checks this.
 */
public class TransitionHelperImpl extends TransitionHelper {

    /**
     * True for any Transition, TransitionSet included.
     */
    @Override
    public boolean canHandle(Object transition) {
        return transition instanceof Transition;
    }

    /**
     * A null transition is ignored. The callback returns the same Rect object each time, so later
     * changes to it are seen.
     */
    @Override
    public void setEpicenterRect(Object transition, final Rect epicenter) {
        if (transition != null) {
            ((Transition) transition).setEpicenterCallback(new Transition.EpicenterCallback() {
                @Override
                public Rect onGetEpicenter(Transition transition) {
                    return epicenter;
                }
            });
        }
    }

    /**
     * When the transition ends, view is hidden and every epicenter view is shown; pause, resume
     * and cancel change nothing.
     */
    @Override
    public void setEpicenterView(Object transition, final View view, final ArrayList<View> epicenters) {
        ((Transition) transition).addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionResume(Transition transition) {

            }

            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Removed first so the listener runs only once even if the transition is reused.
                transition.removeListener(this);
                view.setVisibility(View.GONE);
                int size = epicenters.size();
                for (int i = 0; i < size; i++) {
                    epicenters.get(i).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }
        });
    }

    /**
     * A null view is ignored.
     */
    @Override
    public void excludeTarget(Object transitionObj, View view) {
        if (view != null) {
            Transition transition = (Transition) transitionObj;
            transition.excludeTarget(view, true);
        }
    }

    @Override
    public void addTargetsToView(Object transitionObj, View view, ArrayList<View> viewList) {
        // The set's own target list from getTargets is changed in place: it is cleared, filled by
        // collectViews from each view in viewList, and then given view.
        TransitionSet transitionSet = (TransitionSet) transitionObj;
        List<View> children = transitionSet.getTargets();
        children.clear();
        int subViewsCount = viewList.size();
        for (int i = 0; i < subViewsCount; i++) {
            collectViews(children, viewList.get(i));
        }
        children.add(view);
        // view is also appended to the caller's viewList, which addTargets then spreads over the
        // set's leaf transitions.
        viewList.add(view);
        addTargets(transitionSet, viewList);
    }

    /**
     * Copy of the transition; null gives null.
     */
    @Override
    public Object wrapTransition(Object transition) {
        return transition != null ? ((Transition) transition).clone() : null;
    }

    /**
     * A null transition is ignored.
     */
    @Override
    public void addTarget(Object transition, View view) {
        if (transition != null) {
            ((Transition) transition).addTarget(view);
        }
    }

    /**
     * A null transition is ignored.
     */
    @Override
    public void removeTarget(Object transition, View view) {
        if (transition != null) {
            ((Transition) transition).removeTarget(view);
        }
    }

    /**
     * The three setSharedTargets calls wait until the browse transition starts. With null new
     * targets they only remove the listed views.
     */
    @Override
    public void configureTransition(Object browseTransition, Object backTransition,
                                    ArrayList<View> backViews, Object sharedTransition,
                                    ArrayList<View> sharedViews, Object frontTransition,
                                    ArrayList<View> frontViews) {
        ((Transition) browseTransition).addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                if (backTransition != null) {
                    setSharedTargets(backTransition, backViews, null);
                }
                if (sharedTransition != null) {
                    setSharedTargets(sharedTransition, sharedViews, null);
                }
                if (frontTransition != null) {
                    setSharedTargets(frontTransition, frontViews, null);
                }
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // Removed at the end so the setup happens for a single run.
                transition.removeListener(this);
            }
        });
    }

    /**
     * Works on each leaf, reached through nested sets, that has no id, name or type targets and
     * whose target list holds exactly oldTargets in any order. newTargets are added and then
     * oldTargets removed. Targets [A, B] with old [B, A] and new [C] become [C]; targets [A] with
     * old [A, B] are left alone.
     */
    @Override
    public void setSharedTargets(Object transitionObj, ArrayList<View> oldTargets,
                                    ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int count = set.getTransitionCount();
            for (int i = 0; i < count; i++) {
                Transition child = set.getTransitionAt(i);
                setSharedTargets(child, oldTargets, newTargets);
            }
        } else if (!hasAnyNonEmpty(transition)) {
            List<View> targets = transition.getTargets();
            if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // Null newTargets count as none, which leaves only the removals.
                int targetCount = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < targetCount; i++) {
                    transition.addTarget(newTargets.get(i));
                }
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget(oldTargets.get(i));
                }
            }
        }
    }

    /**
     * True when the transition targets by id, name or type.
     */
    public static boolean hasAnyNonEmpty(Transition transition) {
        return !isNullOrEmpty(transition.getTargetIds())
                || !isNullOrEmpty(transition.getTargetNames())
                || !isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public void addTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int numTransitions = set.getTransitionCount();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = set.getTransitionAt(i);
                addTargets(child, views);
            }
        } else if (!hasAnyNonEmpty(transition) && isNullOrEmpty(transition.getTargets())) {
            // Reached only for a leaf with no targets of any kind; leaves that already have
            // targets keep them.
            int numViews = views.size();
            for (int i = 0; i < numViews; i++) {
                transition.addTarget(views.get(i));
            }
        }
    }

    @Override
    public void replaceTargets(Object transitionObj, ArrayList<View> addTargets,
                               ArrayList<View> removeTargets) {
        // The set's own targets become removeTargets. Then, since setSharedTargets gets the lists
        // in this order, leaves whose targets are exactly addTargets get removeTargets instead.
        TransitionSet set = (TransitionSet) transitionObj;
        if (set != null) {
            set.getTargets().clear();
            set.getTargets().addAll(removeTargets);
            setSharedTargets(set, addTargets, removeTargets);
        }
    }

    /**
     * Exit and enter are joined in a sequential set (ordering 1) so exit plays before enter, and a
     * lone one is used as it is. A shared element transition goes with that result into an outer
     * set that plays them together. With all three null the result is null.
     */
    @Override
    public Object mergeTransitions(Object exitTransitionObj, Object enterTransitionObj,
                                   Object sharedElementTransitionObj) {
        Transition transition = (Transition) exitTransitionObj;
        Transition enterTransition = (Transition) enterTransitionObj;
        Transition sharedElementTransition = (Transition) sharedElementTransitionObj;
        Transition merged = null;
        if (transition != null && enterTransition != null) {
            merged = new TransitionSet().addTransition(transition).addTransition(enterTransition).setOrdering(1);
        } else if (transition != null) {
            merged = transition;
        } else if (enterTransition != null) {
            merged = enterTransition;
        }
        if (sharedElementTransition != null) {
            TransitionSet transitionSet = new TransitionSet();
            if (merged != null) {
                transitionSet.addTransition(merged);
            }
            transitionSet.addTransition(sharedElementTransition);
            return transitionSet;
        } else {
            return merged;
        }
    }

    @Override
    public Object mergeTogether(Object exitTransitionObj, Object enterTransitionObj,
                                Object sharedElementTransitionObj) {
        // Always returns a new set, possibly empty, whose members play together by default.
        TransitionSet transitionSet = new TransitionSet();
        if (exitTransitionObj != null) {
            transitionSet.addTransition((Transition) exitTransitionObj);
        }
        if (enterTransitionObj != null) {
            transitionSet.addTransition((Transition) enterTransitionObj);
        }
        if (sharedElementTransitionObj != null) {
            transitionSet.addTransition((Transition) sharedElementTransitionObj);
        }
        return transitionSet;
    }

    /**
     * Hands the cast transition to TransitionManager for the next layout change under sceneRoot.
     */
    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    /**
     * A copy of the transition, so the shared one stays untouched; null gives null.
     */
    @Override
    public Object cloneTransition(Object transition) {
        Object clone = null;
        if (transition != null) {
            clone = ((Transition) transition).clone();
        }
        return clone;
    }
}
