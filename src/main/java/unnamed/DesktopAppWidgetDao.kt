package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase

@Dao
abstract class DesktopAppWidgetDao: BaseDao<AppWidgetOptions>(){
    @Query("select * from DesktopAppWidgetPo where id = :appWidgetId")
    abstract fun queryLiveById(appWidgetId: Int): LiveData<AppWidgetOptions>

    @Query("select * from DesktopAppWidgetPo where id = :appWidgetId")
    abstract fun queryById(appWidgetId: Int): AppWidgetOptions?

    @Query("select * from DesktopAppWidgetPo")
    abstract fun queryAll(): List<AppWidgetOptions>

    @Query("select * from DesktopAppWidgetPo where myWidgetId in (:ids)")
    abstract fun queryByIds(ids: List<Int>): List<AppWidgetOptions>

    @Query("update DesktopAppWidgetPo set updateTime=:updateTime where myWidgetId=:myWidgetId")
    abstract fun updateTime(myWidgetId: Int, updateTime: Long = System.currentTimeMillis())

    @Transaction
    open fun updateWidgetType(myWidgetId: Int, itemCode: String){
        AppWidgetDatabase.getInstance().getSettingsDao().updateItemCode(myWidgetId, itemCode)
        updateTime(myWidgetId)
    }

    @Delete
    abstract fun delete(appWidgetOptions: AppWidgetOptions)

}
