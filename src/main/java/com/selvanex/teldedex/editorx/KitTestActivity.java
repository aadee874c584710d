package com.selvanex.teldedex.editorx;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.selvanex.teldedex.router.AppRouter;
import com.selvanex.teldedex.router.todoCode.BizAppTodoActionManager;
import com.selvanex.teldedex.router.todoCode.TODOParamModel;
import com.selvanex.teldedex.router.todoCode.TodoH5UrlFromParamHandler;

import unnamed.BaseActivity;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class KitTestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.editorxKitTest);
        EditText zipPathEdit = findViewById(ViewIds.zipPathId);
        Button zipBtn = findViewById(ViewIds.btZipId);
        KitTestActivity activity = this;
        zipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TODOParamModel todoParamModel = new TODOParamModel();
                todoParamModel.mTODOCode = -44444;
                Bundle bundle = new Bundle();
                // The field's text is passed as typed, so an empty field sends an empty string.
                bundle.putString("prjDir", zipPathEdit.getText().toString());
                BizAppTodoActionManager.getInstance().executeTodo(activity, todoParamModel, bundle);
            }
        });
        View h5 = findViewById(ViewIds.btH5Id);
        h5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://h5.example//oversea-20200525/dist-qa/index.html";
                // The from value "a" is appended to the URL and also given to startWebPage as its
                // third argument.
                AppRouter.startWebPage(activity, TodoH5UrlFromParamHandler.addFromParamToUrl(url, "a"), "a");
            }
        });

    }
}
