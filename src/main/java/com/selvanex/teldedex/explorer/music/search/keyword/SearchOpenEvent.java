package com.selvanex.teldedex.explorer.music.search.keyword;

/**
 * Asks the music explorer to open its search.
 */
public class SearchOpenEvent {
}
