// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.base;

import teldedex.utils.QPoint;

/** The text and position of an animated text layer. */
public class QTextAnimationInfo {
    private String text;
    private QPoint position = new QPoint();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public QPoint getPosition() {
        return position;
    }

    public void setPosition(QPoint position) {
        this.position = position;
    }
}
