package unnamed;

import com.bradalio.eeyeful.template.model.EeyeFulTempInfo;

import java.util.List;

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

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        List<EeyeFulTempInfo> queryTemplateInfos(List<String> templateIds);

        void onTemplateSelected(EeyeFulTempInfo info);
    }
}
