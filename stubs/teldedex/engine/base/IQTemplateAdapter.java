// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

/** Resolves template IDs and files for the engine. */
public interface IQTemplateAdapter {
    String getTemplateFile(long templateId);

    long getTemplateID(String templatePath);
}
