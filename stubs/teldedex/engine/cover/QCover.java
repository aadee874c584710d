// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.cover;

import java.util.ArrayList;
import java.util.List;
import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.clip.QUserData;

/** A cover clip with its title layers. */
public class QCover extends QClip {
    private final List<QBubbleTextSource> titles = new ArrayList<>();
    private final List<QEffect> titleEffects = new ArrayList<>();
    private final List<QUserData> titleUserData = new ArrayList<>();

    public int getTitleCount() {
        return titles.size();
    }

    public QBubbleTextSource getTitle(int index) {
        return index >= 0 && index < titles.size() ? titles.get(index) : null;
    }

    public int setTitle(int index, QBubbleTextSource source) {
        while (titles.size() <= index) {
            titles.add(null);
            titleEffects.add(null);
            titleUserData.add(null);
        }
        titles.set(index, source);
        QEffect effect = titleEffects.get(index);
        if (effect == null) {
            effect = new QEffect();
            titleEffects.set(index, effect);
        }
        effect.setProperty(QEffect.PROP_EFFECT_SOURCE, new QMediaSource(QMediaSource.SOURCE_TYPE_TEXT, false, source));
        return 0;
    }

    public QEffect getTitleEffect(int index) {
        return index >= 0 && index < titleEffects.size() ? titleEffects.get(index) : null;
    }

    public QUserData getTitleUserData(int index) {
        return index >= 0 && index < titleUserData.size() ? titleUserData.get(index) : null;
    }

    public QTitleInfo getTitleDefaultInfo(int index, int languageId) {
        QBubbleTextSource source = getTitle(index);
        QTitleInfo info = new QTitleInfo();
        if (source != null) {
            info.text = source.text;
            info.bubbleInfo.mTextAlignment = source.textAlignment;
            info.bubbleInfo.mTextColor = source.textColor;
            info.bubbleInfo.mTextDefaultString = source.text;
        }
        return info;
    }
}
