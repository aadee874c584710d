package unnamed;

/**
 * The upload credentials UploadConfigApi reads from the server's getUploadConfig answer (each key
 * as a string, "" when the answer lacks it).
 */
public class UploadConfig {
    public String accessKey;
    public String accessSecret;
    public String upToken;
    public String expireTime;
}
