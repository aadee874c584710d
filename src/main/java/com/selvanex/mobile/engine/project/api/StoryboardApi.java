package com.selvanex.mobile.engine.project.api;

public class StoryboardApi {
}
