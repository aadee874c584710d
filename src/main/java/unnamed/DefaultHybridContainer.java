package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The container used by the app: open shows the page in HybridActivity, preload loads it in an off
 * screen WebView so that its resources are cached.
 */
public class DefaultHybridContainer implements HybridContainer {
    private final List<PluginSpec> plugins = new ArrayList<>();
    private final HybridServiceManager serviceManager = new HybridServiceManager();

    @Override
    public HybridContainer addPlugin(PluginSpec spec) {
        if (spec != null) {
            plugins.add(spec);
        }
        return this;
    }

    @Override
    public HybridServiceManager getServiceManager() {
        return serviceManager;
    }

    @Override
    public HybridSession open(HybridContext context, HybridParams params) {
        Bundle arguments = params.getArguments();
        HybridSession session = new HybridSession(plugins, serviceManager, arguments.getString("url"));
        Context ctx = context.getContext();
        Intent intent = new Intent(ctx, HybridActivity.class);
        intent.putExtras(arguments);
        intent.putExtra(HybridActivity.EXTRA_SESSION, HybridActivity.register(session));
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
        return session;
    }

    @Override
    public void preload(HybridContext context, HybridParams params) {
        HybridSession session = new HybridSession(plugins, serviceManager, params.getArguments().getString("url"));
        session.attach(context.getContext().getApplicationContext());
    }
}
