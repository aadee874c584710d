package com.selvanex.mobile.engine.listener;

public class EditTemplateListener {
}
