/*
 * Ignores the requested class and always returns a new androidx.fragment.app.oOo00OoO built with
 * true.
 */
package unnamed;

public class FragmentViewModelFactory implements ViewModelFactory {
    @Override
    public final ViewModel create(Class cls) {
        return new androidx.fragment.app.oOo00OoO(true);
    }
}
