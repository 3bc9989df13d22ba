/*
 * Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's view binding
 * library, which no Maven registry serves): only what the project's binding classes use.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding holds the views of one inflated layout. */
public interface ViewBinding {
    /** The root view of the layout this binding holds. */
    @NonNull
    View getRoot();
}
