package android.databinding;

/**
 * The component that generated bindings receive. Every binding adapter of this app is static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
