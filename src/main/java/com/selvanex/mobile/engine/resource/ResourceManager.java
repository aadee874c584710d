package com.selvanex.mobile.engine.resource;

public class ResourceManager {
}
