package unnamed;

import androidx.annotation.Nullable;

import com.dalritro.pipi.wallpaper.home.bean.AuthorBean;

/** Something the user can apply or buy (a wallpaper, widget, pet...): its id, VIP level and author. */
public interface ExecBean {

    /**
     * Identifies the item that is applied or bought.
     */
    String getExecId();

    /** The VIP level that the item needs; 0 when it is free. */
    default int getExecVipFeatures() {
        return 0;
    }

    /**
     * Null by default, meaning the item has no author to show.
     */
    @Nullable
    default AuthorBean getExecAuthorPhoto() {
        return null;
    }
}
