package com.selvanex.mobile.component.push;

/**
 * The token one push channel registered with: its channel type and id.
 */
public class PushRegisterInfo {

    public final int registerType;
    public final String registerId;

    public PushRegisterInfo(int registerType, String registerId) {
        this.registerType = registerType;
        this.registerId = registerId;
    }
}
