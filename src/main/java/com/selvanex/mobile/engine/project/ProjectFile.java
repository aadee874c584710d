package com.selvanex.mobile.engine.project;

import com.google.gson.Gson;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.config.EffectGroupUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import teldedex.engine.QEngine;
import teldedex.engine.base.IQFilePathModifier;
import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.storyboard.QStoryboard;

/**
 * A project file: the storyboard's clips (source, ranges, speed, rotation, unique id), its stream size and
 * its effects as the wrapper reads them, as JSON. The engine's own project format is not
 * available, so projects are kept in this form.
 */
public final class ProjectFile {
    static final class Content {
        List<ClipEntry> clips = new ArrayList<>();
        int streamWidth;
        int streamHeight;
        List<EffectDataModel> effects = new ArrayList<>();
    }

    static final class ClipEntry {
        String path;
        int srcStart;
        int srcLength;
        int trimStart;
        int trimLength;
        float timeScale = 1.0f;
        int rotation;
        String uniqueId;
    }

    private ProjectFile() {
    }

    static boolean save(QStoryboard storyboard, String url) {
        Content content = new Content();
        List<ClipEntry> entries = content.clips;
        for (int i = 0; i < storyboard.getClipCount(); i++) {
            QClip clip = storyboard.getClip(i);
            Object src = clip.getProperty(QClip.PROP_CLIP_SOURCE);
            if (!(src instanceof QMediaSource) || !(((QMediaSource) src).getSource() instanceof String)) {
                continue;
            }
            ClipEntry e = new ClipEntry();
            e.path = (String) ((QMediaSource) src).getSource();
            QRange s = (QRange) clip.getProperty(QClip.PROP_CLIP_SRC_RANGE);
            QRange t = (QRange) clip.getProperty(QClip.PROP_CLIP_RANGE);
            if (s != null) {
                e.srcStart = s.start;
                e.srcLength = s.length;
            }
            if (t != null) {
                e.trimStart = t.start;
                e.trimLength = t.length;
            }
            e.timeScale = (Float) clip.getProperty(QClip.PROP_CLIP_TIME_SCALE);
            e.rotation = (Integer) clip.getProperty(QClip.PROP_CLIP_ROTATION);
            e.uniqueId = (String) clip.getProperty(12348);
            entries.add(e);
        }
        VeMSize size = StoryboardUtil.getStoredStreamSize(storyboard);
        if (size != null) {
            content.streamWidth = size.width;
            content.streamHeight = size.height;
        }
        // Effects group by group, each group in its order on the storyboard.
        Set<Integer> groups = new LinkedHashSet<>();
        QClip dataClip = storyboard.getDataClip();
        for (int i = 0; i < dataClip.getEffectCount(); i++) {
            groups.add(dataClip.getEffect(i).getGroupId());
        }
        for (int group : groups) {
            content.effects.addAll(EffectUtils.getModelsFromStoryboard(storyboard, group, size));
        }
        File file = new File(url);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // Written beside the file and moved over it, so a load that runs meanwhile (the editor saves
        // after each edit on its own thread) reads the old or the new project, never half of one.
        File part = new File(url + "." + Thread.currentThread().getId() + ".part");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(part), StandardCharsets.UTF_8)) {
            new Gson().toJson(content, w);
        } catch (IOException e) {
            part.delete();
            return false;
        }
        return part.renameTo(file);
    }

    /** The storyboard the file describes; null when it cannot be read. */
    public static QStoryboard load(QEngine engine, String url, IQFilePathModifier modifier) {
        Content content;
        try (Reader r = new InputStreamReader(new FileInputStream(url), StandardCharsets.UTF_8)) {
            content = new Gson().fromJson(r, Content.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        List<ClipEntry> entries = content == null ? null : content.clips;
        QStoryboard storyboard = new QStoryboard();
        storyboard.init(engine, null);
        if (entries != null) {
            for (ClipEntry e : entries) {
                String path = modifier == null ? e.path : modifier.ModifyPaht(e.path);
                QClip clip = new QClip();
                if (clip.init(engine, new QMediaSource(0, false, path)) != 0) {
                    continue;
                }
                // The time scale first: the trim range is kept in timeline time, already scaled.
                clip.setProperty(QClip.PROP_CLIP_TIME_SCALE, e.timeScale);
                clip.setProperty(QClip.PROP_CLIP_SRC_RANGE, new QRange(e.srcStart, e.srcLength));
                clip.setProperty(QClip.PROP_CLIP_RANGE, new QRange(e.trimStart, e.trimLength));
                clip.setProperty(QClip.PROP_CLIP_ROTATION, e.rotation);
                clip.setProperty(12348, e.uniqueId);
                storyboard.insertClip(clip, storyboard.getClipCount());
            }
        }
        if (content != null && content.streamWidth > 0 && content.streamHeight > 0) {
            StoryboardUtil.setStreamSize(storyboard, new VeMSize(content.streamWidth, content.streamHeight));
        }
        if (content != null && content.effects != null) {
            VeMSize size = StoryboardUtil.getStoredStreamSize(storyboard);
            for (EffectDataModel effect : content.effects) {
                if (EffectGroupUtils.isVisualGroup(effect.groupId)) {
                    EffectUtils.addModelToStoryboard(storyboard, effect, size);
                    continue;
                }
                // An audio track is added as the audio tab adds one, which writes no fades (and
                // turns a short track's off); the saved ones are set over its range, as the fade
                // switch sets them.
                EffectAudioInfo saved = new EffectAudioInfo(effect.mAudioInfo);
                if (EffectUtils.addEffectToStoryboard(storyboard, effect) == 0) {
                    QEffect added = EffectUtils.getEffect(storyboard, effect.groupId, EffectUtils.getEffectIndex(storyboard, effect.getUniqueId(), effect.groupId));
                    VeRange range = effect.getDestRange();
                    int length = range.getmTimeLength() < 0 ? storyboard.getDuration() - range.getmPosition() : range.getmTimeLength();
                    EffectUtils.setFadeEffect(added, true, saved.isFadeIn, length);
                    EffectUtils.setFadeEffect(added, false, saved.isFadeOut, length);
                }
            }
        }
        return storyboard;
    }
}
