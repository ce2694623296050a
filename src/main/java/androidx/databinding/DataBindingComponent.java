package androidx.databinding;

/**
 * The app's binding-adapter component, which the data-binding compiler writes for each app. No
 * layout here uses instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
