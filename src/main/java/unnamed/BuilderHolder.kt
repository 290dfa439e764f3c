package unnamed

import org.json.JSONObject

object BuilderHolder {
    lateinit var builder: HeaderBuilder

    fun bindBuilder(builder: HeaderBuilder) {
        BuilderHolder.builder = builder
    }

    interface HeaderBuilder {
        fun getHeaders(): JSONObject?
    }
}
