package com.selvanex.mobile.engine.project.export;

public interface ExportCallback {
}
