// Stand-in for androidx.viewbinding (not served): the interface of view binding classes.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
