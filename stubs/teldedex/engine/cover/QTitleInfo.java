// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.cover;

import teldedex.engine.base.QBubbleTemplateInfo;

/** A cover title's default text and bubble. */
public class QTitleInfo {
    public String text;
    public QBubbleTemplateInfo bubbleInfo = new QBubbleTemplateInfo();
}
