// Stand-in for androidx.viewbinding:viewbinding (the Android Gradle plugin's view-binding runtime), which no registry here serves.
package androidx.viewbinding

import android.view.View

/** A class that holds the views of one layout. */
interface ViewBinding {
    val root: View
}
