/*
 * Base activity. onCreate creates the binding, sets it as content, finds R.id.toolbar and gets the
 * view model, and only then calls onCreated, so subclasses can use all three there.
 */
package com.utils.library.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dravavia.dzb.R
import com.utils.library.viewmodel.AbstractViewModel

abstract class AbstractBaseActivity<VB : ViewBinding, VM : AbstractViewModel> : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: VB
    lateinit var mViewmodel: VM
    lateinit var mToolbar: Toolbar

    abstract fun setBindingLayout(): VB

    abstract fun getViewModel(): Class<VM>

    abstract fun onCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setBindingLayout()
        setContentView(binding.root)
        mToolbar = findViewById(R.id.toolbar)
        // ViewModelProvider returns the same instance after a configuration change.
        mViewmodel = ViewModelProvider(this).get(getViewModel())
        onCreated(savedInstanceState)
    }

    /**
     * Sends clicks from the given views to onClick, which does nothing unless a subclass overrides
     * it.
     */
    fun setViewClickListener(vararg views: View) {
        views.forEach { it.setOnClickListener(this) }
    }

    override fun onClick(v: View) {}
}
