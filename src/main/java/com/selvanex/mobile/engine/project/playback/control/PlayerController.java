package com.selvanex.mobile.engine.project.playback.control;

public class PlayerController {
}
