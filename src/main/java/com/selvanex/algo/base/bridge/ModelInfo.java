package com.selvanex.algo.base.bridge;

public class ModelInfo {
}
