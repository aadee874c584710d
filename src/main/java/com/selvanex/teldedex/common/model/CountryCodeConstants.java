package com.selvanex.teldedex.common.model;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The countries served from the Asian ("asia1") and the Middle East and Europe ("meast") zones. */
final class CountryCodeConstants {
    static final Set<String> ASIA1COUNTRYS = new HashSet<>(Arrays.asList(
            "HK", "MO", "TW", "JP", "KR", "SG", "MY", "TH", "VN", "ID", "PH", "KH", "LA", "MM", "BN",
            "IN", "PK", "BD", "LK", "NP", "MN", "AU", "NZ"));
    static final Set<String> MEASTCOUNTRYS = new HashSet<>(Arrays.asList(
            "AE", "SA", "QA", "KW", "BH", "OM", "YE", "IQ", "IR", "JO", "LB", "SY", "PS", "IL", "TR",
            "EG", "LY", "TN", "DZ", "MA", "SD", "RU", "KZ", "UZ", "AZ", "GE", "AM"));

    private CountryCodeConstants() {
    }
}
