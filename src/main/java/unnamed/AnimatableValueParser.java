/*
 * Static helpers turn a JSON reader into keyframe-based animatable values for a composition. Each
 * typed method picks a value parser and a scale factor, then calls KeyframesParser.parse. It wraps
 * the returned keyframe list in the matching animatable type. Shapes, points and dp floats are
 * scaled by the screen's dp factor; colors, gradients, text, integers and scales use 1.0. Only
 * parsePointValue passes true as the final flag to KeyframesParser.parse.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;

import java.io.IOException;
import java.util.List;

public class AnimatableValueParser {
  /**
   * When isDp is false the scale is 1.0, so values pass through unchanged. When it is true they
   * are multiplied by the dp scale, for example 10 becomes 30 at a scale of 3.
   */
  public static AnimatableFloatValue parseFloatValue(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
    return new AnimatableFloatValue(parseKeyframes(reader, isDp ? ScreenUtils.dpScale() : 1.0F, composition, FloatParser.INSTANCE));
  }
  
  /**
   * The points count goes to a new GradientColorParser, so each call builds its own parser sized
   * for that gradient rather than sharing one instance.
   */
  public static AnimatableGradientColorValue parseGradientColorValue(JsonReader reader, LottieComposition composition, int points) throws IOException {
    return new AnimatableGradientColorValue(parseKeyframesDefault(reader, composition, new GradientColorParser(points)));
  }
  
  public static AnimatableShapeValue parseShapeValue(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableShapeValue(parseKeyframes(reader, ScreenUtils.dpScale(), composition, ShapeDataParser.INSTANCE));
  }
  
  /**
   * The false flag here differs from parsePointValue, which is the only caller that passes true.
   */
  public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, float scale, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
    return KeyframesParser.parse(reader, composition, scale, valueParser, false);
  }
  
  public static <T> List<Keyframe<T>> parseKeyframesDefault(JsonReader reader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
    return KeyframesParser.parse(reader, composition, 1.0F, valueParser, false);
  }
  
  public static AnimatableColorValue parseColorValue(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableColorValue(parseKeyframesDefault(reader, composition, ColorParser.INSTANCE));
  }
  
  public static AnimatableTextFrame parseTextFrame(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableTextFrame(parseKeyframesDefault(reader, composition, DocumentDataParser.INSTANCE));
  }
  
  /**
   * Same as parseFloatValue with dp scaling on.
   */
  public static AnimatableFloatValue parseDefaultFloatValue(JsonReader reader, LottieComposition composition) throws IOException {
    return parseFloatValue(reader, composition, true);
  }
  
  public static AnimatableIntegerValue parseIntegerValue(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableIntegerValue(parseKeyframesDefault(reader, composition, IntegerParser.INSTANCE));
  }
  
  /**
   * Calls KeyframesParser.parse directly rather than parseKeyframes, because parseKeyframes always
   * passes false for the final flag.
   */
  public static AnimatablePointValue parsePointValue(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatablePointValue(KeyframesParser.parse(reader, composition, ScreenUtils.dpScale(), PointFParser.INSTANCE, true));
  }
  
  public static AnimatableScaleValue parseScaleValue(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableScaleValue(parseKeyframesDefault(reader, composition, ScaleXYParser.INSTANCE));
  }
}
