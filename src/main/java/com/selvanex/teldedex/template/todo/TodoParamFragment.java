package com.selvanex.teldedex.template.todo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.common.FragmentBase;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.sdk.effect.IapModuleHost;
import com.selvanex.teldedex.sdk.slide.thumbnail.TodoJsonParser;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.model.effect.EffectInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.LayoutIds2;

public class TodoParamFragment extends FragmentBase implements ResultNotifier {

    private TodoPresenter presenter;
    private TODOParamModel paramModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps presenter and paramModel across configuration changes, so
        // the null check in onCreateView stops a second presenter and a second dispatch.
        setRetainInstance(true);

        if (getArguments() != null) {
            paramModel = getArguments().getParcelable("TODOCODE_PARAM_MODEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first view creation builds the presenter and dispatches; later recreations of
        // the retained fragment just inflate the layout.
        if (presenter == null) {
            presenter = new TodoPresenter();
            presenter.attachView(this);
            presenter.init(getActivity());
            dispatchTodo();
        }
        return inflater.inflate(LayoutIds2.fragmentWebTemplateDownload, container, false);
    }

    private void dispatchTodo() {
        if (paramModel == null) {
            if (resultCallback != null) {
                resultCallback.onResult(-1);
            }
            return;
        }
        JSONObject data = paramModel.getJsonObj();
        int flag = paramModel.getActivityFlag();
        List<EffectInfoModel> aBModel = null;

        // For code 423 a single template id is read from the JSON; it is wrapped as one bgm-typed
        // EffectInfoModel with its id and URL only when the template manager says it needs
        // downloading.
        if (paramModel.mTODOCode == 423) {

            if (getActivity() instanceof EventActivity) {
                ((EventActivity) getActivity()).unregisterFinishReceiver();
                ((EventActivity) getActivity()).regBizActionReceiver();
            }
            Long templateId = TodoJsonParser.getTemplateId(data);
            boolean needsDownload = TemplateManager.getInstance().needsDownload(templateId);
            if (needsDownload) {
                String bgmUrl = TodoJsonParser.getTemplateUrl(data);
                aBModel = new ArrayList<>();
                EffectInfoModel effectInfoModel = new EffectInfoModel();
                effectInfoModel.mType = "bgm";
                effectInfoModel.mTemplateId = templateId;
                effectInfoModel.setmUrl(bgmUrl);
                aBModel.add(effectInfoModel);
                presenter.setTemplateList(aBModel);
                presenter.launch(getActivity());
            } else { // 模板中心存在，直接应用
                if (resultCallback != null) {
                    resultCallback.onResult(-1);
                }
            }

        } else {
            // Other codes report -1 when the activity flag is 0 or the JSON lists no templates;
            // for example, a template count of 0 never reaches the presenter.
            if (flag == 0 || IapModuleHost.getTemplateCount(data) <= 0) {
                if (resultCallback != null) {
                    resultCallback.onResult(-1);
                }
                return;
            }
            aBModel = IapModuleHost.getTemplateList(data);
            // A download is launched only when the parsed list is not already in the template
            // center.
            boolean isInTemplateCenter = presenter.isInTemplateCenter(aBModel);
            if (!isInTemplateCenter) {
                presenter.setTemplateList(aBModel);
                presenter.launch(getActivity());
            } else { // 模板中心存在，直接应用
                if (resultCallback != null) {
                    resultCallback.onResult(-1);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void notifyResult(boolean result) {
        // Only true maps to 1 and false to 0, which keeps -1 for the no-download case.
        if (resultCallback != null) {
            resultCallback.onResult(result ? 1 : 0);
        }
    }

    @Override
    public void setFragmentParams(Object... obj) {
        if (obj != null && obj.length > 0) {
            Object pramObj = obj[0];
            if (pramObj instanceof TODOParamModel) {
                paramModel = (TODOParamModel) pramObj;
                dispatchTodo();
            }
        }
    }
}
