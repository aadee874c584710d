/*
 * Ties an editor mode's MVP controller to the host activity's lifecycle. The constructor stores
 * the context, module type and view, and creates the subscription group that subclasses fill.
 * attachView reaches the base-class attach through setPresenter. When the controller is registered
 * as a lifecycle observer, a pause while the activity is finishing calls onExit, and the later
 * destroy detaches the view and clears the subscriptions, so onExit runs while the view is still
 * attached.
 */
package com.selvanex.teldedex.editorx.controller.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.selvanex.teldedex.editorx.cache.ModuleType;
import com.selvanex.mobile.component.utils.mvp.BaseController;
import com.selvanex.mobile.component.utils.mvp.MvpView;

import androidx.lifecycle.LifecycleObserver;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 编辑器控制器基类
 * 
 * 功能特点：
 * - 继承MVP架构的BaseController
 * - 持有Context和订阅组，在分离视图时清理订阅
 * - 监听Activity生命周期，销毁时分离视图，结束时调用onExit()
 * 
 * @param <T> 视图类型，必须实现 EditorView
 * @param <S> 视图基类类型，提供 ControllerBase 功能
 */
public abstract class BaseEditorController<T extends EditorView, S extends ControllerBase> extends BaseController<T> implements LifecycleObserver {

    /**
     * 设置视图基类
     * 
     * @param view 要设置的视图基类实例
     */
    public void setView(S view) {
        this.view = view;
    }

    /** 视图基类实例引用 */
    private S view;

    public void setPresenter(T mvpView) {
        // Calls the superclass attach directly, because attachView delegates here and going back
        // through it would recurse.
        super.attachView(mvpView);
    }

    /**
     * 附加视图到控制器
     * 
     * @param view 要附加的视图实例，会被转换为泛型类型T
     */
    @Override
    public void attachView(T view) {
        setPresenter(view);
    }

    protected Context context;
    protected ModuleType engine;
    /**
     * Created once in the constructor and never replaced in this class; detachView clears it
     * rather than disposing it, so a reattached controller can keep adding subscriptions.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * 构造函数
     * 
     * @param context 应用上下文
     * @param engine 模块类型
     * @param view 编辑器视图实例
     */
    public BaseEditorController(Context context, ModuleType engine, T view) {
        super(view);                                                    // 调用MVP控制器基类构造函数
        this.context = context;                                        // 设置应用上下文
        this.engine = engine;                                          // 保存模块类型引用
        compositeDisposable = new CompositeDisposable();   // 初始化订阅组管理器
    }

    /**
     * 进入编辑器模式
     * 
     * 默认实现为空，子类可重写。
     */
    public void onEnter() {

    }

    /**
     * 退出编辑器模式
     * 
     * 在Activity暂停且正在结束时调用，由子类实现资源释放。
     */
    public abstract void onExit();

    /**
     * 处理返回键事件
     * 
     * @return true表示事件已处理，false表示需要继续传递
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 分离视图并清理订阅组
     */
    @Override
    public void detachView() {
        super.detachView();
        if (compositeDisposable != null) {
            // CompositeDisposable.clear disposes every held subscription but leaves the group
            // usable, unlike dispose, after which anything added would be disposed at once.
            compositeDisposable.clear();  // 清理所有订阅
        }
    }

    /**
     * Activity创建时的生命周期回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onActivityCreate() {
    }

    /**
     * Activity销毁时的生命周期回调，调用detachView()清理资源
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // ON_DESTROY comes after ON_PAUSE, so any onExit triggered by a finishing activity has
        // already run when the view is detached here.
        detachView();
    }

    /**
     * Activity暂停时的生命周期回调
     * 
     * 如果Activity正在结束，调用onExit()进行清理
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        // Only a pause while the activity is finishing triggers onExit; an ordinary pause, such as
        // going to the background, leaves editor state alone. The cast holds because T extends
        // EditorView, but the MVP view must still be attached here.
        if (((EditorView) getMvpView()).getActivity().isFinishing()) {
            onExit();
        }
    }

    /**
     * Activity恢复时的生命周期回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {

    }

    /**
     * Activity停止时的生命周期回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onActivityStop() {

    }

}
