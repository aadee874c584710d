/*
 * Caches five template lists in one process-wide instance, each loaded in the background through
 * TemplateUtils. A load takes that category's write lock on the calling thread and replaces the
 * list on an IO thread. Then, on the main thread, it releases the lock and marks the category
 * loaded, whether the load succeeded or failed. Getters poll that lock for up to 400 ms while
 * another thread holds it, so a reader arriving during a load gets the new list only if the load
 * ends within that time, and otherwise gets whatever list is current. loadAll, loadPartial and
 * register start loads; clear empties the lists and resets the flags without taking locks.
 */
package com.selvanex.teldedex.editor.export2;

import android.content.Context;

import com.selvanex.teldedex.sdk.c.SdkConstants;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.download.TemplateUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class TemplateCache {
    private static volatile TemplateCache instance;

    /**
     * Each load replaces these references rather than filling the lists, so a list returned
     * earlier by a getter is not updated by a later load, but clear() empties whichever lists are
     * current.
     */
    private volatile List<TemplateInfo> categoryA = new ArrayList<>();
    private volatile List<TemplateInfo> categoryB = new ArrayList<>();
    private volatile List<TemplateInfo> categoryC = new ArrayList<>();
    private volatile List<TemplateInfo> categoryD = new ArrayList<>();
    private volatile List<TemplateInfo> categoryE = new ArrayList<>();

    /**
     * A held write lock marks a load in progress for that category; nothing here takes a read
     * lock.
     */
    private volatile ReentrantReadWriteLock lockA = new ReentrantReadWriteLock();
    private volatile ReentrantReadWriteLock lockB = new ReentrantReadWriteLock();
    private volatile ReentrantReadWriteLock lockC = new ReentrantReadWriteLock();
    private volatile ReentrantReadWriteLock lockD = new ReentrantReadWriteLock();
    private volatile ReentrantReadWriteLock lockE = new ReentrantReadWriteLock();

    /**
     * False from the start of a load or a clear() until that load's result reaches the main
     * thread, then true even if the load failed.
     */
    private volatile boolean loadedA = false;
    private volatile boolean loadedB = false;
    private volatile boolean loadedC = false;
    private volatile boolean loadedD = false;
    private volatile boolean loadedE = false;

    private TemplateCache() {}

    /**
     * With double-checked locking, the unlocked check skips synchronisation after the first call.
     * The second check inside the lock stops two threads that both saw null from creating two
     * instances, and the volatile field makes the finished object visible to other threads.
     */
    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * Waits only while another thread holds lockA's write lock, then drops one hold of this thread
     * if any. The list may still be empty if the load runs longer than the wait.
     */
    public List<TemplateInfo> getCategoryA() {
        awaitUnlock(loadedA,lockA);
        unlockWrite(lockA);
        return categoryA;
    }

    public List<TemplateInfo> getCategoryB() {
        awaitUnlock(loadedB,lockB);
        unlockWrite(lockB);
        return categoryB;
    }

    /**
     * getCategoryC and getCategoryD read the lists that loadPartial also refreshes; the other
     * categories change only through loadAll or register.
     */
    public List<TemplateInfo> getCategoryC() {
        awaitUnlock(loadedC,lockC);
        unlockWrite(lockC);
        return categoryC;
    }

    public List<TemplateInfo> getCategoryD() {
        awaitUnlock(loadedD,lockD);
        unlockWrite(lockD);
        return categoryD;
    }

    public List<TemplateInfo> getCategoryE() {
        awaitUnlock(loadedE,lockE);
        unlockWrite(lockE);
        return categoryE;
    }

    private void loadCategoryA(final Context context) {
        // Cleared before locking, so a getter that runs in between finds loaded false and then
        // checks the lock.
        loadedA = false;
        // The lock is acquired on the calling thread, and unlockWrite releases only holds of the
        // thread it runs on, so the main-thread release below frees this lock only when the load
        // was started on the main thread. Loading the same category twice before it finishes
        // stacks a second hold, and each completion drops one.
        lockA.writeLock().lock();
        // The Boolean is only a trigger: the work happens in map on the IO scheduler, and the
        // result is delivered on the main thread.
        Single.just(Boolean.TRUE)
                .observeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<Boolean, Object>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        // If getTemplateList throws, the old list stays in place and onError runs
                        // instead.
                        categoryA = TemplateUtils.getTemplateList(context, SdkConstants.CATEGORY_A);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Object>() {
                    public void accept(Object o) {
                        unlockCategoryA();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is swallowed: the lock is released and loadedA becomes true
                        // just as on success, so a failed load leaves the previous list and still
                        // counts as loaded.
                        unlockCategoryA();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // map always returns true, so the cast holds; accept is simply the shared
                        // completion step.
                        accept((Boolean) o);
                    }
                });
    }
    private void loadCategoryB(final Context context) {
        loadedB = false;
        lockB.writeLock().lock();
        Single.just(Boolean.TRUE)
                .observeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<Boolean, Object>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        categoryB = TemplateUtils.getTemplateList(context, SdkConstants.CATEGORY_B);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Object>() {
                    public void accept(Object o) {
                        unlockCategoryB();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unlockCategoryB();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        accept((Boolean) o);
                    }
                });
    }
    private void loadCategoryC(final Context context) {
        loadedC = false;
        lockC.writeLock().lock();
        Single.just(Boolean.TRUE)
                .observeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<Boolean, Object>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        // Categories C and D are read with getTemplateListByType, the others with
                        // getTemplateList.
                        categoryC = TemplateUtils.getTemplateListByType(context, SdkConstants.CATEGORY_C);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Object>() {
                    public void accept(Object o) {
                        unlockCategoryC();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unlockCategoryC();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        accept((Boolean) o);
                    }
                });
    }
    private void loadCategoryD(final Context context) {
        loadedD = false;
        lockD.writeLock().lock();
        Single.just(Boolean.TRUE)
                .observeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<Boolean, Object>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        categoryD = TemplateUtils.getTemplateListByType(context, SdkConstants.CATEGORY_D);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Object>() {
                    public void accept(Object o) {
                        unlockCategoryD();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unlockCategoryD();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        accept((Boolean) o);
                    }
                });
    }
    private void loadCategoryE(final Context context) {
        loadedE = false;
        lockE.writeLock().lock();
        Single.just(Boolean.TRUE)
                .observeOn(Schedulers.io())
                .map(new io.reactivex.functions.Function<Boolean, Object>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        categoryE = TemplateUtils.getTemplateList(context, SdkConstants.CATEGORY_E);
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Object>() {
                    public void accept(Object o) {
                        unlockCategoryE();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unlockCategoryE();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        accept((Boolean) o);
                    }
                });
    }

    /**
     * Refreshes only categories C and D; A, B and E keep their current lists and flags.
     */
    public void loadPartial(Context context) {
        loadCategoryC(context);
        loadCategoryD(context);
    }
    /**
     * Each loader locks on this thread and returns at once; the five IO loads then run
     * independently and can finish in any order.
     */
    public void loadAll(Context context) {
        loadCategoryA(context);
        loadCategoryB(context);
        loadCategoryC(context);
        loadCategoryD(context);
        loadCategoryE(context);
    }
    /**
     * Takes no lock, so a load already in progress later replaces the emptied list and sets its
     * flag true again.
     */
    public void clear() {
        loadedA = false;
        loadedB = false;
        loadedC = false;
        loadedD = false;
        loadedE = false;
        categoryA.clear();
        categoryB.clear();
        categoryC.clear();
        categoryD.clear();
        categoryE.clear();
    }

    /**
     * The lock is released before the flag is set; a getter in that gap sees loaded false but the
     * lock free, so its wait ends at once.
     */
    private void unlockCategoryA() {
        unlockWrite(lockA);
        loadedA = true;
    }
    private void unlockCategoryB() {
        unlockWrite(lockB);
        loadedB = true;
    }
    private void unlockCategoryC() {
        unlockWrite(lockC);
        loadedC = true;
    }
    private void unlockCategoryD() {
        unlockWrite(lockD);
        loadedD = true;
    }
    private void unlockCategoryE() {
        unlockWrite(lockE);
        loadedE = true;
    }

    /**
     * getHoldCount counts only the current thread's holds, so this never releases a lock held by
     * another thread; unlock failures are ignored.
     */
    private void unlockWrite(ReentrantReadWriteLock lock) {
        try {
            if(lock.writeLock().getHoldCount()>0) {
                lock.writeLock().unlock();
            }
        } catch (Exception e) {

        }

    }

    // 未加载完成且写锁由其他线程持有时，最多等待 40 × 10ms
    private void awaitUnlock(boolean loaded,ReentrantReadWriteLock lock) {
        // loaded is the value passed in at the call, so a load that finishes during the wait is
        // noticed through the lock state, not through this flag.
        if (!loaded) {
            try {
                int i = 0;
                // Waits only while a load holds the lock on another thread; a thread holding the
                // lock itself cannot see it released by waiting. At most 40 × 10 ms = 400 ms.
                while (i<40&&lock.isWriteLocked()&&!lock.isWriteLockedByCurrentThread()) {
                    Thread.sleep(10);
                    i++;
                }
            } catch (Exception e) {

            }

        }
    }

    /** An editor screen opens: its template lists load from its application context. */
    public void register(Context context) {
        // The loaders keep the context in background work, so the application context is passed
        // rather than the screen's own.
        loadAll(context.getApplicationContext());
    }
}
