package com.selvanex.mobile.engine.project.observer;

public class ProjectObserver {
}
