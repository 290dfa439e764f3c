// Stand-in for androidx.core.net's Uri extensions (core-ktx).
package androidx.core.net

import android.net.Uri
import java.io.File

inline fun String.toUri(): Uri = Uri.parse(this)

fun File.toUri(): Uri = Uri.fromFile(this)
