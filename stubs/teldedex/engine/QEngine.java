// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine;

import java.util.HashMap;
import java.util.Map;

public class QEngine {
    private final Map<Integer, Object> props = new HashMap<>();

    public int create(String licensePath) {
        return 0;
    }

    public int destory() {
        props.clear();
        return 0;
    }

    /** The template adapter's ID for a template file (property 25 holds the adapter). */
    public long GetTemplateID(String templatePath) {
        Object adapter = props.get(25);
        return adapter instanceof teldedex.engine.base.IQTemplateAdapter ? ((teldedex.engine.base.IQTemplateAdapter) adapter).getTemplateID(templatePath) : 0;
    }

    public String GetTemplateFile(long templateId) {
        Object adapter = props.get(25);
        return adapter instanceof teldedex.engine.base.IQTemplateAdapter ? ((teldedex.engine.base.IQTemplateAdapter) adapter).getTemplateFile(templateId) : null;
    }

    public int setProperty(int id, Object value) {
        props.put(id, value);
        return 0;
    }

    public Object getProperty(int id) {
        return props.get(id);
    }
}
