package com.selvanex.mobile.engine.work;

public class EngineController2 {
}
