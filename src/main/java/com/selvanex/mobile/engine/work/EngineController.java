package com.selvanex.mobile.engine.work;

public interface EngineController {
}
