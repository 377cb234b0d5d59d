/*
 * Stand-in for androidx.viewbinding.ViewBinding, which every class in databinding/ implements,
 * because no registry here serves it at any version (androidx.databinding:viewbinding was tried
 * from 3.6.0 to 8.5.0). Only the member the bindings use.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
