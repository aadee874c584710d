// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Lets the app rewrite a file path stored in a project when it is loaded. */
public interface IQFilePathModifier {
    String ModifyPaht(String originPath);
}
