package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.pet.PetBean
import org.json.JSONObject

/**
 * The pet lists: a page of the pets on offer for a [PetsCallback], the pets the user has for a [PetView];
 * and the report that the user unlocked a pet.
 */
class PetPresenter {

    private var view: BaseCallback? = null

    fun attach(view: PetView) {
        this.view = view
    }

    fun attachView(view: PetsCallback): PetPresenter {
        this.view = view
        return this
    }

    /** The pets the user has. */
    fun loadPets() {
        val v = view as? PetView ?: return
        send(CMD_MY_PETS, JSONObject(), { v.showPets(parseList(it)) }, { v.onError(it) })
    }

    /** A page of the pets on offer. */
    fun loadPets(page: Int, pageSize: Int) {
        val v = view as? PetsCallback ?: return
        send(CMD_PET_LIST, JSONObject().put(KEY_PAGE, page).put(KEY_PAGE_SIZE, pageSize), { v.onPetsLoaded(parseList(it)) }, { v.onError(it) })
    }

    fun requestPets(page: Int, pageSize: Int) = loadPets(page, pageSize)

    companion object {
        private const val CMD_PET_LIST = "pet/list"
        private const val CMD_MY_PETS = "pet/mine"
        private const val CMD_PET_UNLOCK = "pet/unlock"
        private const val KEY_PAGE = "page"
        private const val KEY_PAGE_SIZE = "pageSize"
        private const val KEY_ID = "id"
        private const val KEY_LIST = "list"
        private const val KEY_CODE = "code"

        /** Tells the server that the user unlocked [pet]. */
        @JvmStatic
        fun onPetUnlocked(pet: PetBean) {
            send(CMD_PET_UNLOCK, JSONObject().put(KEY_ID, pet.id), {})
        }

        private fun parseList(response: JSONObject?): ArrayList<PetBean> {
            val text = response?.optString(KEY_LIST) ?: ""
            if (text.isEmpty()) return ArrayList()
            return GsonUtils.fromJson<ArrayList<PetBean>>(text, GsonUtils.getListType(PetBean::class.java)) ?: ArrayList()
        }

        private fun send(cmd: String, params: JSONObject, onSuccess: (JSONObject?) -> Unit, onFailure: (Int) -> Unit = {}) {
            ApiRequestSender().sendRequest(params, cmd, object : ApiCallbacks.JsonResponseListener {
                override fun onSuccess(json: JSONObject?) = onSuccess.invoke(json)

                override fun onFailure(json: JSONObject?) = onFailure.invoke(json?.optInt(KEY_CODE, -1) ?: -1)
            })
        }
    }
}
