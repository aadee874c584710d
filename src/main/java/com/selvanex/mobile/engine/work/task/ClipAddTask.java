package com.selvanex.mobile.engine.work.task;

public class ClipAddTask {
}
