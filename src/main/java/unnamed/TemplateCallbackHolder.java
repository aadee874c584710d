package unnamed;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the host registers how imported media find their template info (by template id). With
 * nothing registered, imported media carry no template info.
 */
public final class TemplateCallbackHolder {
    public static final TemplateCallbackHolder INSTANCE = new TemplateCallbackHolder();

    private volatile Callback callback;

    private TemplateCallbackHolder() {
    }

    public Callback getCallback() {
        return callback;
    }

    /** A gallery that opens installs the record of the stock templates picked while it is open. */
    public void register() {
        callback = new PickedTemplates();
    }

    public void unregister() {
        callback = null;
    }

    public interface Callback {
        List<EeyeFulTempInfo> queryTemplateInfos(List<String> templateIds);

        void onTemplateSelected(EeyeFulTempInfo info);
    }

    /** The picked stock templates by id; a query answers those of the ids it holds. */
    private static final class PickedTemplates implements Callback {
        private final Map<String, EeyeFulTempInfo> picked = new ConcurrentHashMap<>();

        @Override
        public List<EeyeFulTempInfo> queryTemplateInfos(List<String> templateIds) {
            List<EeyeFulTempInfo> infos = new ArrayList<>();
            for (String id : templateIds) {
                if (picked.containsKey(id)) {
                    infos.add(picked.get(id));
                }
            }
            return infos;
        }

        @Override
        public void onTemplateSelected(EeyeFulTempInfo info) {
            picked.put(info.getTemplateId(), info);
        }
    }
}
