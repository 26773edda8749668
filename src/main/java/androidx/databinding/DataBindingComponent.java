package androidx.databinding;

/**
 * Written by the data binding compiler in an app that uses binding adapters; this app has none, so
 * it is empty. The runtime's signatures name it.
 */
public interface DataBindingComponent {
}
