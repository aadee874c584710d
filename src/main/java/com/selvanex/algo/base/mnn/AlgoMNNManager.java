package com.selvanex.algo.base.mnn;

public class AlgoMNNManager {
}
