package com.selvanex.mobile.platform.report.api.model;

/**
 * Reply of report/change/deeplink: the todo that the changed link carries, in the fields of the
 * channel report's reply.
 */
public class ChangeLinkResponse extends ReportChannelResponse {
}
