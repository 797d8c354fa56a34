package androidx.databinding;

/**
 * The component handed to the generated bindings. The bindings call their binding adapters
 * statically, so it declares no getters.
 */
public interface DataBindingComponent {
}
