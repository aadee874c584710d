/*
 * Decides how much to scale a source image toward a requested size and whether to favour memory or
 * quality. Six shared strategy instances exist, and DEFAULT is the same object as centerOutside.
 * strategyKey exposes the choice as a Glide memory option defaulting to DEFAULT.
 * useQualityFirstDownsampling is set to true in the static block and controls DefaultStrategy, and
 * through it CenterInsideStrategy.
 */
package unnamed;

import com.bumptech.glide.load.Option;

/** A set of methods that determine how and by how much an image should be downsampled. */
//这个抽象类的主要作用是：通过不同策略，计算图片的缩放比例。
//计算的方式有以下几种：（针对图片的原始宽高 和 要求宽高）
/*
* 1、atLeast  取 原始宽度/要求宽度 与 原始高度/要求高度 中较小者，取其最高有效位
* 2、atMost   取 原始宽度/要求宽度 与 原始高度/要求高度 中较大者，向上取整后按2的幂计算
* 3、defaultStrategy
* 4、centerInside
* 5、centerOutside（DEFAULT）
* 6、none
* */
public abstract class DownsampleStrategy {
    /**
     * These are shared singletons. centerInside reads defaultStrategy when it is called, not when
     * it is built.
     */
    public static final DownsampleStrategy atLeast = new AtLeastStrategy();
    public static final DownsampleStrategy atMost = new AtMostStrategy();
    public static final DownsampleStrategy defaultStrategy = new DefaultStrategy();
    public static final DownsampleStrategy centerInside = new CenterInsideStrategy();
    public static final DownsampleStrategy centerOutside = new CenterOutsideStrategy();
    public static final DownsampleStrategy none = new NoneStrategy();

    /**
     * This is an alias, not a new instance, so comparing DEFAULT == centerOutside yields true.
     */
    public static final DownsampleStrategy DEFAULT = centerOutside;

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    //获取采样质量MEMORY（节省内存）或QUALITY（图片质量）
    public abstract SampleQuality getSampleQuality(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);

    

    /**
     * The quality level of a downsampled image.
     */
    public enum SampleQuality {
        MEMORY,
        QUALITY;

        SampleQuality() {}
    }

    //缩放后的图像不小于目标尺寸，使用 QUALITY
    public static class AtLeastStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // This uses integer division, so a zero requested size throws ArithmeticException. For
            // a 1000x800 source and a 300x300 request, the ratios are 3 and 2, the smaller is 2,
            // and highestOneBit(2) = 2 gives 0.5. A source smaller than the request gives 0 and
            // returns 1.
            int widthPercentage = sourceWidth / requestedWidth;
            int heightPercentage = sourceHeight / requestedHeight;
            int minPercentage = Math.min(heightPercentage, widthPercentage);
            return minPercentage == 0
                    ? 1f : (float) 1 / Integer.highestOneBit(minPercentage);
        }

        @Override
        public SampleQuality getSampleQuality(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleQuality.QUALITY;
        }
    }

    //缩放后的图像不大于目标尺寸，使用 MEMORY
    public static class AtMostStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // For a 1000x800 source and a 300x300 request, the ratios are 3.33 and 2.67, and the
            // ceiling of the larger is 4. highestOneBit(4) = 4 is not below 4, so there is no
            // shift and the result is 0.25. An exact factor of 5 gives 4, which is shifted to 8,
            // giving 0.125. The divisor is always a power of two at least the exact factor.
            float widthPercentage = sourceWidth / (float) requestedWidth;
            float heightPercentage = sourceHeight / (float) requestedHeight;
            int exactScaleFactor = (int) Math.ceil(Math.max(heightPercentage, widthPercentage));
            // The max with 1 keeps the divisor nonzero when the exact factor rounds to 0.
            int powerOfTwoSampleSize = Math.max(1, Integer.highestOneBit(exactScaleFactor));

            return ((float) 1 / (powerOfTwoSampleSize << (powerOfTwoSampleSize >= exactScaleFactor ? 0 : 1)));
        }

        @Override
        public SampleQuality getSampleQuality(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleQuality.MEMORY;
        }
    }

    //与 defaultStrategy 相同，但缩放比例不超过1（不放大）
    public static class CenterInsideStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The default factor is capped at 1, so a default factor of 1.5 becomes 1 and the
            // image is never enlarged.
            return Math.min(1f, defaultStrategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }

        @Override
        public SampleQuality getSampleQuality(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // A factor of exactly 1 means no scaling, so QUALITY is returned. Otherwise the choice
            // is deferred to defaultStrategy.
            return (getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) == 1f)
                    ? SampleQuality.QUALITY
                    : defaultStrategy.getSampleQuality(
                    sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }
    }

    public static class CenterOutsideStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The larger ratio makes the image cover the requested box. A 200x100 source with a
            // 100x100 request gives 0.5 and 1.0, so the result is 1.0.
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }

        @Override
        public SampleQuality getSampleQuality(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleQuality.QUALITY;
        }
    }

    public static class DefaultStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // With the flag set, the exact smaller ratio fits the image inside the box. A 1000x800
            // source with a 300x300 request gives 0.3 and 0.375, so the result is 0.3.
            if (useQualityFirstDownsampling) {
                return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            } else {
                // This path uses integer ratios, takes the larger one, and rounds down to a power
                // of two. A ratio of 0 means no shrink.
                int widthPercentage = sourceWidth / requestedWidth;
                int heightPercentage = sourceHeight / requestedHeight;
                int minPercentage = Math.max(heightPercentage, widthPercentage);
                return minPercentage == 0 ? 1f : (float) 1 / Integer.highestOneBit(minPercentage);
            }
        }

        @Override
        public SampleQuality getSampleQuality(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The quality choice follows the same flag as getScaleFactor.
            return useQualityFirstDownsampling ? SampleQuality.QUALITY : SampleQuality.MEMORY;
        }
    }

    public static class NoneStrategy extends DownsampleStrategy {

        @Override
        public float getScaleFactor(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The image is left at its source size whatever is requested.
            return 1f;
        }

        @Override
        public SampleQuality getSampleQuality(
                int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleQuality.QUALITY;
        }
    }

    //选择缩放策略的配置项，默认值为 DEFAULT
    public static final Option<DownsampleStrategy> strategyKey =
            Option.memory(
                    "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);

    /**
     * The flag is final and assigned once, in the static block below.
     */
    public static final boolean useQualityFirstDownsampling;

    static {
        useQualityFirstDownsampling = true;
    }
}
