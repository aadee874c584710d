package com.selvanex.teldedex.sns;

/**
 * One SNS platform of SnsPlatformManager: its type, its icons (normal and small) and its label.
 */
public class IapModuleHost {
    public final int snsType;
    public final int iconResId;
    public final int smallIconResId;
    public final int nameResId;

    public IapModuleHost(int snsType, int iconResId, int smallIconResId, int nameResId) {
        this.snsType = snsType;
        this.iconResId = iconResId;
        this.smallIconResId = smallIconResId;
        this.nameResId = nameResId;
    }
}
