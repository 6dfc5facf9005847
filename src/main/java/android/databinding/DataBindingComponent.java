package android.databinding;

/**
 * Generated per app to hold instance binding adapters; this app has none, so it is empty.
 */
public interface DataBindingComponent {
}
