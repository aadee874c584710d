/*
 * Base for theme editor fragments. onCreateView inflates the layout given by getLayoutId, creates
 * a fresh CompositeDisposable, then calls initUI, and onDestroyView clears those disposables.
 * Subclasses receive the presenter and a ThemeContainer through setEditor, and the template id and
 * name through setTemplateParams; until these run, editorContext and listener are null. The
 * remaining methods are no-op or default-returning hooks for subclasses to override.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseThemeFragment extends FragmentBase {
    protected View rootView;
    protected ThemeContainer listener;
    protected EditorPresenter editorContext;
    /**
     * -1 means setTemplateParams has not supplied a template id yet.
     */
    protected long templateId = -1;
    protected String templateName = "";
    protected CompositeDisposable compositeDisposable;

    public abstract void initUI();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState){
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = p_inflater.inflate(getLayoutId(),p_container,false);
        // A new CompositeDisposable is created on every view creation, before initUI runs, so initUI can use it.
        // The previous one is released in onDestroyView.
        compositeDisposable = new CompositeDisposable();
        initUI();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (compositeDisposable != null) {
            // clear disposes every tracked subscription but leaves the container usable; the next
            // onCreateView replaces it in any case.
            compositeDisposable.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public EffectInfoModel findEffectInfo(String displayName) {
        // By default no effect is found, so callers must handle null unless a subclass overrides
        // this.
        return null;
    }

    public String getLabel(long value) {
        return "";
    }

    public void onKeyChanged(String key) {
    }

    public void onSelected(Long item) {
    }

    public void onItemChanged(long id, int progress) {
    }

    public void onValueChanged(long id, int value) {
    }

    public void onSeekChanged(long progress) {
    }

    public boolean isInteractive() {
        // By default a theme fragment reports itself as not interactive.
        return false;
    }

    public void onPanelHidden() {
    }

    public void setTemplateParams(long id, String templateName) {
        this.templateId = id;
        this.templateName = templateName;
    }

    public void setEditor(EditorPresenter editorContext, ThemeContainer fragmentListener) {
        this.editorContext = editorContext;
        this.listener = fragmentListener;
    }
}
