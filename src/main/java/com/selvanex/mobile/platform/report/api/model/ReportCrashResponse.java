package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Reply of report/crash: only the common envelope.
 */
public class ReportCrashResponse extends BaseResponse {
}
