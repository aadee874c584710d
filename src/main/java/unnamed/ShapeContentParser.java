/*
 * Parses one Lottie shape-content JSON object. It reads names until it finds the type, recording
 * an integer property (default 2) if it comes before the type. It then hands the reader to the
 * parser for that type, skips whatever that parser leaves, and closes the object. Objects without
 * a type, and unknown types, give null.
 */
package unnamed;

import com.airbnb.lottie.model.content.ContentModel;

import java.io.IOException;

public class ShapeContentParser {

  public static JsonReader.Options nameOptions = JsonReader.Options.of("", "");

  public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
    String type = null;
    // Only read if it comes before the type in the object; otherwise CircleShapeParser receives
    // the default 2.
    int matchPropertyValue = 2;

    reader.beginObject();

    ContentModel content = null;

    // Stops at the type; the rest of the object is read by the shape's own parser.
    typeLoop:
    while (reader.hasNext()) {
      switch (reader.selectName(nameOptions)) {
        case 0:
          type = reader.nextString();
          break typeLoop;
        case 1:
          matchPropertyValue = reader.nextInt();
          break;
        default:
          // Names that are not in nameOptions are skipped together with their values.
          reader.skipName();
          reader.skipValue();
      }
    }

    // With no type, there is nothing to dispatch on and null is returned.
    if (type == null) {
      return null;
    }

    switch (type) {
      case "gr":
        content = ShapeGroupParser.parse(reader, composition);
        break;
      case "st":
        content = ShapeStrokeParser.parse(reader, composition);
        break;
      case "gs":
        content = GradientStrokeParser.parse(reader, composition);
        break;
      case "fl":
        content = ShapeFillParser.parse(reader, composition);
        break;
      case "gf":
        content = GradientFillParser.parse(reader, composition);
        break;
      case "tr":
        content = AnimatableTransformParser.parse(reader, composition);
        break;
      case "sh":
        content = ShapePathParser.parse(reader, composition);
        break;
      case "el":
        content = CircleShapeParser.parse(reader, composition, matchPropertyValue);
        break;
      case "rc":
        content = RectangleShapeParser.parse(reader, composition);
        break;
      case "tm":
        content = ShapeTrimPathParser.parse(reader, composition);
        break;
      case "sr":
        content = PolystarShapeParser.parse(reader, composition);
        break;
      case "mm":
        // Merge paths are parsed without the composition, and a warning is added to it.
        content = MergePathsParser.parse(reader);
        composition.addWarning("Animation contains merge paths. Merge paths are only "
            + "supported on KitKat+ and must be manually enabled by calling "
            + "enableMergePathsForKitKatAndAbove().");
        break;
      case "rp":
        content = RepeaterParser.parse(reader, composition);
        break;
      default:
        // For an unknown type, content stays null, but the rest of the object is still skipped
        // below.
        Logger.warning("Unknown shape type " + type);
    }

    // Type parsers may stop before the object ends; skipping the remaining values lets endObject
    // match and leaves the reader after this object.
    while (reader.hasNext()) {
      reader.skipValue();
    }

    reader.endObject();
    return content;
  }

}
