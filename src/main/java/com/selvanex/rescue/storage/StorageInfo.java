/*
 * Holds byte sizes for a storage area and prints them in whole mebibytes.
 */
package com.selvanex.rescue.storage;

public class StorageInfo {

    public long totalBytes = 0;
    public long usedBytes = 0;


    @Override
    public String toString() {
        // Integer division truncates, so 1,572,864 bytes prints as 1M.
        return "{"+"total="+(this.totalBytes/(1024*1024))+"M, used="+(this.usedBytes/(1024*1024))+"M}";
    }

}
