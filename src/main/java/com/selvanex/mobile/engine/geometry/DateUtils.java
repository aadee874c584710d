package com.selvanex.mobile.engine.geometry;

public class DateUtils {
}
