package androidx.databinding;

/**
 * Written by hand in the form the data-binding compiler generates: every binding adapter of this
 * app is static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
