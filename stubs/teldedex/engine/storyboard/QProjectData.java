// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.engine.storyboard;

/** The media files a project refers to. */
public class QProjectData {
    public static class QProjectMediaInfo {
        public String strFilePath;
        public int mediaType;
    }

    public QProjectMediaInfo[] mediaInfos;
}
