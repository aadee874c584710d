/*
 * Wraps an array of TrackSelection objects as a value with content-based equality and a lazily
 * cached hash. Equality and hashing both go by the array's elements in order, and getElements
 * hands out a shallow copy.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;

public final class ElementArray {
   public final TrackSelection[] elements;
   public int cachedHash;

   public final TrackSelection getElement(int index) {
      return this.elements[index];
   }

   public final TrackSelection[] getElements() {
      // The clone is shallow: callers can reorder their copy without touching this array, but the
      // TrackSelection objects are shared.
      Object copy = this.elements.clone();
      return (TrackSelection[])copy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Requires the exact same class, then compares element by element with equals; two null
         // arrays also count as equal.
         if (other != null && ElementArray.class == other.getClass()) {
            TrackSelection[] elements = this.elements;
            other = (ElementArray)other;
            if (Arrays.equals(elements, ((ElementArray)other).elements)) {
               return true;
            }
         }

         return false;
      }
   }

   // The hash is computed lazily and cached; 0 means not yet computed.
   @Override
   public final int hashCode() {
      int hash = this.cachedHash;
      if (hash == 0) {
         // For an empty array Arrays.hashCode gives 1, so the hash is 528; a sum that wraps to
         // exactly 0 is never cached and is recomputed on each call.
         hash = Arrays.hashCode(this.elements) + 527;
         this.cachedHash = hash;
      }

      return hash;
   }

   // The trailing bytes are ignored.
   public ElementArray(TrackSelection[] elements, byte... extra) {
      // Keeps the caller's array itself rather than a copy, so later writes to it show through
      // getElement and equals.
      this.elements = elements;
   }
}
