package unnamed

import android.view.View

/** One item that an ad container's holder factory makes: the view it shows the ad in. */
open class ItemHolder(val itemView: View)
