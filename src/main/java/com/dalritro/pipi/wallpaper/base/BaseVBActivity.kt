package com.dalritro.pipi.wallpaper.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/***
 *  BaseVBActivity封装了ViewBinding和ViewModelProvider。
 *  VB、VM 取自子类声明的两个泛型参数
 */
abstract class BaseVBActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Created on first access. NewInstanceFactory needs VM to have a public no-argument
     * constructor.
     */
    val viewModel: VM by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[typeArgument(1) as Class<VM>]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and initView runs after it so views can be
        // looked up.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        initView(savedInstanceState)
        initListeners()
    }

    /** 由 VB 类的静态 inflate(LayoutInflater) 建 ViewBinding */
    @Suppress("UNCHECKED_CAST")
    open fun inflateBinding(inflater: LayoutInflater): VB =
        typeArgument(0).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB

    /**
     * Walks up from the concrete class to the level that fills in BaseVBActivity's type arguments.
     * Index 0 is VB and 1 is VM. Each argument must be a concrete class, or the cast fails.
     */
    private fun typeArgument(index: Int): Class<*> {
        var type = javaClass.genericSuperclass
        var cls: Class<*> = javaClass
        while (type !is ParameterizedType || type.rawType != BaseVBActivity::class.java) {
            cls = cls.superclass
            type = cls.genericSuperclass
        }
        val arg = type.actualTypeArguments[index]
        return if (arg is ParameterizedType) arg.rawType as Class<*> else arg as Class<*>
    }

    /**
     * 初始化布局控件
     */
    abstract fun initView(savedInstanceState: Bundle?)

    open fun initListeners() {}
}
