/*
 * Converts watermark records to and from a comma-separated string of six fields: version, raw
 * product id, raw user id, generated product id, generated user id and track info. Parsing splits
 * on commas, needs at least five fields, and leaves track info empty when the sixth is missing.
 * Building keeps the raw pair from an existing record, or seeds it with the new ids, and always
 * sets the generated pair to the new ids. WaterMarkInfo compares and hashes on all six fields.
 */
package com.selvanex.mobile.engine.watermark;

import teldedex.engine.base.QUtils;

import com.selvanex.mobile.engine.EngineHolder;

public class WaterMarkUtils {

    public static class WaterMarkInfo {
        public String genUserId = "";
        public String genUserProductId = "0";

        public String rawUserId = "";

        public String rawUserProductId = "";
        public String trackInfo = "";

        private String version = "1";

        /**
         * Version is private, so the parser sets it through this static helper; it returns the
         * value it stored.
         */
        public static String setVersion(WaterMarkInfo waterMarkInfo, String version) {
            waterMarkInfo.version = version;
            return version;
        }

        /**
         * Field order must match parseWaterMarkInfoFields, and nothing is escaped, so a comma
         * inside a field shifts every later field on parse. A default record gives "1,,,0,,".
         */
        public String toWaterMarkString() {
            return this.version + "," + this.rawUserProductId + "," + this.rawUserId + "," + this.genUserProductId + "," + this.genUserId + "," + this.trackInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            WaterMarkInfo waterMarkInfo = (WaterMarkInfo) o;
            if (!this.version.equals(waterMarkInfo.version) || !this.rawUserProductId.equals(waterMarkInfo.rawUserProductId) || !this.rawUserId.equals(waterMarkInfo.rawUserId) || !this.genUserProductId.equals(waterMarkInfo.genUserProductId) || !this.genUserId.equals(waterMarkInfo.genUserId) || !this.trackInfo.equals(waterMarkInfo.trackInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same six fields in the same order that equals compares, so equal
            // records hash equally.
            return (((((((((this.version.hashCode() * 31) + this.rawUserProductId.hashCode()) * 31) + this.rawUserId.hashCode()) * 31) + this.genUserProductId.hashCode()) * 31) + this.genUserId.hashCode()) * 31) + this.trackInfo.hashCode();
        }

        @Override
        public String toString() {
            return "WaterMarkInfo{version='" + this.version + '\'' + ", rawUserProductId='" + this.rawUserProductId + '\'' + ", rawUserId='" + this.rawUserId + '\'' + ", genUserProductId='" + this.genUserProductId + '\'' + ", genUserId='" + this.genUserId + '\'' + ", trackInfo='" + this.trackInfo + '\'' + '}';
        }
    }

    /**
     * Reads the digital watermark that an export embedded in a media file (the producer's audio
     * info); null when the file carries none.
     */
    public static WaterMarkInfo getWaterMarkInfo(String filePath) {
        return parseWaterMarkInfo(QUtils.getAudioInfo(EngineHolder.getEngine(), filePath));
    }

    /**
     * Rejects only null and empty text; other malformed input reaches parseWaterMarkInfoFields,
     * which can also return null.
     */
    public static WaterMarkInfo parseWaterMarkInfo(String info) {
        if (info == null || info.length() <= 0) {
            return null;
        }
        return parseWaterMarkInfoFields(info);
    }

    /**
     * Version and track info are not copied and keep their defaults, "1" and empty. Example: a
     * null record with ids "7" and "u9" gives "1,7,u9,7,u9,".
     */
    public static String buildWaterMarkString(WaterMarkInfo waterMarkInfo, String watermarkProductId, String watermarkUserId) {
        WaterMarkInfo newWaterMarkInfo = new WaterMarkInfo();
        if (waterMarkInfo != null) {
            newWaterMarkInfo.rawUserProductId = waterMarkInfo.rawUserProductId;
            newWaterMarkInfo.rawUserId = waterMarkInfo.rawUserId;
        } else {
            newWaterMarkInfo.rawUserProductId = watermarkProductId;
            newWaterMarkInfo.rawUserId = watermarkUserId;
        }
        newWaterMarkInfo.genUserProductId = watermarkProductId;
        newWaterMarkInfo.genUserId = watermarkUserId;
        return newWaterMarkInfo.toWaterMarkString();
    }

    public static WaterMarkInfo parseWaterMarkInfoFields(String waterMarkInfo) {
        String[] info = waterMarkInfo.split(",");
        // String.split drops trailing empty strings, so "1,p,u,g,," yields four elements and
        // returns null here, while "1,p,u,g,x" yields five and parses.
        if (info.length <= 4) {
            return null;
        }
        WaterMarkInfo waterMarkInfoStruc = new WaterMarkInfo();
        WaterMarkInfo.setVersion(waterMarkInfoStruc, info[0]);
        waterMarkInfoStruc.rawUserProductId = info[1];
        waterMarkInfoStruc.rawUserId = info[2];
        waterMarkInfoStruc.genUserProductId = info[3];
        waterMarkInfoStruc.genUserId = info[4];
        // Any elements after the sixth are ignored.
        if (info.length > 5) {
            waterMarkInfoStruc.trackInfo = info[5];
        }
        return waterMarkInfoStruc;
    }
}
