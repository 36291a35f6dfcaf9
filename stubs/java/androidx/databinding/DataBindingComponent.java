// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
// with one getter per instance binding adapter; the app's adapters are all static, so it has none.
package androidx.databinding;

public interface DataBindingComponent {
}
