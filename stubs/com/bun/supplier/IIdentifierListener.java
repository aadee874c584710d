// Stand-in for the MSA OAID SDK's identifier callback (vendor only).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
