package com.selvanex.mobile.engine.geometry;

public class RandomHelper {
}
