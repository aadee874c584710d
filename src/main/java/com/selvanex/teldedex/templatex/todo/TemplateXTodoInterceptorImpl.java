package com.selvanex.teldedex.templatex.todo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.router.templatex.TemplateXRouter;
import com.selvanex.teldedex.router.todoCode.BaseTodoInterceptor;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.todoCode.TodoParseBoy;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.ui.model.TemplateModelTodoParam;

public class TemplateXTodoInterceptorImpl extends BaseTodoInterceptor {
    @Override
    public boolean executeTodo(Activity activity, TODOParamModel TODOParamModel, Bundle bundle) {
        // The 460001, 613 and 460002 branches share this bundle, while 460003 and 460004 each
        // build their own.
        Bundle bundleExtra = new Bundle();
        int todoCode = TODOParamModel.mTODOCode;
        if (todoCode == 460001) {
            String parserTemplateModel = TodoParseBoy.parserTemplateModel(TODOParamModel);
            bundleExtra.putBoolean("START_EDIT", true);
            TemplateType[] values = TemplateType.values();
            int length = values.length;
            int i2 = 0;
            while (i2 < length) {
                TemplateType templateType = values[i2];
                // equalsIgnoreCase returns false for a null argument, so a missing model runs the
                // loop to its end and falls to the superclass call below.
                if (!templateType.getValue().equalsIgnoreCase(parserTemplateModel)) {
                    i2++;
                } else {
                    bundleExtra.putSerializable("MODEL_CODE", templateType);
                    // The caller's source is copied only when extras were passed in; with null
                    // extras the launch bundle has no TEMPLATE_FROM entry.
                    if (bundle != null) {
                        bundleExtra.putString("TEMPLATE_FROM", bundle.getString("TEMPLATE_FROM"));
                    }
                    TemplateXRouter.launchPackage(activity, bundleExtra);
                    return true;
                }
            }
            return super.executeTodo(activity, TODOParamModel, bundle);
        } else if (todoCode == 613) {
            TemplateModelTodoParam templateModelTodoParam = new Gson().fromJson(TODOParamModel.mJsonParam, TemplateModelTodoParam.class);
            bundleExtra.putBoolean("START_EDIT", true);
            TemplateType[] values2 = TemplateType.values();
            int length2 = values2.length;
            int i3 = 0;
            while (i3 < length2) {
                TemplateType templateType2 = values2[i3];
                // Unlike the other lookups this match is case-sensitive, so a model differing only
                // in letter case finds no type and the method ends at the superclass call after
                // the if-chain.
                if (TextUtils.equals(templateType2.getValue(), templateModelTodoParam.model)) {
                    bundleExtra.putSerializable("MODEL_CODE", templateType2);
                    if (bundle != null) {
                        bundleExtra.putString("TEMPLATE_FROM", bundle.getString("TEMPLATE_FROM"));
                    }
                    TemplateXRouter.launchPackage(activity, bundleExtra);
                    return true;
                }
                i3++;
            }
        } else {
            switch (todoCode) {
                case 460002:
                    // The group code is stored before the lookup; when no type matches, the break
                    // leads to the superclass call and this bundle is dropped.
                    bundleExtra.putString("TEMPLATE_GROUP_CODE", TodoParseBoy.parserGroupCode(TODOParamModel));
                    String parserTemplateModel2 = TodoParseBoy.parserTemplateModel(TODOParamModel);
                    bundleExtra.putBoolean("START_EDIT", true);
                    TemplateType[] values3 = TemplateType.values();
                    int length3 = values3.length;
                    int i4 = 0;
                    while (i4 < length3) {
                        TemplateType templateType3 = values3[i4];
                        if (!templateType3.getValue().equalsIgnoreCase(parserTemplateModel2)) {
                            i4++;
                        } else {
                            bundleExtra.putSerializable("MODEL_CODE", templateType3);
                            if (bundle != null) {
                                bundleExtra.putString("TEMPLATE_FROM", bundle.getString("TEMPLATE_FROM"));
                            }
                            TemplateXRouter.launchPackage(activity, bundleExtra);
                            return true;
                        }
                    }
                    break;
                case 460003:
                    TemplateType pauseTemplateModel = pauseTemplateModel(TodoParseBoy.parserTemplateModel(TODOParamModel));
                    if (pauseTemplateModel != null) {
                        Bundle bundle2 = new Bundle();
                        // Only THEME and FONT are launched from here; any other resolved type is
                        // delegated to the superclass, and an unresolved one breaks to the same
                        // call below.
                        if (pauseTemplateModel == TemplateType.THEME || pauseTemplateModel == TemplateType.FONT) {
                            bundle2.putSerializable("MODEL_CODE", pauseTemplateModel);
                            bundle2.putString("TEMPLATE_CODE", TodoParseBoy.parserTtid(TODOParamModel));
                            bundle2.putString("TEMPLATE_GROUP_CODE", TodoParseBoy.parserGroupCode(TODOParamModel));
                            bundle2.putBoolean("START_EDIT", true);
                            // The template id is written twice, under TEMPLATE_CODE and
                            // TEMPLATE_CODE_JUMP.
                            bundle2.putString("TEMPLATE_CODE_JUMP", TodoParseBoy.parserTtid(TODOParamModel));
                            if (bundle != null) {
                                bundle2.putString("TEMPLATE_FROM", bundle.getString("TEMPLATE_FROM"));
                            }
                            TemplateXRouter.launchPackage(activity, bundle2);
                            return true;
                        }
                        return super.executeTodo(activity, TODOParamModel, bundle);
                    }
                    break;
                case 460004:
                    TemplateType pauseTemplateModel2 = pauseTemplateModel(TodoParseBoy.parserTemplateModel(TODOParamModel));
                    if (pauseTemplateModel2 != null) {
                        Bundle bundle3 = new Bundle();
                        // Seven types launch the screen; every other resolved type returns the
                        // superclass result at once.
                        switch (pauseTemplateModel2) {
                            case SUBTITLE:
                            case FX:
                            case EFFECT_FILTER:
                            case FILTER:
                            case BACKGROUND:
                            case STICKER:
                            case TRANSITION:
                                bundle3.putSerializable("MODEL_CODE", pauseTemplateModel2);
                                if (bundle != null) {
                                    // In this branch the source is read from the extras'
                                    // common_param_from key, not TEMPLATE_FROM, though it is
                                    // stored under TEMPLATE_FROM.
                                    bundle3.putString("TEMPLATE_FROM", bundle.getString("common_param_from"));
                                }
                                bundle3.putString("TEMPLATE_GROUP_CODE", TodoParseBoy.parserGroupCode(TODOParamModel));
                                bundle3.putBoolean("START_EDIT", true);
                                bundle3.putString("TEMPLATE_GROUP_CODE_JUMP", TodoParseBoy.parserGroupCode(TODOParamModel));
                                TemplateXRouter.launchPackage(activity, bundle3);
                                return true;
                            default:
                                return super.executeTodo(activity, TODOParamModel, bundle);
                        }
                    }
                    break;
            }
            return super.executeTodo(activity, TODOParamModel, bundle);
        }
        // Reached only when the 613 lookup finds no matching type.
        return super.executeTodo(activity, TODOParamModel, bundle);
    }

    /**
     * Returns the first TemplateType whose value equals model, ignoring case, or null when none
     * does. A null model matches nothing, so the result is null.
     */
    public static TemplateType pauseTemplateModel(String model) {
        // values() follows declaration order, so if two values differ only in case the one
        // declared first is returned.
        for (TemplateType templateType : TemplateType.values()) {
            if (templateType.getValue().equalsIgnoreCase(model)) {
                return templateType;
            }
        }
        return null;
    }
}
