// Stand-in for BaseKit's MVP base.
package com.cherish.basekit.mvp.view

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.cherish.basekit.mvp.factory.CreatePresenter

interface BaseMvpView

open class BaseMvpPresenter<V : BaseMvpView> {
    var mvpView: V? = null
}

abstract class MvpAppCompatActivity<V : BaseMvpView, P : BaseMvpPresenter<V>> : AppCompatActivity(), BaseMvpView {
    lateinit var mvpPresenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpPresenter = javaClass.getAnnotation(CreatePresenter::class.java).value.java.newInstance() as P
        mvpPresenter.mvpView = this as V
    }
}
