/*
 * Holds one search keyword string in a public, mutable field set by the constructor.
 */
package com.selvanex.teldedex.explorer.music.search.keyword;

public class SearchKeyword {
    public String keyword;

    public SearchKeyword(String keyword) {
        this.keyword = keyword;
    }
}
