package unnamed;

/**
 * The kinds of stock templates that TemplateRepository lists page by page: video templates and
 * photo templates (the template picker's Video and Photo tabs).
 */
public enum TemplateType {
    Video,
    Photo
}
