package androidx.databinding;

/**
 * The component interface the data-binding compiler generates per app. No layout of this app uses
 * binding adapters that need a component, so it declares no getters.
 */
public interface DataBindingComponent {
}
