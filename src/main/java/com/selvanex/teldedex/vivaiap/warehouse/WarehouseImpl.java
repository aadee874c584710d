/*
 * Implements the warehouse with two ItemStores, list callbacks that replace each store's contents
 * wholesale, and a Checker that asks the product filter about the second store. Filter answers are
 * cached per id in filterCache. The second store is a CachingItemStore that drops cache entries
 * whenever its contents change, so the next check asks the filter again. Item and data-change
 * events from both stores go to the config listener.
 */
package com.selvanex.teldedex.vivaiap.warehouse;

import com.selvanex.teldedex.vivaiap.base.ListCallback;
import com.selvanex.teldedex.vivaiap.base.model.ErrorInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class WarehouseImpl<T extends ErrorInfo, R extends ErrorInfo> extends Warehouse2<T, R> {
    /**
     * Shared by CachedChecker, which fills it, and CachingItemStore, which empties it;
     * ConcurrentHashMap never holds null values.
     */
    private final Map<String, Boolean> filterCache = new ConcurrentHashMap<>();
    private final Checker filter;
    private final ListCallback<T> firstCallback;
    private final Warehouse<T> firstStore;
    private final ProductFilter<R> checker;
    private final ListCallback<R> secondCallback;
    private final Warehouse<R> secondStore;

    @Override
    public Warehouse<T> getFirstStore() {
        return firstStore;
    }

    @Override
    public Checker getFilter() {
        return filter;
    }

    @Override
    public ListCallback<T> getFirstCallback() {
        return firstCallback;
    }

    @Override
    public Warehouse<R> getSecondStore() {
        return secondStore;
    }

    @Override
    public ListCallback<R> getSecondCallback() {
        return secondCallback;
    }

    public WarehouseImpl(ProductFilter<R> productFileter) {
        filter = new Checker() {
            @Override
            public boolean accepts(String str) {
                return checker != null && checker.accepts(secondStore, str);
            }
        };
        firstCallback = new ListCallback<T>() {
            @Override
            public void onData(List<T> list) {
                // Clearing before adding makes the store match the latest list exactly; each added
                // item fires an item event before the data-changed event.
                firstStore.clear();
                firstStore.addItems(list);
                if (getConfig() != null) {
                    getConfig().onFirstDataChanged();
                }
            }
        };
        secondCallback = new ListCallback<R>() {
            @Override
            public void onData(List<R> list) {
                // On the second store this also empties filterCache, so every later check asks the
                // filter again.
                secondStore.clear();
                secondStore.addItems(list);
                if (getConfig() != null) {
                    getConfig().onSecondDataChanged();
                }
            }
        };
        firstStore = new ItemStore<>(new ItemListener<T>() {
            @Override
            public void onItemEvent(int i, T t) {
                if (getConfig() != null) {
                    if (i == 1) {
                        i = 1;
                    } else if (i == 2) {
                        i = 2;
                    }
                    getConfig().onItemEvent(i, t);
                }
            }
        });
        // events from the second store are reported with negated codes
        secondStore = new CachingItemStore(new ItemListener<R>() {
            @Override
            public void onItemEvent(int i, R r) {
                if (getConfig() != null) {
                    // For example, an item added to the second store reaches the config listener
                    // as -1; codes other than 1 and 2 pass through unchanged.
                    if (i == 1) {
                        i = -1;
                    } else if (i == 2) {
                        i = -2;
                    }
                    getConfig().onItemEvent(i, r);
                }
            }
        });
        checker = new CachedChecker(productFileter);
    }

    /** Remembers the delegate's answer per id until the second store changes. */
    public class CachedChecker implements ProductFilter<R> {
        private final ProductFilter<R> delegate;

        @Override
        public boolean accepts(Warehouse<R> warehouse, String str) {
            boolean accepted;
            // Example: the first accepts call for id "a" asks the delegate and caches its answer;
            // later calls return the cached value until the second store adds an item with id "a",
            // is cleared, or takes a new list.
            if (filterCache.containsKey(str)) {
                Boolean aBoolean = filterCache.get(str);
                // Covers an entry removed by a concurrent store change between containsKey and
                // get; that case answers false without asking the delegate.
                if (aBoolean == null) {
                    accepted = false;
                } else {
                    accepted = aBoolean;
                }
            } else {
                accepted = delegate.accepts(warehouse, str);
                filterCache.put(str, accepted);
            }
            return accepted;
        }

        public CachedChecker(ProductFilter<R> productFileter) {
            delegate = productFileter;
        }
    }

    public class CachingItemStore extends ItemStore<R> {
        public CachingItemStore(ItemListener<R> itemListener) {
            super(itemListener);
        }

        @Override
        public void addItem(R r) {
            if (r != null) {
                // Only this id's cached answer is dropped; answers for other ids stay.
                filterCache.remove(r.getId());
            }
            super.addItem(r);
        }

        @Override
        public void addItems(List<R> list) {
            // The whole cache is dropped even for a null or empty list, which adds nothing.
            filterCache.clear();
            super.addItems(list);
        }

        @Override
        public void clear() {
            filterCache.clear();
            super.clear();
        }
    }
}
