/*
 * Static helpers that connect clip data and style configuration to a slideshow session.
 * updateVirtualSource replaces one virtual source in the session with a file-backed source built
 * from a trimmed clip, then refreshes the session's source list. getSceneConfigItems parses a
 * style config and flattens its cover, body and back-cover scene items into one array.
 */
package com.selvanex.teldedex.editor.slideshow.utils;

import teldedex.engine.base.QRange;
import teldedex.engine.base.QStyle;
import teldedex.engine.base.QStyle.QSlideShowSceCfgInfo;
import teldedex.engine.base.QStyle.QSlideShowSceCfgItem;
import teldedex.engine.slideshowsession.QSlideShowSession;
import teldedex.engine.slideshowsession.QSlideShowSession.QImageSourceInfo;
import teldedex.engine.slideshowsession.QSlideShowSession.QSourceInfoNode;
import teldedex.engine.slideshowsession.QSlideShowSession.QVideoSourceInfo;
import teldedex.engine.slideshowsession.QSlideShowSession.QVirtualSourceInfoNode;

import android.text.TextUtils;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.mobile.engine.model.TrimedClipItemDataModel;

public class SlideshowSourceUtils {
    public static boolean updateVirtualSource(QSlideShowSession session,
            QVirtualSourceInfoNode virtualSourceInfoNode,
            TrimedClipItemDataModel clipItemDataModel) {
        // Returns false without touching the session when any argument is null or the clip's raw
        // file does not exist.
        if (session == null || virtualSourceInfoNode == null
                || clipItemDataModel == null) {
            return false;
        }
        if (!FileUtils.isFileExisted(clipItemDataModel.mRawFilePath)) {
            return false;
        }

        QSourceInfoNode sourceInfoNode = new QSourceInfoNode();
        sourceInfoNode.mstrSourceFile = clipItemDataModel.mRawFilePath;

        // The media type read from the file chooses the extra info. Type 1 gets image info and
        // type 2 gets video info, while other types get none.
        int mediaType = ThumbnailHelper
                .getFileMediaType(sourceInfoNode.mstrSourceFile);
        sourceInfoNode.mSourceType = mediaType;
        sourceInfoNode.mRotation = clipItemDataModel.mRotate;
        if (sourceInfoNode.mSourceType == 1) {
            QImageSourceInfo imageSourceInfo = new QImageSourceInfo();
            sourceInfoNode.mSourceInfoObj = imageSourceInfo;
            // Image sources get a fixed face center and are flagged as face-detected.
            imageSourceInfo.mFaceCenterX = 5000;
            imageSourceInfo.mFaceCenterY = 5000;
            imageSourceInfo.mbFaceDetected = true;
        } else if (sourceInfoNode.mSourceType == 2) {
            QVideoSourceInfo videoSourceInfo = new QVideoSourceInfo();
            sourceInfoNode.mSourceInfoObj = videoSourceInfo;
            // Video sources start with range (0, -1), which is replaced by the clip's position and
            // length within the raw video when the clip has a range.
            videoSourceInfo.mSrcRange = new QRange(0, -1);
            if (clipItemDataModel.mVeRangeInRawVideo != null) {
                videoSourceInfo.mSrcRange = new QRange(
                        clipItemDataModel.mVeRangeInRawVideo.getmPosition(), clipItemDataModel.mVeRangeInRawVideo.getmTimeLength());
            }
        }
        // The list is refreshed after the update so the session picks up the new source.
        session.UpdateVirtualSource(virtualSourceInfoNode, sourceInfoNode);
        session.RefreshSourceList();
        return true;
    }

    public static QSlideShowSceCfgItem[] getSceneConfigItems(
            String strConfig) {
        // Returns null for an empty config, a failed parse (non-zero create result) or missing
        // scene info.
        QSlideShowSceCfgItem[] sceneCfgItems = null;
        if (TextUtils.isEmpty(strConfig)) {
            return sceneCfgItems;
        }
        QStyle qStyle = new QStyle();
        if (qStyle.create(strConfig, null, 1) == 0) {
            QSlideShowSceCfgInfo sceCfgInfo = qStyle
                    .getSlideShowSceCfgInfo();
            if (sceCfgInfo != null) {
                // Counts cover, body and back-cover items, skipping null groups. With no groups
                // the result is an empty array, not null.
                int nCount = 0;
                if (sceCfgInfo.mCoverItem != null) {
                    nCount += sceCfgInfo.mCoverItem.length;
                }
                if (sceCfgInfo.mBodyItem != null) {
                    nCount += sceCfgInfo.mBodyItem.length;
                }
                if (sceCfgInfo.mBackCoverItem != null) {
                    nCount += sceCfgInfo.mBackCoverItem.length;
                }
                sceneCfgItems = new QSlideShowSceCfgItem[nCount];
                // Groups are copied in order, with nPos marking the next free slot. For example, 1
                // cover, 3 body and 1 back-cover item place the body at index 1 and the back cover
                // at index 4, giving 5 items.
                int nPos = 0;
                if (sceCfgInfo.mCoverItem != null) {
                    System.arraycopy(sceCfgInfo.mCoverItem, 0,
                            sceneCfgItems, 0, sceCfgInfo.mCoverItem.length);
                    nPos = sceCfgInfo.mCoverItem.length;
                }
                if (sceCfgInfo.mBodyItem != null) {
                    System.arraycopy(sceCfgInfo.mBodyItem, 0, sceneCfgItems, nPos,
                            sceCfgInfo.mBodyItem.length);
                    nPos += sceCfgInfo.mBodyItem.length;
                }
                if (sceCfgInfo.mBackCoverItem != null) {
                    System.arraycopy(sceCfgInfo.mBackCoverItem, 0,
                            sceneCfgItems, nPos,
                            sceCfgInfo.mBackCoverItem.length);
                }
            }

        }
        // The style is destroyed on every path after creation, including a failed parse.
        qStyle.destroy();
        return sceneCfgItems;
    }
}
