package com.selvanex.teldedex.sdk.effect;

import static org.junit.Assert.assertEquals;

import com.selvanex.mobile.engine.clip.StoryboardEffectUtils;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.teldedex.sdk.ProjectFixture;
import com.selvanex.teldedex.sdk.effect.operate.ThemeModifyTitleOperate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QMediaSource;

/** The effect actions the effect boards run change the storyboard's effects as their names say. */
@RunWith(RobolectricTestRunner.class)
public class EffectActionsTest {

    static EffectDataModel effect(int groupId, int start, int length) throws IOException {
        File template = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sticker.xyt");
        template.createNewFile();
        EffectDataModel model = new EffectDataModel();
        model.groupId = groupId;
        model.setEffectPath(template.getPath());
        model.setDestRange(new VeRange(start, length));
        model.setScaleRotateViewState(new ScaleRotateViewState());
        model.getScaleRotateViewState().mStylePath = model.getEffectPath();
        return model;
    }

    private static String ranges(ProjectFixture f, int groupId) {
        StringBuilder sb = new StringBuilder();
        for (EffectDataModel m : StoryboardEffectUtils.getEffectList(f.storyboard(), groupId)) {
            sb.append(sb.length() == 0 ? "" : ",").append(m.getDestRange().getmPosition()).append('+').append(m.getDestRange().getmTimeLength());
        }
        return sb.toString();
    }

    /** Add and range update: EngineProjectTest. */
    @Test
    public void deleteRemovesTheEffectAtItsIndex() throws Exception {
        ProjectFixture f = new ProjectFixture(5000);
        EffectDataModel a = effect(20, 1000, 2000);
        EffectDataModel b = effect(20, 0, 500);
        f.run(() -> f.project.execute(new EffectAddAction(0, a)));
        f.run(() -> f.project.execute(new EffectAddAction(1, b)));
        f.run(() -> f.project.execute(new EffectDeleteAction(0, f.project.getEffectApi().getEffectList(20).get(0))));
        assertEquals("0+500", ranges(f, 20));
        assertEquals(1, f.project.getEffectApi().getEffectList(20).size());
    }

    @Test
    public void subtitleTextIsWrittenToItsBubble() throws Exception {
        ProjectFixture f = new ProjectFixture(5000);
        EffectDataModel subtitle = effect(3, 0, 2000);
        subtitle.getScaleRotateViewState().setTextBubbleText("Hello");
        subtitle.mTextAnimInfo = new TextAnimInfo();
        f.run(() -> f.project.execute(new EffectAddAction(0, subtitle)));
        EffectDataModel added = f.project.getEffectApi().getEffectList(3).get(0);
        TextBubbleInfo.TextBubble bubble = added.getScaleRotateViewState().getTextBubble().clone();
        bubble.mText = "World";
        f.run(() -> f.project.execute(new TextBubbleEditAction(0, TextBubbleEditAction.TextEditType.TEXT_EDITOR, added, bubble, null)));
        QMediaSource source = (QMediaSource) EffectUtils.getEffect(f.storyboard(), 3, 0).getProperty(4104);
        assertEquals("World", ((QBubbleTextSource) source.getSource()).text);
        assertEquals("World", f.project.getEffectApi().getEffectList(3).get(0).getScaleRotateViewState().getTextBubbleText());
    }

    /** Clearing the in animation of a subtitle and undoing it keeps its out animation. */
    @Test
    public void undoOfAClearedTextAnimationKeepsTheOthers() throws Exception {
        ProjectFixture f = new ProjectFixture(5000);
        EffectDataModel subtitle = effect(3, 0, 2000);
        subtitle.getScaleRotateViewState().setTextBubbleText("Hello");
        subtitle.mTextAnimInfo = new TextAnimInfo();
        subtitle.mTextAnimInfo.setAnimInId(11);
        subtitle.mTextAnimInfo.setAnimOutId(12);
        f.run(() -> f.project.execute(new EffectAddAction(0, subtitle)));
        EffectDataModel added = f.project.getEffectApi().getEffectList(3).get(0);
        f.run(() -> f.project.execute(new TextAnimationOperation(added, 0, 0, 2, null)));
        f.run(() -> f.project.getEngineController().undo(""));
        QEffect effect = EffectUtils.getEffect(f.storyboard(), 3, 0);
        assertEquals("11,12", effect.getTextAttachID(2) + "," + effect.getTextAttachID(3));
    }

    /** A theme title as its board saves a typed change: the model holds the new text, the old one is handed beside it. */
    private static EngineSubtitleInfoModel typedTitle(ProjectFixture f) throws Exception {
        EffectDataModel title = effect(3, 0, 2000);
        title.getScaleRotateViewState().setTextBubbleText("Old");
        title.mTextAnimInfo = new TextAnimInfo();
        f.run(() -> f.project.execute(new EffectAddAction(0, title)));
        EngineSubtitleInfoModel model = new EngineSubtitleInfoModel();
        model.groupId = 3;
        model.state = f.project.getEffectApi().getEffectList(3).get(0).getScaleRotateViewState().deepClone();
        model.state.setTextBubbleText("New");
        model.mText = "New";
        return model;
    }

    private static String titleText(ProjectFixture f) {
        QMediaSource source = (QMediaSource) EffectUtils.getEffect(f.storyboard(), 3, 0).getProperty(4104);
        return ((QBubbleTextSource) source.getSource()).text;
    }

    @Test
    public void themeTitleShowsTheTypedText() throws Exception {
        ProjectFixture f = new ProjectFixture(5000);
        EngineSubtitleInfoModel model = typedTitle(f);
        f.run(() -> f.project.execute(new ThemeModifyTitleOperate(model, "Old", new VeMSize(640, 360))));
        assertEquals("New", titleText(f));
    }

    /** The board types on into its model before the saved change has run: the change leaves the model alone. */
    @Test
    public void themeTitleChangeKeepsToItsCopy() throws Exception {
        ProjectFixture f = new ProjectFixture(5000);
        EngineSubtitleInfoModel model = typedTitle(f);
        ThemeModifyTitleOperate change = new ThemeModifyTitleOperate(model, "Old", new VeMSize(640, 360));
        model.state.setTextBubbleText("Newer");
        model.mText = "Newer";
        f.run(() -> f.project.execute(change));
        assertEquals("Newer", model.state.getTextBubbleText());
    }
}
