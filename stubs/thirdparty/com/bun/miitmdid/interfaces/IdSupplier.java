// Stand-in for the MSA device-id (OAID) SDK's id supplier; the stand-in SDK only logs.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
