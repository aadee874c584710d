package unnamed;

public final class ArraySliceList extends ii8 {

    public final transient Object elements[];
    public final transient int offset;
    public final transient int length;

    public ArraySliceList(Object[] objects, int offset, int length) {
        this.elements = objects;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public boolean s() {
        return true;
    }

    @Override
    public Object get(int index) {
        z58.a(index, length, "index");
        // The backing array holds pairs; this view reads one slot of each pair, starting at offset.
        Object element = elements[index * 2 + offset];
        element.getClass();
        return element;
    }
}
