package com.selvanex.mobile.engine.work.operate.size;

public class SizeChangeOperation {
}
