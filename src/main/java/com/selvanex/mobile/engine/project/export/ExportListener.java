package com.selvanex.mobile.engine.project.export;

public class ExportListener {
}
