// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Transforms a text before the engine draws it. */
public interface IQTextTransformer {
    String transform(String text);
}
