package com.selvanex.teldedex.sns;

/**
 * Where a previewed item came from. Parcels store the ordinal, so the order of the constants is
 * fixed: add new ones at the end.
 */
public enum SnsType {
    LOCAL,
    INSTAGRAM
}
