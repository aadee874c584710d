package com.pririvex.engine;

public class QCamEffectInquiryItem {
}
