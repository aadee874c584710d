package unnamed;

/**
 * The branch numbers of TemplateRepository's two "when"s over the template type (audio class code,
 * then audio type model): Video 1, Photo 2, this build's choice, in the order of TabTypeIndexMap's picker tabs.
 */
public final class TypeMappings {
    public static final int[] audioClassCodes = new int[TemplateType.values().length];
    public static final int[] audioTypeModels = new int[TemplateType.values().length];

    static {
        audioClassCodes[TemplateType.Video.ordinal()] = 1;
        audioClassCodes[TemplateType.Photo.ordinal()] = 2;
        audioTypeModels[TemplateType.Video.ordinal()] = 1;
        audioTypeModels[TemplateType.Photo.ordinal()] = 2;
    }

    private TypeMappings() {
    }
}
