/*
 * Helpers for View visibility: alpha fades that set visibility around the animation, checks and
 * names for visibility codes, and a mapping of Gravity flags to RelativeLayout rule verbs. Each
 * fade builds a fresh AlphaAnimation, sets visibility from its listener, and runs the optional end
 * action once the animation ends.
 */
package unnamed;

import com.google.android.gms.common.util.PlatformVersion;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewVisibilityUtils {
   public static void fadeIn(View view, long duration, Runnable endAction) {
      // Hidden first so the view doesn't show at full opacity before the animation starts;
      // onAnimationStart then makes it VISIBLE.
      view.setVisibility(4);
      AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
      animation.setDuration(duration);
      animation.setAnimationListener(new Animation.AnimationListener() {
         public void onAnimationEnd(Animation anim) {
            Runnable action = endAction;
            if (action != null) {
               action.run();
            }

         }

         public void onAnimationRepeat(Animation anim) {
         }

         public void onAnimationStart(Animation anim) {
            view.setVisibility(0);
         }
      });
      view.startAnimation(animation);
   }

   public static boolean isVisible(int visibility) {
      boolean visible;
      // Only VISIBLE (0) counts; INVISIBLE and GONE both give false.
      if (visibility == 0) {
         visible = true;
      } else {
         visible = false;
      }

      return visible;
   }

   public static boolean visibilityDiffers(int first, int second) {
      boolean firstVisible = isVisible(first);
      boolean differs;
      // True only when exactly one side is VISIBLE, so INVISIBLE against GONE gives false.
      if (firstVisible != isVisible(second)) {
         differs = true;
      } else {
         differs = false;
      }

      return differs;
   }

   // Maps gravity flags to RelativeLayout rule verbs, returned as {horizontal, vertical}.
   public static int[] toLayoutGravity(int gravity, int verticalRule, int horizontalRule) {
      // Gravity 0 returns the given rules unchanged, and FILL (119) returns the single rule
      // CENTER_IN_PARENT (13).
      if (gravity == 0) {
         return new int[]{horizontalRule, verticalRule};
      } else if ((gravity & 119) == 119) {
         return new int[]{13};
      } else {
         // Tested from FILL_VERTICAL (112) down because its bits include TOP (48) and BOTTOM (80),
         // which both contain CENTER_VERTICAL (16); with no match the caller's verticalRule is
         // kept.
         if ((gravity & 112) != 112) {
            if ((gravity & 48) == 48) {
               verticalRule = 10;
            } else if ((gravity & 80) == 80) {
               verticalRule = 12;
            } else if ((gravity & 16) == 16) {
               verticalRule = 15;
            }
         } else {
            verticalRule = 15;
         }

         if ((gravity & 7) != 7) {
            // START (8388611) contains the LEFT bits (3) and END contains RIGHT (5), so the
            // relative forms go first; before Jelly Bean MR1 they fall through to
            // ALIGN_PARENT_LEFT or RIGHT. START|TOP on newer versions returns {20, 10}.
            if (PlatformVersion.isAtLeastJellyBeanMR1() && (gravity & 8388611) == 8388611) {
               horizontalRule = 20;
            } else if ((gravity & 3) == 3) {
               horizontalRule = 9;
            } else if (PlatformVersion.isAtLeastJellyBeanMR1() && (gravity & 8388613) == 8388613) {
               horizontalRule = 21;
            } else if ((gravity & 5) == 5) {
               horizontalRule = 11;
            } else if ((gravity & 1) == 1) {
               horizontalRule = 14;
            }
         } else {
            horizontalRule = 14;
         }

         return new int[]{horizontalRule, verticalRule};
      }
   }

   public static String visibilityToString(int visibility) {
      String name;
      if (visibility != 0) {
         if (visibility != 4) {
            if (visibility != 8) {
               // Unknown codes come back as their decimal text, so 5 gives "5".
               name = String.valueOf(visibility);
            } else {
               name = "GONE";
            }
         } else {
            name = "INVISIBLE";
         }
      } else {
         name = "VISIBLE";
      }

      return name;
   }

   public static void fadeOut(View view, long duration, Runnable endAction) {
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(duration);
      animation.setAnimationListener(new Animation.AnimationListener() {
         public void onAnimationEnd(Animation anim) {
            // INVISIBLE rather than GONE, so the faded view keeps its layout space.
            view.setVisibility(4);
            Runnable action = endAction;
            if (action != null) {
               action.run();
            }

         }

         public void onAnimationRepeat(Animation anim) {
         }

         public void onAnimationStart(Animation anim) {
            view.setVisibility(0);
         }
      });
      view.startAnimation(animation);
   }
}
