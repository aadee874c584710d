package unnamed

/** The paging state of a gallery tab's stock list: a page loading, a page done, the last page reached, or a failed page. */
enum class PageState {
    Completed,
    Loading,
    End,
    Fail
}
