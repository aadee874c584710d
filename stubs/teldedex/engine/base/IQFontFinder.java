// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Finds the font file for a font name. */
public interface IQFontFinder {
    String findFont(String fontName);
}
