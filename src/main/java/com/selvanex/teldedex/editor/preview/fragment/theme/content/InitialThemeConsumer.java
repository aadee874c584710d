/*
 * Passes the recent list's boolean reply to ThemeContentFragment.applyInitialTheme, which opens
 * the initial template in the recent list when true and on the local page when false.
 */
package com.selvanex.teldedex.editor.preview.fragment.theme.content;

import io.reactivex.functions.Consumer;

class InitialThemeConsumer implements Consumer<Boolean> {
    private final ThemeContentFragment fragment;

    public InitialThemeConsumer(ThemeContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        ThemeContentFragment.applyInitialTheme(fragment, aBoolean);
    }
}
