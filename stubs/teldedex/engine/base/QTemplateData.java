// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** A template's ID and file. */
public class QTemplateData {
    public long templateID;
    public String templatePath;
}
