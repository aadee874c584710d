/*
 * Serves the title bar to the container as its TitleBarProvider service, reading the shared
 * reference on each provide call rather than keeping its own copy.
 */
package com.selvanex.moblie.component.feedback.plugin.hybrid;

import unnamed.Component;
import unnamed.TitleBar;
import unnamed.TitleBarProvider;

import kotlin.jvm.internal.Ref;

final class PluginProviderAdapter implements TitleBarProvider {
    final Ref.ObjectRef valueRef;

    public PluginProviderAdapter(Ref.ObjectRef valueRef) {
        this.valueRef = valueRef;
    }

    @Override
    public Component provide() {
        return this.getConfig();
    }

    public final TitleBar getConfig() {
        return (TitleBar) this.valueRef.element;
    }
}
