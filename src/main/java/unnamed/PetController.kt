package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4DoubleDialog
import com.dalritro.pipi.wallpaper.pet.AddPet4SingleDialog
import com.dalritro.pipi.wallpaper.pet.PetAnimLottie
import com.dalritro.pipi.wallpaper.pet.PetBean
import com.dalritro.pipi.wallpaper.pet.PetService
import com.dalritro.pipi.wallpaper.pet.PetView4Float
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

object PetController {
    var contextRef: WeakReference<Context>? = null
    var binderRef: WeakReference<PetService.PetBinder>? = null
    val spKey: String = StringDecoder.decode("")

    private var active: Boolean = false

    fun resumePets() {
        active = true
        getBinder()?.resumeAll()
    }

    fun pausePets() {
        active = false
        getBinder()?.hideAll()
    }

    private fun bindPetService(application: Application) {
        application.bindService(
            Intent(application, PetService::class.java),
            serviceConnection, Context.BIND_AUTO_CREATE
        )
    }

    fun init(application: Application) {
        contextRef = WeakReference(application)
        bindPetService(application)
    }

    private fun getBinder(): PetService.PetBinder? {
        return binderRef?.get()
    }

    /**
     * 添加宠物
     */
    fun addPet(context: Context, petBean: PetBean, callback: Callback2<Int>? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                showAddDialog(context, petBean, callback)
            } else {
                DialogFactory.DialogBuilder(context)
                    .setDialog(RequestFloatPermissionDialog(context, object : RequestFloatPermissionDialog.RequestFloatPermissionDialogCallback {
                        override fun onConfirm() {
                            FullScreenAdLifecycle.markAdShowing()

                            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    val enent = EventTracker2.createEvent(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                    )
                                    EventTracker2.track(StringDecoder.decode(""), enent)
                                    showAddDialog(context, petBean, callback)
                                }

                                override fun onDenied() {
                                    ToastUtils.showShort(StringDecoder.decode(""))
                                }
                            })
                        }
                    }, 0))
                    .show()
            }
        }else {
            showAddDialog(context, petBean, callback)
        }
    }

    private fun showAddDialog(context: Context, petBean: PetBean, callback: Callback2<Int>? = null) {
        if (containsPet(petBean)) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        when (getPets().size) {
            0 -> {
                playPet(petBean)
                callback?.call(1)
            }
            1 -> {
                DialogFactory.DialogBuilder(context)
                    .setDialog(AddPet4SingleDialog(context, petBean, callback))
                    .show()
            }
            2 -> {
                DialogFactory.DialogBuilder(context)
                    .setDialog(AddPet4DoubleDialog(context, petBean, callback))
                    .show()
            }
            else -> {
                //什么都不干
            }
        }
    }

    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.infoTag(StringDecoder.decode(""))
            val binder = service as PetService.PetBinder
            binderRef = WeakReference(binder)
            restorePets()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.infoTag(StringDecoder.decode(""))
        }
    }

    fun isActive(): Boolean {
        return active
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun containsPet(pet: PetBean): Boolean {
        var matched = false
        getPets().forEach {
            if (it.petBean.id == pet.id) {
                matched = true
            }
        }
        return matched
    }

    fun replacePet(removingPet: PetBean, addingPet: PetBean) {
        active = true
        getBinder()?.replacePet(removingPet, addingPet)
    }

    fun playPet(pet: PetBean) {
        active = true
        getBinder()?.addPet(pet)
    }

    fun removePet(pet: PetBean) {
        getBinder()?.removePet(pet)
    }

    fun getPets(): List<PetView4Float> {
        return getBinder()?.getPetViews() ?: ArrayList()
    }

    fun savePets(characters: MutableList<PetView4Float>) {
        if (characters.size <= 0) {
            SPUtils.getInstance().put(spKey, "")
            return
        }
        val pets = ArrayList<PetBean>()
        characters.forEach {
            pets.add(it.petBean)
        }
        val petSaveJson = GsonUtils.toJson(pets)
        SPUtils.getInstance().put(spKey, petSaveJson)
    }

    fun restorePets() {
        try {
            val petSaveJson = SPUtils.getInstance().getString(spKey)
            if (TextUtils.isEmpty(petSaveJson)) {
                return
            }
            val pets = GsonUtils.fromJson<ArrayList<PetBean>>(
                petSaveJson,
                GsonUtils.getListType(PetBean::class.java)
            )
                ?: return
            if (pets.size <= 0) {
                return
            }
            getBinder()?.setPets(pets)
            EventBus.getDefault().postSticky(PetEvent())
        } catch (e: Exception) {

        }
    }

    fun getAnimFileName(lottie: PetAnimLottie): String {
        return when (lottie) {
            PetAnimLottie.LEFT_ANIM -> StringDecoder.decode("")
            PetAnimLottie.RIGHT_ANIM -> StringDecoder.decode("")
            PetAnimLottie.UP_ANIM -> StringDecoder.decode("")
            PetAnimLottie.DOWN_ANIM -> StringDecoder.decode("")
        }

    }

    private val layoutDimens = PetLayoutDimens()

    fun getLayoutDimens(): PetLayoutDimens = layoutDimens

    class PetLayoutDimens {
        val width: Int = ConvertUtils.dp2px(130f)
        val height: Int = ConvertUtils.dp2px(130f)
        val offset: Int = ConvertUtils.dp2px(50f)
        val navBarHeight: Int = BarUtils.getNavBarHeight()

        val padding: Int = ConvertUtils.dp2px(80f)

    }


    fun getPetDir(pet: PetBean): String {
        val cacheDir = MainApplication.getCurrentApp()?.applicationContext?.externalCacheDir?.absolutePath

        val sb = StringBuilder()
        return sb.append(cacheDir)
            .append(File.separator).append(StringDecoder.decode(""))
            .append(File.separator).append(pet.id).append(StringDecoder.decode(""))
            .append(File.separator).toString()
    }

    fun getAnimFile(pet: PetBean, lottie: PetAnimLottie): File {
        val dir = getPetDir(pet)
        val fileName = getAnimFileName(lottie)
        return File(dir + fileName)
    }

}
