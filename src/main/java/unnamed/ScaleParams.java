/*
 * Immutable holder for a mode integer and horizontal and vertical scale factors, set once in the
 * constructor.
 */
package unnamed;

public class ScaleParams {
   public final float scaleX;
   public final float scaleY;
   public final int mode;

   public ScaleParams(int mode, float scaleX, float scaleY) {
      this.mode = mode;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }
}
