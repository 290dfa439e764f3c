/*
 * Fragment base that inflates a ViewBinding supplied by the subclass and returns its root as the
 * fragment's view, then runs initView followed by setupListeners once that view exists. A
 * fragment-scoped ViewModel of the second type argument is created on first access to viewModel.
 * The two provider getters build their activity- and fragment-scoped providers on first call and
 * reuse them for other ViewModel classes. A per-id view cache backs findCachedView and is emptied
 * in onDestroyView, so cached views never outlive the hierarchy they came from.
 */
package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/***
 *  BaseVBFragment封装了ViewBinding和ViewModelProvider。
 *  VM 取自子类声明的第二个泛型参数
 */
abstract class BaseVBFragment<VB : ViewBinding, VM : ViewModel> : Fragment(), View.OnClickListener {

    /**
     * Set only in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: VB
    /**
     * Reads the second type argument from the direct superclass, so this only works when the
     * concrete subclass extends BaseVBFragment itself with concrete types. NewInstanceFactory also
     * needs that ViewModel to have a no-argument constructor.
     */
    val viewModel: VM by lazy {
        (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]?.let {
            ViewModelProvider(
                this@BaseVBFragment,
                ViewModelProvider.NewInstanceFactory()
            )[it as Class<VM>]
        }!!
    }
    private lateinit var activityViewModelProvider: ViewModelProvider
    private lateinit var fragmentViewModelProvider: ViewModelProvider
    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    open fun shouldAutoInit(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are prepared before listeners are attached, so setupListeners can rely on what
        // initView set up.
        initView()
        setupListeners()
    }

    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (!::activityViewModelProvider.isInitialized) {
            activityViewModelProvider = ViewModelProvider(requireActivity())
        }
        return activityViewModelProvider.get(modelClass)
    }

    open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (!::fragmentViewModelProvider.isInitialized) {
            fragmentViewModelProvider = ViewModelProvider(this)
        }
        return fragmentViewModelProvider[modelClass]
    }

    /**
     * 初始化布局控件
     */
    abstract fun initView()

    /**
     * 创建ViewBinding
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    override fun onClick(v: View?) {}

    open fun setupListeners() {}

    /** 所在的 ViewPager 选中了第 position 页 */
    open fun onPageSelected(position: Int) {}
    
    /**
     * 清除 View 缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
    
    /**
     * 带缓存的 findViewById
     */
    open fun findCachedView(viewId: Int): View? {
        var cached = viewCache[viewId]
        if (cached == null) {
            // Returns null without caching when the view does not exist yet or the id is absent,
            // so a later call can still find it.
            cached = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cached
        }
        return cached
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
