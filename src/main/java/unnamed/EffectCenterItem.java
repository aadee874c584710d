package unnamed;

import com.selvanex.teldedex.templatex.TemplateType;

import java.io.Serializable;

/**
 * One entry of the home's effect center: a tab title, its category type and the template type
 * whose packages the tab shows. MaterialPageFragment receives it as its serialized argument.
 */
public class EffectCenterItem implements Serializable {
    public String title;
    public int type;
    public TemplateType modelCode;
}
