package com.selvanex.mobile.platform.template.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Reply of updateAudioInfoById. Only the common envelope is read: no caller reads a payload field.
 */
public class UpdateAudioResponse extends BaseResponse {
}
