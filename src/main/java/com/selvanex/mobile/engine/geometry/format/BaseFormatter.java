package com.selvanex.mobile.engine.geometry.format;

public class BaseFormatter {
}
