package androidx.databinding;

/**
 * The binding component type; the app's bindings need no binding adapters.
 */
public interface DataBindingComponent {
}
