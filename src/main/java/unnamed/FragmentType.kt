package unnamed

/** Which stock-media lists a gallery page shows: the keyword search's (Collage) or the browsing ones (Search). */
enum class FragmentType {
    Collage,
    Search
}
