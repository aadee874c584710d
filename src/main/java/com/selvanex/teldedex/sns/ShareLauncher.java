package com.selvanex.teldedex.sns;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.sns.base.share.ShareCallback;
import com.selvanex.sns.base.share.ShareMedia;

import java.util.List;

/**
 * Hands an exported file to another app. A channel's share goes to the app of its platform
 * (SnsUtils); channel 100 ("more") goes to the system share sheet, or to the one app resolved for it.
 */
public final class ShareLauncher {
    /** The "more" entry of the share list: the system share sheet. */
    public static final int CHANNEL_MORE = 100;
    /** Told to the callback when the channel's app is not installed. */
    public static final int ERROR_NO_CLIENT = -1;

    private ShareLauncher() {
    }

    /**
     * The app that takes a video shared on the channel, or null when none is installed. For the
     * "more" channel it is the first app that takes a shared video.
     */
    public static ResolveInfo findResolveInfo(Context context, int channel) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        if (channel != CHANNEL_MORE) {
            String pkg = SnsUtils.getPackageName(channel);
            if (pkg == null) {
                return null;
            }
            intent.setPackage(pkg);
        }
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The SEND intent for the media's file (a content URI through the app's FileProvider), with its text. */
    public static Intent buildShareIntent(Context context, ShareMedia media) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String path = !TextUtils.isEmpty(media.mediaPath) ? media.mediaPath : media.sourcePath;
        intent.setType(!TextUtils.isEmpty(media.mimeType) ? media.mimeType
                : path != null && path.toLowerCase().endsWith(".gif") ? "image/gif" : "video/*");
        Uri uri = new ShareMedia.ShareMediaBuilder().setSourcePath(path).build().getUri(context, false);
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!TextUtils.isEmpty(media.title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, media.title);
        }
        if (!TextUtils.isEmpty(media.content)) {
            intent.putExtra(Intent.EXTRA_TEXT, media.content);
        }
        return intent;
    }

    /** Shares to the resolved app, or through the system share sheet when there is none. */
    public static void launchResolvedShare(Activity activity, ResolveInfo resolveInfo, ShareMedia media) {
        Intent intent = buildShareIntent(activity, media);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Shares the media on the channel. The "more" channel opens the system share sheet; another
     * channel's app must be installed, or the callback hears onFailure with ERROR_NO_CLIENT.
     */
    public static void launchShare(Activity activity, int channel, ShareMedia media, ShareCallback callback) {
        if (callback != null) {
            callback.onStart(channel);
        }
        ResolveInfo resolveInfo = channel == CHANNEL_MORE ? null : findResolveInfo(activity, channel);
        if (channel != CHANNEL_MORE && resolveInfo == null) {
            if (callback != null) {
                callback.onFailure(channel, ERROR_NO_CLIENT, "no app for share channel " + channel);
            }
            return;
        }
        try {
            launchResolvedShare(activity, resolveInfo, media);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(channel, ERROR_NO_CLIENT, e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(channel);
        }
    }

    /** Shares a request's file (its cover path, a GIF for example) with its title and description. */
    public static void launchRequestShare(Activity activity, int channel, com.selvanex.teldedex.sns.request.SnsShareRequestBuilder.SnsShareRequest request) {
        ShareMedia media = new ShareMedia.ShareMediaBuilder().setMediaPath(request.coverPath).setContent(request.description).build();
        media.title = request.title;
        launchShare(activity, channel, media, request.callback);
    }

    /** Shares a published video's link, tagged with the channel and the page the share came from. */
    public static void launchLinkShare(Activity activity, int channel, com.selvanex.teldedex.sns.request.SnsShareRequestBuilder.SnsShareRequest request, int pageFrom) {
        String link = ShareLinkBuilder.buildShareUrl(channel, request.link, com.selvanex.teldedex.route.DispatchConstants.get(pageFrom));
        ShareMedia media = new ShareMedia.ShareMediaBuilder().setCoverPath(request.hasCover ? request.coverPath : "")
                .setContent(TextUtils.isEmpty(request.description) ? link : request.description.contains(request.link) ? request.description : request.description + " " + link).setLink(link).setMimeType("text/plain").build();
        media.title = request.title;
        launchShare(activity, channel, media, request.callback);
    }
}
