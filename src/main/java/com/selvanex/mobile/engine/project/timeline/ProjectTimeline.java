package com.selvanex.mobile.engine.project.timeline;

public class ProjectTimeline {
}
