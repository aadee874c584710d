// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served): the generated component interface, empty as this app declares no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
