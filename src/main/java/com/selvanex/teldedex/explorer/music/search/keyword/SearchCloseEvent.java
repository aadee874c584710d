package com.selvanex.teldedex.explorer.music.search.keyword;

/**
 * Posted when the music search closes.
 */
public class SearchCloseEvent {
}
