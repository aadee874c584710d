package com.selvanex.mobile.engine.util.helper;

public class ViewStateHelper {
}
