package com.pririvex.engine;

public class QPIPSourceMode {
}
