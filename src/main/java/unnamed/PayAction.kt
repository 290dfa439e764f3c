package unnamed

/**
 * 带支付的弹窗：加载商品、刷新支付区域
 */
interface PayAction {

    fun loadProduct() {}

    fun refreshPayView() {}

    /** 加载商品并刷新支付区域 */
    fun execute() {
        // The product loads before the pay area refreshes; both do nothing unless overridden.
        loadProduct()
        refreshPayView()
    }
}
