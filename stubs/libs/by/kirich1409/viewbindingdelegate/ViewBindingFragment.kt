/*
 * Shim for the served ViewBindingPropertyDelegate (kirich1409): the code calls viewBindingFragment<T>(),
 * a name the served versions keep only as a JVM name; it hands on to their Fragment binding by class
 * (through FragmentBindingShim).
 */
package by.kirich1409.viewbindingdelegate

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBindingFragment(): ViewBindingProperty<Fragment, T> =
    FragmentBindingShim.bind(this, T::class.java)
