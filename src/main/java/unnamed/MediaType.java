package unnamed;

/**
 * The tabs of the template media picker: template videos, template photos and the templates the
 * user has bought.
 */
public enum MediaType {
    Video,
    Photo,
    Purchased
}
