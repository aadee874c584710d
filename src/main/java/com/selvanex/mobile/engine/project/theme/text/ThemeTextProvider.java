package com.selvanex.mobile.engine.project.theme.text;

public class ThemeTextProvider {
}
