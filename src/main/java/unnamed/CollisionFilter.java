package unnamed;

/**
 * This holds contact filtering data.
 * 
 */
public class CollisionFilter {
	/**
	 * The collision category bits.
	 */
	public int categoryBits = 1;

	/**
	 * The collision mask bits.
	 */
	public int maskBits = 0xFFFF;

	/**
	 * The collision group index.
	 */
	public int groupIndex = 0;

	public void set(CollisionFilter cf) {
		categoryBits = cf.categoryBits;
		maskBits = cf.maskBits;
		groupIndex = cf.groupIndex;
	}

}
