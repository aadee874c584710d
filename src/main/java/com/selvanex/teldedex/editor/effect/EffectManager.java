package com.selvanex.teldedex.editor.effect;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.teldedex.editor.effect.model.ProjectEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The legacy editor's record of edits. apply records a finished edit. execute (or submit) opens an
 * edit that is still running; commitOperation / onOperationSuccess / applyChange record it and
 * cancelOperation / onOperationFailed / dropChange drop it. Listeners hear every recorded or
 * dropped edit. While effects are disabled nothing is recorded.
 */
public class EffectManager {

    /**
     * added is true when inserted was recorded and false when removed was dropped; first is true
     * for the first edit recorded since the editor opened.
     */
    public interface EffectChangeListener {
        void onEffectChanged(boolean added, ProjectEffect removed, ProjectEffect inserted, boolean first);
    }

    /** An EffectChangeListener that ignores every change unless overridden. */
    public static class EffectListenerAdapter implements EffectChangeListener {
        @Override
        public void onEffectChanged(boolean added, ProjectEffect removed, ProjectEffect inserted, boolean first) {
        }
    }

    private static final EffectManager INSTANCE = new EffectManager();

    private final List<ProjectEffect> history = new ArrayList<>();
    private final List<EffectChangeListener> listeners = new CopyOnWriteArrayList<>();
    private ProjectEffect tempEffect;
    private ProjectEffect currentEffect;
    private boolean effectsEnabled = true;

    private EffectManager() {
    }

    public static EffectManager getInstance() {
        return INSTANCE;
    }

    public void setEffectsEnabled(boolean enabled) {
        this.effectsEnabled = enabled;
    }

    public void addListener(EffectChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EffectChangeListener listener) {
        listeners.remove(listener);
    }

    /** Records a finished edit, which leaves the project modified. */
    public synchronized void apply(ProjectEffect effect) {
        if (effect == null || !effectsEnabled) {
            return;
        }
        EngineHolder.markDirty(true);
        boolean first = history.isEmpty();
        history.add(effect);
        currentEffect = effect;
        for (EffectChangeListener listener : listeners) {
            listener.onEffectChanged(true, null, effect, first);
        }
    }

    /** Opens an edit that is still running; temp says it may still be dropped. */
    public synchronized void submit(ProjectEffect effect, boolean temp) {
        if (effect == null || !effectsEnabled) {
            return;
        }
        currentEffect = effect;
        if (temp) {
            tempEffect = effect;
        } else {
            apply(effect);
        }
    }

    /** The same as submit. */
    public void execute(ProjectEffect effect, boolean temp) {
        submit(effect, temp);
    }

    public synchronized ProjectEffect getCurrentEffect() {
        return currentEffect;
    }

    /** Records the open edit. */
    public synchronized void applyChange() {
        ProjectEffect effect = tempEffect;
        tempEffect = null;
        apply(effect);
    }

    /** Drops the open edit. */
    public synchronized void dropChange() {
        ProjectEffect effect = tempEffect;
        tempEffect = null;
        if (effect == null) {
            return;
        }
        if (currentEffect == effect) {
            currentEffect = history.isEmpty() ? null : history.get(history.size() - 1);
        }
        for (EffectChangeListener listener : listeners) {
            listener.onEffectChanged(false, effect, null, history.isEmpty());
        }
    }

    public void onOperationSuccess() {
        applyChange();
    }

    public void onOperationFailed() {
        dropChange();
    }
}
