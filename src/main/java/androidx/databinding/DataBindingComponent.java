package androidx.databinding;

/**
 * The component the binding classes pass around. No layout uses an instance binding adapter, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
