package com.selvanex.mobile.engine.model.effect;

public class EffectInfoModel {
}
