package unnamed;

/**
 * 类名：RgbColor
 * 描述：一个表示颜色的类
 */
public class RgbColor {

    // 白色成员。
    public static final RgbColor WHITE = new RgbColor(1, 1, 1);

    // 黑色成员。
    public static final RgbColor BLACK = new RgbColor(0, 0, 0);

    // 蓝色成员。
    public static final RgbColor BLUE = new RgbColor(0, 0, 1);

    // 绿色成员。
    public static final RgbColor GREEN = new RgbColor(0, 1, 0);

    // 红色成员。
    public static final RgbColor RED = new RgbColor(1, 0, 0);

    // 蓝色值。
    public float blue;

    // 绿色值。
    public float green;

    // 红色值。
    public float red;

    public RgbColor() {
        this.blue = 0;
        this.green = 0;
        this.red = 0;
    }

    /**
     * 设置颜色。
     *
     * @param r 红色
     * @param g 绿色
     * @param b 蓝色
     */
    public void setRGB(float r, float g, float b) {
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    /**
     * 设置源颜色。
     *
     * @param source 颜色源
     */
    public void set(RgbColor source) {
        red = source.red;
        green = source.green;
        blue = source.blue;
    }

    /**
     * 构造一个新的{@link RgbColor}类。
     *
     * @param r 红色
     * @param g 绿色
     * @param b 蓝色
     */
    public RgbColor(float r, float g, float b) {
        this.red = r;
        this.green = g;
        this.blue = b;
    }
}
