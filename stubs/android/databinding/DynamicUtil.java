// Stand-in for android.databinding.DynamicUtil (data binding runtime of later versions, absent from
// library 1.3.1): unboxes values for generated bindings, null giving the type's default.
package android.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
