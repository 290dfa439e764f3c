package unnamed

class ByteConstant(value: Byte) : WrappedValue<Byte>(value) {

    override fun toString(): String = "${value}.toByte()"

    override fun getType(module: ModuleDescriptor): ErrorTypeResult {
        return module.builtIns.byteType
    }
}
