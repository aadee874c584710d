package com.pririvex.engine;

public class QFilterParam {
}
