package com.selvanex.teldedex.vivaiap.base.model;

/**
 * Base of the items the IAP warehouse keeps (goods and purchases), identified by id.
 */
public class ErrorInfo implements java.io.Serializable {
    private final String id;

    public ErrorInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
