package unnamed;

/**
 * The title bar shown above a hybrid page.
 */
public interface TitleBar extends Component {
}
