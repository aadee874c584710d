// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import teldedex.utils.QPoint;
import teldedex.utils.QRect;

/** A text drawn with a bubble template. */
public class QBubbleTextSource {
    public class QTextExtraEffect {
        public boolean enableEffect;
        public float shadowBlurRadius;
        public int shadowColor;
        public float shadowXShift;
        public float shadowYShift;
        public int strokeColor;
        public float strokeWPercent;
    }

    public int backColor;
    public boolean horizontalReversal;
    public boolean verticalReversal;
    public float rotateAngle;
    public QPoint rotateCenter;
    public QRect bubbleRect;
    public int transparency;
    public int textColor;
    public String text;
    public long bubbleTemplateID;
    public String auxiliaryFont;
    public int textAlignment;
    public int paramId;
    public int nChangeFlag;
    public QTextExtraEffect tee;

    public QBubbleTextSource() {
    }

    public QBubbleTextSource(int backColor, boolean horizontalReversal, boolean verticalReversal, float rotateAngle, QPoint rotateCenter, QRect bubbleRect, int transparency, int textColor, String text, long bubbleTemplateID, String auxiliaryFont) {
        this.backColor = backColor;
        this.horizontalReversal = horizontalReversal;
        this.verticalReversal = verticalReversal;
        this.rotateAngle = rotateAngle;
        this.rotateCenter = rotateCenter;
        this.bubbleRect = bubbleRect;
        this.transparency = transparency;
        this.textColor = textColor;
        this.text = text;
        this.bubbleTemplateID = bubbleTemplateID;
        this.auxiliaryFont = auxiliaryFont;
    }

    public long getBubbleTemplateID() {
        return bubbleTemplateID;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
