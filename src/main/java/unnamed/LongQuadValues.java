/*
 * Holds four Long values that StringBackedMap.parse reads from a string under the integer keys 0
 * to 3; toMap rebuilds that keyed form from the fields.
 */
package unnamed;

import java.util.HashMap;

public final class LongQuadValues extends StringBackedMap<Integer, Long> {

    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Long fourthValue;

    public LongQuadValues(String map) {
        super();
        HashMap result = StringBackedMap.parse(map);
        // When parse returns null, all four fields stay null, and a missing key likewise leaves
        // its field null.
        if (result != null) {
            this.firstValue = (Long) result.get(0);
            this.secondValue = (Long) result.get(1);
            this.thirdValue = (Long) result.get(2);
            this.fourthValue = (Long) result.get(3);
        }

    }

    @Override
    public final HashMap<Integer, Long> toMap() {
        HashMap<Integer, Long> values;
        values = new HashMap<>();
        // Null fields are still put, so the map always holds exactly the keys 0 to 3.
        values.put(0, this.firstValue);
        values.put(1, this.secondValue);
        values.put(2, this.thirdValue);
        values.put(3, this.fourthValue);
        return values;
    }

}
