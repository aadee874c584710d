/*
 * Gson response whose data is a list of the same per-user Data records that UserInfoResponse
 * carries singly, one element per JSON array entry.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserBindInfoResponse extends BaseResponse {

  @SerializedName("data")
  public List<UserInfoResponse.Data> data;

}
