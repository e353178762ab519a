package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler generates for each app: it would hand out the
 * instances of binding-adapter classes with instance methods. The app's binding adapters are all static, so it has no
 * members.
 */
public interface DataBindingComponent {
}
