/*
 * Mutable holder for a single UpdateApi view model reference, assigned and read directly.
 */
package unnamed;

public final class ViewModelHolder {
    public UpdateApi viewModel;
}
