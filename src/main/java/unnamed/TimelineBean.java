package unnamed;

/** An item of the gallery's kit timeline; SelectType says which track the selection is on. */
public class TimelineBean {
    public enum SelectType {
        Clip,
        Pop,
        Music
    }
}
