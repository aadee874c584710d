package unnamed

/** The first-page state of a gallery tab's stock list: nothing asked yet, loading, loaded or failed. */
enum class LoadState {
    None,
    Loading,
    Success,
    Error
}
