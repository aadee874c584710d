package com.selvanex.teldedex.editorx.widget.magic.helper;

import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;
import com.selvanex.teldedex.templatex.entity.TemplateChild;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Turns the recently used templates into the models of the magic layout's recent row. */
public final class MagicRecentHelper {

    private MagicRecentHelper() {
    }

    /** One model per template, in the same order; null entries are left out. */
    public static List<TemplateMagicModel> toRecentModels(Collection<TemplateChild> recent) {
        List<TemplateMagicModel> models = new ArrayList<>();
        if (recent == null) {
            return models;
        }
        for (TemplateChild child : recent) {
            if (child != null) {
                models.add(new TemplateMagicModel(child));
            }
        }
        return models;
    }
}
