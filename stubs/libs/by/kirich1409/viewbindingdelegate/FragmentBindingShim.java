/*
 * Shim for the served ViewBindingPropertyDelegate (kirich1409): calls its Fragment binding by class
 * (JVM name viewBindingFragment) for the Kotlin viewBindingFragment<T>() beside it.
 */
package by.kirich1409.viewbindingdelegate;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;

public final class FragmentBindingShim {

    private FragmentBindingShim() {
    }

    public static <T extends ViewBinding> ViewBindingProperty<Fragment, T> bind(Fragment fragment, Class<T> bindingClass) {
        return ReflectionFragmentViewBindings.viewBindingFragment(fragment, bindingClass, CreateMethod.BIND, binding -> Unit.INSTANCE);
    }
}
