/*
 * Stand-in for androidx.databinding (no registry here serves databinding-runtime): the component
 * type that the generated bindings pass along. The app's bindings use no binding adapters, so it
 * declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
