package com.pririvex.engine;

public class QCamEffectInquiryResult {
}
