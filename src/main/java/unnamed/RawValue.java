/*
 * Wraps a raw string and a source type code, converting the string on demand to long, double,
 * string or boolean. A type of 0 makes every conversion return a zero-like default; otherwise the
 * string is trimmed and parsed, and a parse failure becomes an IllegalArgumentException naming the
 * trimmed value and the target type.
 */
package unnamed;

public class RawValue implements ConfigValue {
   public final String value;
   public final int type;

   public RawValue(String value, int type) {
      this.value = value;
      this.type = type;
   }

   @Override
   public long asLong() {
      if (this.type == 0) {
         return 0L;
      } else {
         // For example, " 42 " trims to "42" and parses to 42L, while "4.2" throws because it is
         // not a whole number.
         String trimmed = this.trimmedValue();

         try {
            long parsed = Long.valueOf(trimmed);
            return parsed;
         } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"), e);
         }
      }
   }

   @Override
   public double asDouble() {
      if (this.type == 0) {
         return 0.0D;
      } else {
         // Surrounding spaces are removed before parsing, so " 2.5 " reads as 2.5.
         String trimmed = this.trimmedValue();

         try {
            double parsed = Double.valueOf(trimmed);
            return parsed;
         } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmed, "double"), e);
         }
      }
   }

   @Override
   public String asString() {
      if (this.type == 0) {
         return "";
      } else {
         // A null value with a nonzero type throws here; the numeric and boolean conversions go
         // through trimmedValue, so they throw the same way.
         this.requireNonNullValue();
         return this.value;
      }
   }

   @Override
   public boolean asBoolean() throws IllegalArgumentException {
      if (this.type == 0) {
         return false;
      } else {
         String trimmed = this.trimmedValue();
         // The trimmed text must match one of the two patterns in full; text matching neither
         // throws.
         if (BooleanPatterns.TRUE_PATTERN.matcher(trimmed).matches()) {
            return true;
         } else if (BooleanPatterns.FALSE_PATTERN.matcher(trimmed).matches()) {
            return false;
         } else {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmed, "boolean"));
         }
      }
   }

   /**
    * Returns the raw type code, the same number that selects the defaults above.
    */
   @Override
   public int getSource() {
      return this.type;
   }

   public final void requireNonNullValue() {
      if (this.value == null) {
         throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
      }
   }

   public final String trimmedValue() {
      return this.asString().trim();
   }
}
