/*
 * Enumerates result codes, each pairing a numeric code with a readable message that getCode and
 * getMessage return. Codes are grouped by range: negative values for network state, zero for
 * success, low two-digit values for API, authorization and request errors, the 100s to 800s for
 * account, device, project, upload and content-moderation errors, and 99xx for failures raised on
 * the client side. The ALL_CODES array lists every constant in declaration order, the same order
 * values() yields.
 */
package unnamed;

public enum ErrorCode {

    /**
     * Negative codes carry network-state messages and sit below zero, so they never collide with
     * the positive codes.
     */
    code_N1(-1, "Network inactive"),
    code_N2(-2, "Network access not allow"),

    /**
     * Zero is the only code whose message reports success.
     */
    code0(0, "Normal"),

    code003(3, "Unsupported open api"),
    code004(4, "No permission to do this operation"),
    code005(5, "Unauthorized client IP address"),
    code006(6, "app key error"),
    code007(7, "app secret error"),
    code010(10, "server internal error"),
    code011(11, "not implement"),
    code012(12, "service unavailable"),
    code013(13, "service busy"),
    code014(14, "no available uploadserver"),// 没有可用的上传服务器
    code020(20, "param error"),
    code021(21, "signature error"),
    code022(22, "bad request"),
    code023(23, "request exceed limit"),
    code024(24, "access denied"),
    code025(25, "repeat request"),
    /**
     * Codes 50 and 60 report an invalid or expired access token and upload token respectively.
     */
    code050(50, "Access token invalid or no longer valid"),
    code052(52, "user is not authorized"),
    code060(60, "Uploadtoken invalid or no longer valid"),
    /**
     * The 100s carry messages about the user account: a missing user id, a missing login account
     * and a wrong password.
     */
    code101(101, "用户唯一标识码不存在"),
    code102(102, "登陆账号不存在"),
    code103(103, "错误的账号密码不正确"),
    /**
     * Codes 104, 105, 110 and 113 carry an empty message, so a caller that needs text to show must
     * supply its own.
     */
    code104(104, ""),
    code105(105, ""),
    code110(110, ""),
    code113(113, ""),

    /**
     * The 200s concern the device: 201 asks for re-registration after the phone's IMEI and MAC
     * address change, and 202 reports a missing device id.
     */
    code201(201, "手机imei和mac地址已变化，请重新注册"),
    code202(202, "设备唯一标识码不存在"),
    code203(203, ""),

    /**
     * The 300s concern publishing a video project: a wrong project id or version, a failed
     * publish, a missing composed video or cover upload, the video already being in a hot, latest
     * or event list, or the video not yet published or approved.
     */
    code301(301, "微电影工程编号(puid)错误或不存在"),
    code302(302, "微电影工程版本号不存在或错误"),
    code303(303, "小影工程发布失败"),
    code304(304, "合成微电影文件未上传或上传失败"),
    code305(305, "封面文件未上传或上传失败"),
    code307(307, "在热门或者最新视频列表里"),
    code308(308, "在活动视频列表里"),
    code310(310, "视频未发布成功"),
    code314(314, "视频未审核成功"),

    /**
     * 601 reports a file upload exception and asks for the data to be synced with the server.
     */
    code601(601, "文件上传异常，请和服务器同步数据"),

    /**
     * The 800s report an illegal request or missing material package, sensitive content, a muted
     * account or device, and a commenter on a blacklist.
     */
    code850(850, "请求非法或者素材包不存在"),
    code870(870, "含有敏感信息"),
    code871(871, "用户账号被禁言"),
    code872(872, "用户设备被禁言"),
    code873(873, "评论者在被评论视频/评论作者的黑名单中"),

    /**
     * The 99xx codes describe client-side failures, several named after Java exception types,
     * ending with the catch-all 9999.
     */
    code9901(9901, "Lost API parameter"),
    code9902(9902, "Bad request parameter"),
    code9903(9903, "File not exist"),
    code9904(9904, "File access failed"),
    code9905(9905, "File uploading exception"),
    code9910(9910, "Network connection exception"),
    code9911(9911, "Connect server failed"),
    code9912(9912, "API TimeoutException"),
    code9913(9913, "API is disabled"),
    code9920(9920, "Http Status Error"),
    code9921(9921, "ClientProtocolException"),
    code9922(9922, "UnsupportedEncodingException"),
    code9923(9923, "IOException"),
    code9924(9924, "JSONParserException"),
    code9925(9925, "SocketException"),
    code9926(9926, "SocketTimeoutException"),
    code9980(9980, "Bad response"),
    code9990(9990, "Unsupported API"),
    code9991(9991, "Lost API method"),
    code9992(9992, "Query service received all bytes, timeout"),
    code9993(9993, "User interrupped"),
    code9994(9994, "Not Allow"),
    code9995(9995, "Uploading request Unknown Exception"),
    code9996(9996, "Http Fault Response"),
    code9997(9997, "Http Post Unknown Exception"),
    code9998(9998, "Uploading file Unknown Exception"),
    code9999(9999, "General Unknown Exception"),

    ;

    /**
     * Both fields are public and not final, so getCode and getMessage return whatever value is
     * currently stored on the shared constant.
     */
    public int code;

    public String message;

    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }

    /**
     * 所有错误码
     */
    public final static ErrorCode[] ALL_CODES = {
            ErrorCode.code_N1,
            ErrorCode.code_N2,
            ErrorCode.code0,
            ErrorCode.code003,
            ErrorCode.code004,
            ErrorCode.code005,
            ErrorCode.code006,
            ErrorCode.code007,
            ErrorCode.code010,
            ErrorCode.code011,
            ErrorCode.code012,
            ErrorCode.code013,
            ErrorCode.code014,
            ErrorCode.code020,
            ErrorCode.code021,
            ErrorCode.code022,
            ErrorCode.code023,
            ErrorCode.code024,
            ErrorCode.code025,
            ErrorCode.code050,
            ErrorCode.code052,
            ErrorCode.code060,
            ErrorCode.code101,
            ErrorCode.code102,
            ErrorCode.code103,
            ErrorCode.code104,
            ErrorCode.code105,
            ErrorCode.code110,
            ErrorCode.code113,
            ErrorCode.code201,
            ErrorCode.code202,
            ErrorCode.code203,
            ErrorCode.code301,
            ErrorCode.code302,
            ErrorCode.code303,
            ErrorCode.code304,
            ErrorCode.code305,
            ErrorCode.code307,
            ErrorCode.code308,
            ErrorCode.code310,
            ErrorCode.code314,
            ErrorCode.code601,
            ErrorCode.code850,
            ErrorCode.code870,
            ErrorCode.code871,
            ErrorCode.code872,
            ErrorCode.code873,
            ErrorCode.code9901,
            ErrorCode.code9902,
            ErrorCode.code9903,
            ErrorCode.code9904,
            ErrorCode.code9905,
            ErrorCode.code9910,
            ErrorCode.code9911,
            ErrorCode.code9912,
            ErrorCode.code9913,
            ErrorCode.code9920,
            ErrorCode.code9921,
            ErrorCode.code9922,
            ErrorCode.code9923,
            ErrorCode.code9924,
            ErrorCode.code9925,
            ErrorCode.code9926,
            ErrorCode.code9980,
            ErrorCode.code9990,
            ErrorCode.code9991,
            ErrorCode.code9992,
            ErrorCode.code9993,
            ErrorCode.code9994,
            ErrorCode.code9995,
            ErrorCode.code9996,
            ErrorCode.code9997,
            ErrorCode.code9998,
            ErrorCode.code9999
    };

}
