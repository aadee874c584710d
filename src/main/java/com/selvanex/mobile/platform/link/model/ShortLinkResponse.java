/*
 * Gson model of a short-link reply: the base response plus a data object whose fields are read
 * from the matching JSON keys.
 */
package com.selvanex.mobile.platform.link.model;

import com.google.gson.annotations.SerializedName;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

public class ShortLinkResponse extends BaseResponse {
  @SerializedName("data")
  public Data data;

  public static class Data {
    // 短链uuid
    @SerializedName("uuid")
    public String uuid;
    // 长链内容
    @SerializedName("url")
    public String url;
    // 短链动作
    @SerializedName("action")
    public String action;
    // 短链模板，包含三个Item
    @SerializedName("tpl")
    public Tpl tpl;
  }

  /**
   * Holds three rate-limit values, each read from a JSON key shaped like an HTTP header and kept
   * as a string rather than a number.
   */
  public static class Tpl {
    // 一段时间的最大调用次数
    @SerializedName("X-Rate-Limit-Limit")
    public String limit;
    // 下次一段时间调用的时间
    @SerializedName("X-Rate-Limit-Reset")
    public String reset;
    // 距离下次时间调用的剩余次数
    @SerializedName("X-Rate-Limit-Remaining")
    public String remaining;
  }
}
