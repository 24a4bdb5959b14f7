// Stand-in for the MSA device-id (OAID) SDK's listener; the stand-in SDK only logs.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
