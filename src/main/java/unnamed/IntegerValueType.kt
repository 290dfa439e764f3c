package unnamed

internal class IntegerValueType(private val value: Long) : TypeDescriptor {

    private lateinit var supertypes: ArrayList<KotlinType>
    private lateinit var builtIns: ModuleDescriptor

    override fun getParameters(): List<TypeParameter> = emptyList()

    override fun getSupertypes(): Collection<KotlinType> = supertypes

    override fun getCompanionObject(): Nothing? = null

    override fun toString() = "IntegerValueType($value)"

    override fun isDenotable(): Boolean = false

    override fun getDefaultType(): KotlinBuiltIns {
        return builtIns.builtIns
    }

    override fun substitute(kotlinTypeRefiner: KotlinTypeRefiner): TypeDescriptor {
        return this
    }
}
