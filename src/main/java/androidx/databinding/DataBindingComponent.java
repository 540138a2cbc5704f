package androidx.databinding;

/**
 * The data-binding layer's component interface, written by hand as its compiler would generate it:
 * every binding adapter of this app is static, so it has no members.
 */
public interface DataBindingComponent {
}
