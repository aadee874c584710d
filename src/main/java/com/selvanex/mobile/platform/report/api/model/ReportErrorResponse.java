package com.selvanex.mobile.platform.report.api.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

/**
 * Reply of report/app/error: only the common envelope.
 */
public class ReportErrorResponse extends BaseResponse {
}
