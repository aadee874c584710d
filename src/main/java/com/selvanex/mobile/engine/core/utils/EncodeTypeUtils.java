package com.selvanex.mobile.engine.core.utils;

public class EncodeTypeUtils {
}
