package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

interface FunctionValueLoader {
    fun loadFunctionConstant(proto: ProtoBuf.Function, ownerFunction: BlockNode, typeTable: TypeTable, typeDeserializer: TypeDeserializer): Pair<ConstantDescriptor.ErrorListener<*>, Any>?

    companion object {
        val NO_OP_LOADER: FunctionValueLoader = object : FunctionValueLoader {
            override fun loadFunctionConstant(
                proto: ProtoBuf.Function,
                ownerFunction: BlockNode,
                typeTable: TypeTable,
                typeDeserializer: TypeDeserializer
            ): Pair<ConstantDescriptor.ErrorListener<*>, Any>? {
                return null
            }
        }
    }
}
