package unnamed

class ClassLiteralValue(value: ClassId) : ValueHolder<ClassId>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        return value.getType()
    }
}
