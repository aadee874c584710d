package com.selvanex.mobile.engine.work.operate;

public class ExtraOperation {
}
