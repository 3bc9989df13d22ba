/*
 * Finds the ViewBinding class that a screen passes as a type argument to one of its generic
 * superclasses, and calls that binding's generated static inflate by reflection.
 * BaseBindingActivity calls it from onCreate with the screen's runtime class and a null parent.
 */
package com.yc.gloryfitpro.ui.activity.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding class that a screen names as its base class's type argument, through the
 * binding's generated static inflate method.
 */
final class BindingInflater {
    private BindingInflater() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> screenClass, LayoutInflater inflater,
                                               ViewGroup parent) {
        Class<?> bindingClass = findBindingClass(screenClass);
        try {
            if (parent == null) {
                // A null parent uses the one-argument inflate. Otherwise the three-argument form
                // is used with attachToParent false, so the root is not added to the parent here.
                return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            }
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                    boolean.class).invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }

    private static Class<?> findBindingClass(Class<?> screenClass) {
        // Walks up from the concrete class because a subclass may name no type argument itself.
        // For FindPasswordActivity, its generic superclass is the plain class RegisterActivity;
        // one step up, BaseBindingActivity<ActivityRegisterBinding> supplies the binding.
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Only concrete Class arguments count, and the first ViewBinding among them
                    // wins. A type variable such as VB in LoginOtherActivity's BaseActivity<VB,
                    // LoginPresenter> is skipped, so the search goes on upward.
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException(screenClass + " names no binding class");
    }
}
