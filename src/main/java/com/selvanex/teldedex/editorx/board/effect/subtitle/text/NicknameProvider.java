package com.selvanex.teldedex.editorx.board.effect.subtitle.text;

/**
 * Source of the user's nickname for subtitle texts that show a name; null or empty when there is
 * none.
 */
public interface NicknameProvider {
    String getNickname();
}
