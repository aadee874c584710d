/*
 * Merges an online music search with an on-device search and keeps a keyword history of at most
 * ten entries. search records the keyword, then zips the server search, whose errors become an
 * empty list, with a local search that scans device audio once, adds downloaded template audio
 * from the database and filters by name or author. The merge lists local hits first and drops
 * online hits sharing an index, then caches the merged list through MusicDataManager. History
 * lives in historyKeywords; persistHistory writes it to disk, loadHistory reads it back and
 * replaces the in-memory list, and clearHistory empties both.
 */
package com.selvanex.teldedex.explorer.music.search;

import io.reactivex.functions.BiFunction;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.Response;
import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.cache.DiskCache;
import com.selvanex.teldedex.explorer.music.audio.AudioScanner;
import com.selvanex.teldedex.explorer.music.data.MusicDataManager;
import com.selvanex.teldedex.explorer.music.search.model.SearchMusicModel;
import com.selvanex.teldedex.template.data.api.TemplateApi2;
import com.selvanex.teldedex.template.data.api.model.SearchAudioInfo;
import com.selvanex.teldedex.template.data.dao.TemplateAudioDao;
import com.selvanex.teldedex.template.data.db.TemplateDatabase;
import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;



import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.HashUtils;
import com.google.gson.reflect.TypeToken;

class MusicSearchManager {
    /**
     * Device scan result reused across searches; it is rescanned whenever it is null or empty.
     */
    private List<DBTemplateAudioInfo> localAudios;
    /**
     * Disk-backed store of the keyword list under the name SearchMusicHistory.
     */
    private DiskCache<List<String>> historyStore;
    private List<String> historyKeywords;

    public MusicSearchManager() {
        // The TypeToken keeps the List<String> element type, which erasure would lose, so the
        // cache can deserialize the list.
        Type t = new TypeToken<List<String>>() {
        }.getType();
        this.historyStore = new DiskCache.ObjectCacheBuilder(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "SearchMusicHistory", t).build();
        this.historyKeywords = new ArrayList();
    }

    
    public Observable<SearchMusicModel> search(final String keyword) {
        // The keyword is recorded when search is called, not when the result is subscribed, so it
        // enters history even if the search never runs.
        this.recordKeyword(keyword);
        // zip emits once both sides emit; online failures turn into an empty list, but a failure
        // on the local side still reaches the subscriber.
        return Observable.zip(this.searchOnline(keyword).onErrorReturnItem(new ArrayList<DBTemplateAudioInfo>()).toObservable(), this.searchLocal(keyword), new BiFunction() {
            public SearchMusicModel combine(List<DBTemplateAudioInfo> onlineAudios, List<DBTemplateAudioInfo> localAudios) {
                SearchMusicModel searchMusicModel = new SearchMusicModel();
                searchMusicModel.keywords = keyword;
                searchMusicModel.dataList = new ArrayList();
                // Example: local hits with index "7" and online hits "7" and "9" give the local
                // "7" followed by online "9".
                Set<String> localAudioIds = new HashSet<>();
                
                // local results come first; online results with the same index are skipped
                if (!localAudios.isEmpty()) {
                    for (DBTemplateAudioInfo dbTemplateAudioInfo : localAudios) {
                        // Every local hit, including downloaded database entries, is marked local
                        // on the object itself.
                        dbTemplateAudioInfo.setLocal(true);
                        searchMusicModel.dataList.add(dbTemplateAudioInfo);
                        localAudioIds.add(dbTemplateAudioInfo.index);
                    }
                }
                
                if (!onlineAudios.isEmpty()) {
                    for (DBTemplateAudioInfo dbTemplateAudioInfo : onlineAudios) {
                        if (!localAudioIds.contains(dbTemplateAudioInfo.index)) {
                            searchMusicModel.dataList.add(dbTemplateAudioInfo);
                        }
                    }
                }
                // The merged list is cached before it is emitted.
                MusicDataManager.cacheAudios(searchMusicModel.dataList);
                return searchMusicModel;
            }

            @Override
            public Object apply(Object obj, Object obj2) throws Exception {
                return combine((List) obj, (List) obj2);
            }
        });
    }

    
    private Single<List<DBTemplateAudioInfo>> searchOnline(String keyword) {
        return TemplateApi2.searchAudio(keyword, 0, 50, 1).map(new Function() {
            public List<DBTemplateAudioInfo> mapResponse(Response<List<SearchAudioInfo>> response) {
                List<SearchAudioInfo> searchMusicModels = response.body();
                List<DBTemplateAudioInfo> audios = new ArrayList<>();
                // A null response body gives an empty list rather than an error.
                if (searchMusicModels == null) {
                    return audios;
                }
                for (SearchAudioInfo itm : searchMusicModels) {
                    DBTemplateAudioInfo audioInfo = new DBTemplateAudioInfo();
                    audioInfo.album = itm.album;
                    audioInfo.audioUrl = itm.audioUrl;
                    audioInfo.author = itm.auther;
                    // Numeric ids are turned into strings by concatenation, e.g. id 42 becomes
                    // "42"; index is the key the merge deduplicates on.
                    audioInfo.categoryId = itm.classId + "";
                    audioInfo.categoryOrder = itm.orderNo;
                    audioInfo.coverUrl = itm.coverUrl;
                    // The value from HashUtils.toSeconds is multiplied by 1000 before it is stored
                    // as the duration.
                    audioInfo.duration = HashUtils.toSeconds(itm.duration) * 1000;
                    audioInfo.name = itm.name;
                    audioInfo.index = itm.id + "";
                    audioInfo.musicFilePath = itm.aacUrl;
                    audios.add(audioInfo);
                }
                return audios;
            }

            @Override
            public Object apply(Object obj) throws Exception {
                return mapResponse((Response) obj);
            }
        });
    }

    
    private Observable<List<DBTemplateAudioInfo>> searchLocal(final String keyword) {
        // Starting from just(true) puts the scan inside the chain, so it runs on subscription
        // rather than when searchLocal is called.
        return Observable.just(true).map(new Function() {
            public List<DBTemplateAudioInfo> loadIfEmpty(Boolean aBoolean) {
                // A scan that found nothing is repeated on the next search, because an empty cache
                // counts as not loaded.
                if (MusicSearchManager.this.localAudios == null || MusicSearchManager.this.localAudios.isEmpty()) {
                    MusicSearchManager.this.localAudios = AudioScanner.getInstance().scan(VideoMasterBaseApplication.getBaseApplication(), true);
                }
                return MusicSearchManager.this.localAudios;
            }

            @Override
            public Object apply(Object obj) throws Exception {
                return loadIfEmpty((Boolean) obj);
            }
        }).flatMap(new Function() {
            public Observable<? extends List<DBTemplateAudioInfo>> loadServerAudios(List<DBTemplateAudioInfo> localInfoList) {
                TemplateAudioDao audioDao = TemplateDatabase.getInstance().audioDao();
                // With no DAO, a copy of the device list is used alone.
                if (audioDao == null) {
                    return Observable.just(new ArrayList(localInfoList));
                }
                return MusicDataManager.loadAudios(audioDao, "template/audio", 1).map(new Function() {
                    public List<DBTemplateAudioInfo> mergeAudios(List<DBTemplateAudioInfo> downloadedList) {
                        // Downloaded entries are appended after the device files in a new list, so
                        // the cached scan list is not modified.
                        List<DBTemplateAudioInfo> result = new ArrayList<>(localInfoList);
                        result.addAll(downloadedList);
                        
                        return result;
                    }

                    @Override
                    public Object apply(Object obj) throws Exception {
                        return mergeAudios((List) obj);
                    }
                }).onErrorReturn(new Function() {
                    public List<DBTemplateAudioInfo> fallbackOnError(Throwable ex) {
                        
                        // On a database error the device matches still come through: an empty or
                        // null device list gives an empty list, otherwise a copy of it.
                        if (localInfoList == null || localInfoList.isEmpty()) {
                            return new ArrayList<>();
                        }
                        return new ArrayList<>(localInfoList);
                    }

                    @Override
                    public Object apply(Object obj) throws Exception {
                        return fallbackOnError((Throwable) obj);
                    }
                });
            }

            @Override
            public Object apply(Object obj) throws Exception {
                return loadServerAudios((List) obj);
            }
        }).map(new Function() {
            public List<DBTemplateAudioInfo> filterByKeyword(List<DBTemplateAudioInfo> list) {
                List<DBTemplateAudioInfo> searchResults = new ArrayList<>();
                for (DBTemplateAudioInfo item : list) {
                    // Case-insensitive substring match on name or author: keyword "Rock" matches
                    // name "rock anthem" or author "The Rockers"; items with both fields empty
                    // never match, and an empty keyword matches every other item.
                    if ((!TextUtils.isEmpty(item.name) && item.name.toLowerCase().contains(keyword.toLowerCase())) || (!TextUtils.isEmpty(item.author) && item.author.toLowerCase().contains(keyword.toLowerCase()))) {
                        searchResults.add(item);
                    }
                }
                return searchResults;
            }

            @Override
            public Object apply(Object obj) throws Exception {
                return filterByKeyword((List) obj);
            }
        });
    }

    
    private void recordKeyword(String keyword) {
        // Move-to-front: [a, b, c] after searching b becomes [b, a, c], and a new keyword goes in
        // at position 0.
        this.historyKeywords.remove(keyword);
        this.historyKeywords.add(0, keyword);
        if (this.historyKeywords.size() > 10) {
            // An eleventh distinct keyword pushes out the oldest; the list is copied so it does
            // not stay a view of the longer one.
            this.historyKeywords = new ArrayList<>(this.historyKeywords.subList(0, 10));
        }
    }

    
    public List<String> getHistoryKeywords() {
        // The list itself is returned, not a copy; it goes out of date for the caller once
        // truncation or loadHistory replaces the field.
        return this.historyKeywords;
    }

    
    public Observable<List<String>> loadHistory() {
        return this.historyStore.loadAsync().map(new Function() {
            public List<String> restore(List<String> strings) {
                // The loaded list replaces the in-memory one, discarding any keywords recorded
                // before loading finished.
                MusicSearchManager.this.historyKeywords = strings;
                return strings;
            }

            @Override
            public Object apply(Object obj) throws Exception {
                return restore((List) obj);
            }
        });
    }

    
    public void persistHistory() {
        // History reaches disk only when this is called.
        this.historyStore.save(this.historyKeywords);
    }

    
    public void clearHistory() {
        // Both the in-memory list and the stored copy are emptied.
        this.historyKeywords.clear();
        this.historyStore.clear();
    }
}
