package com.selvanex.mobile.engine.task.modify;

public class ClipModifyData {
}
