package com.selvanex.mobile.platform.ucenter.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.JsonField;

/**
 * Bind info reply; each entry reuses the same shape as a single user-info reply.
 */
public class UserBindInfoResponse extends BaseResponse {

  @JsonField("data")
  public List<UserInfoResponse.Data> data;

}
