/*
 * Media kinds with the integer codes sent as the file type: VIDEO is 1 and IMAGE is 2.
 */
package com.selvanex.mobile.component.cloudcomposite.types;

public enum MediaType {
    VIDEO(1),
    IMAGE(2);
    
    private int value;

    private MediaType(int i) {
        this.value = i;
    }

    public int value() {
        return this.value;
    }
}
