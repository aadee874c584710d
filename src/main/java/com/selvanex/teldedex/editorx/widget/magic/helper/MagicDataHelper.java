package com.selvanex.teldedex.editorx.widget.magic.helper;

import com.selvanex.teldedex.editorx.widget.magic.model.TemplateMagicModel;
import com.selvanex.teldedex.templatex.entity.TemplateChild;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns template lists into the models the magic template list shows.
 */
public class MagicDataHelper {

    private MagicDataHelper() {
    }

    /**
     * Wraps each recent template in a model, in the same order; null gives an empty list.
     * Recent items carry no group, so group code and colour stay unset.
     */
    public static List<TemplateMagicModel> toRecentData(List<TemplateChild> recentList) {
        List<TemplateMagicModel> models = new ArrayList<>();
        if (recentList == null) {
            return models;
        }
        for (TemplateChild child : recentList) {
            if (child != null) {
                models.add(new TemplateMagicModel(child));
            }
        }
        return models;
    }
}
