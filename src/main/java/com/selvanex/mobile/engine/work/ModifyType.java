package com.selvanex.mobile.engine.work;

public enum ModifyType {
}
