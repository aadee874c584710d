package com.selvanex.teldedex.explorer.music.search.model;

import com.selvanex.teldedex.template.data.db.model.DBTemplateAudioInfo;

import java.util.List;

/**
 * One search answer: the keywords and the merged local and online hits.
 */
public class SearchMusicModel {

    public String keywords;
    public List<DBTemplateAudioInfo> dataList;
}
