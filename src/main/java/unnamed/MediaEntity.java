package unnamed;

import com.bradalio.gallery.model.GRange;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A row of the gallery's "Media" table: a media file the gallery prepared (downloaded, compressed
 * or transcoded), with its source type, duration (ms), rotation, size, the original path and the
 * range used from the file.
 */
public class MediaEntity {
    private Long id;
    private int sourceType;
    private long duration;
    private int rotation;
    private String filePath;
    private String rawFilePath;
    private int width;
    private int height;
    private GRange rangeInFile;

    public MediaEntity() {
    }

    public MediaEntity(Long id, int sourceType, long duration, int rotation, String filePath,
                       String rawFilePath, int width, int height, GRange rangeInFile) {
        this.id = id;
        this.sourceType = sourceType;
        this.duration = duration;
        this.rotation = rotation;
        this.filePath = filePath;
        this.rawFilePath = rawFilePath;
        this.width = width;
        this.height = height;
        this.rangeInFile = rangeInFile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRawFilePath() {
        return rawFilePath;
    }

    public void setRawFilePath(String rawFilePath) {
        this.rawFilePath = rawFilePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public GRange getRangeInFile() {
        return rangeInFile;
    }

    public void setRangeInFile(GRange rangeInFile) {
        this.rangeInFile = rangeInFile;
    }

    /** Stores a range as "left,right" (ms), e.g. "1000,4000". */
    public static class RangeConverter implements PropertyConverter<GRange, String> {
        @Override
        public GRange convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            String[] parts = databaseValue.split(",");
            if (parts.length != 2) {
                return null;
            }
            try {
                return new GRange(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public String convertToDatabaseValue(GRange entityProperty) {
            return entityProperty == null ? null
                    : entityProperty.getLeftValue() + "," + entityProperty.getRightValue();
        }
    }
}
