package com.selvanex.mobile.engine.work;

public class EffectModifyData {
}
