// Stand-in for com.bun.miitmdid.interfaces.IdSupplier (MSA OAID SDK): the device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();
    String getOAID();
    String getVAID();
    String getAAID();
}
