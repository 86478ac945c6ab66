// Stand-in for androidx.viewbinding (not served by the registries this build reaches): the
// binding type that generated view bindings implement, with the one member they use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
