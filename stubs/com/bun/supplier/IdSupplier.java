// Stand-in for the MSA OAID SDK's id supplier (vendor only).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
