package com.selvanex.mobile.engine.adapter;

public class TemplateAdapter {
}
