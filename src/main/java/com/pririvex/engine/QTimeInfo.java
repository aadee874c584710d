package com.pririvex.engine;

public class QTimeInfo {
}
