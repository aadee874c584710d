/*
 * Converts a string to Base64 text using the platform default charset for its bytes.
 */
package unnamed;

import android.util.Base64;

public class Base64Utils {
   // 10 = NO_WRAP | URL_SAFE
   public static String encode(String text) {
      return Base64.encodeToString(text.getBytes(), 10);
   }
}
