package com.selvanex.mobile.engine.project.clip;

public class CrossChangeEvent {
}
