package com.selvanex.mobile.engine.model.clip;

public class DataItemClip {
}
