/*
 * Base fragment that hosts each subclass layout inside a shared container next to a no-network
 * page, and switches between the two in response to system events from LiveDataBus. onCreateView
 * does its work in a fixed order. First it optionally registers a view-scoped observer on the
 * SysEvent channel. Then it inflates the container binding and hands getLayoutId() and
 * setNetworkErrorLayout() to the view helper with the two frames. Last, it wraps the root for
 * inset handling according to translucentFull(). The remaining members are helpers for the status
 * bar, keyboard, progress, navigation, fragment switching and the scale-in enter animation.
 */
package com.lanvivio.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout
import com.lanvivio.common.R
import com.lanvivio.common.databinding.CommonLayoutContainerFragmentBinding
import com.lanvivio.common.evenbus.BusEvent
import com.lanvivio.common.evenbus.BusLiveData
import com.lanvivio.common.evenbus.LiveDataBus
import com.lanvivio.common.evenbus.NormalEvent
import com.lanvivio.common.evenbus.SysEvent
import com.lanvivio.common.utils.invisible
import com.lanvivio.common.utils.logi
import com.lanvivio.common.utils.setStatusBarLightMode
import com.lanvivio.common.utils.view
import com.lanvivio.common.utils.visible
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.reflect.full.superclasses

abstract class BaseFragment : Fragment() {

    /**
     * Frame for the subclass layout; it is hidden while the no-network page is shown.
     */
    private var mLlCotainer: FrameLayout? = null
    /**
     * True while the no-network page replaces the content frame, so repeated NetworkError or
     * NetReqSuccess events toggle visibility only once per change.
     */
    private var OnNetowrkOutline: Boolean = false
    private var mNoNetworkCotainer: FrameLayout? = null
    private var mNoNetworkCotainerRefreshLayout: SmartRefreshLayout? = null

    protected lateinit var binding: CommonLayoutContainerFragmentBinding

    /**
     * 控制是否显示无网模式
     */
    protected var showNetworkError = true

    // 设置状态栏颜色是否为白色
    protected abstract var enableLightMode: Boolean

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected fun onLoadDone() {

    }

    protected fun onLoading() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar mode is applied on creation and again in onHiddenChanged whenever the
        // fragment is shown.
        setStatusBarLightMode(enableLightMode)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBarLightMode(enableLightMode)
        }
    }


    /**
     * Returns false when there is no activity or no input method service. Otherwise it returns
     * whether the input tied to the content view's window token was hidden.
     */
    protected fun hideKeyBoard(): Boolean {
        val imm: InputMethodManager? =
            activity?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return imm?.hideSoftInputFromWindow(activity?.findViewById<View>(android.R.id.content)?.windowToken, 0) ?: false
    }


    /**
     * 获取基础View
     */
    private var mBaseView: View? = null

    /**
     * 如果你想实现沉浸式状态，但是不准备让 layout 的内容显示到状态栏下面,则在继承Fragment时，实现此方法，
     * 返回false
     */
    protected open fun translucentFull(): Boolean {
        return true
    }

    /**
     * Returning false skips the SysEvent observer, so network events never swap in the no-network
     * page.
     */
    open fun enableEventBus() = true

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (enableEventBus()) {
            // 为每个系统事件子类型准备好对应的 LiveData
            for (kc in SysEvent::class.sealedSubclasses) {
                if (!LiveDataBus.liveDatas.containsKey(kc.java)) {
                    // putIfAbsent keeps any channel stored between the containsKey check and this
                    // call.
                    LiveDataBus.liveDatas.putIfAbsent(kc.java, BusLiveData<BusEvent>())
                }
            }
            // Only the channel keyed by SysEvent itself is observed. Events posted solely to a
            // subtype's channel do not reach this observer.
            val sysLiveData = LiveDataBus.liveDatas.getOrPut(SysEvent::class.java) { BusLiveData<BusEvent>() } as BusLiveData<BusEvent>
            // Observing with the view as owner ends this observer with the view, so a rebuilt
            // view does not add a second one.
            sysLiveData.observe(viewLifecycleOwner, Observer<BusEvent> {
                // The cast throws ClassCastException if a value that is not a SysEvent is posted
                // to this channel.
                when (it as SysEvent) {
                    is SysEvent.NetReqLoading -> {
                        onLoading()
                    }
                    is SysEvent.NetReqSuccess -> {
                        // A success after a network error restores the content and hides the error
                        // page. A success with no prior error only ends loading.
                        if (OnNetowrkOutline) {
                            OnNetowrkOutline = false
                            visible(mLlCotainer)
                            invisible(mNoNetworkCotainer)
                        }
                        onLoadDone()
                    }
                    is SysEvent.NetReqFail -> {
                        onLoadDone()
                    }
                    is SysEvent.NetworkError -> {
                        // With showNetworkError false, a network error leaves the content visible
                        // and only ends loading.
                        if (showNetworkError && !OnNetowrkOutline) {
                            OnNetowrkOutline = true
                            visible(mNoNetworkCotainer)
                            invisible(mLlCotainer)
                        }
                        onLoadDone()
                    }
                    else -> {
                    }
                }
            }, true)
        }

        logi("进入Fragment -> ${javaClass.name}")

        // Inflated with the fragment's own layoutInflater and no parent; binding stays
        // uninitialised until this runs.
        binding = CommonLayoutContainerFragmentBinding.inflate(layoutInflater)
        mLlCotainer = binding.llContainer

        mNoNetworkCotainer = binding.llNoNetwork
        mNoNetworkCotainerRefreshLayout = binding.noNetworkRefreshLayout
        // A pull on the no-network page posts RefreshUserinfo and finishes the refresh animation
        // at once, without waiting for any reply.
        mNoNetworkCotainerRefreshLayout?.setOnRefreshListener {
            val event: BusEvent = NormalEvent.RefreshUserinfo()
            // 同时通知该事件的各个父类型（BusEvent 本身除外）的订阅者
            for (kc in NormalEvent.RefreshUserinfo::class.superclasses) {
                // kotlin-reflect superclasses lists only direct superclasses and interfaces, so
                // ancestors further up are not notified.
                if (kc != BusEvent::class) {
                    (LiveDataBus.liveDatas.getOrPut(kc.javaObjectType) { BusLiveData<BusEvent>() } as BusLiveData<BusEvent>)
                        .postValue(event)
                }
            }
            (LiveDataBus.liveDatas.getOrPut(NormalEvent.RefreshUserinfo::class.java) { BusLiveData<BusEvent>() } as BusLiveData<BusEvent>)
                .postValue(event)
            mNoNetworkCotainerRefreshLayout?.finishRefresh()
        }
        // Load-more is turned off, so the no-network page only supports pull-down refresh.
        mNoNetworkCotainerRefreshLayout?.setEnableLoadMore(false)

        view(inflater, getLayoutId(), mLlCotainer, true)
        view(inflater, setNetworkErrorLayout(), mNoNetworkCotainerRefreshLayout, true)

        // When translucentFull() is true, a root that is already a QMUIWindowInsetLayout is reused
        // with fitsSystemWindows off. Any other root is wrapped in a new full-size
        // QMUIWindowInsetLayout. When it is false, the root fits system windows and stays below
        // the status bar.
        binding.root.let { mBinding ->
            if (translucentFull()) {
                if (mBinding is QMUIWindowInsetLayout) {
                    mBinding.fitsSystemWindows = false
                    mBaseView = mBinding
                } else {
                    // activity!! throws if the fragment is not attached when its view is created.
                    mBaseView = QMUIWindowInsetLayout(activity!!)
                    (mBaseView as QMUIWindowInsetLayout).addView(mBinding, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                }
            } else {
                mBinding.fitsSystemWindows = true
                mBaseView = mBinding
            }
        }

        activity?.let {
            // Asks the window to dispatch insets again so the new inset layout receives them.
            QMUIViewHelper.requestApplyInsets(it.window)
        }
        return mBaseView
    }

    protected open fun setNetworkErrorLayout(): Int {
        return R.layout.common_no_network
    }

    /**
     * Holds enter, exit, pop-enter and pop-exit animation ids. For example, TransitionConfig(a, b)
     * gives enter = a, exit = 0, popenter = 0, popout = b.
     */
    class TransitionConfig(val enter: Int, val exit: Int, val popenter: Int, val popout: Int) {

        constructor(enter: Int, popout: Int) : this(enter, 0, 0, popout)

    }


    /**
     * Does nothing when the fragment has no fragmentManager.
     */
    protected fun popBackStack() {
        fragmentManager?.popBackStack()
    }

    @Synchronized
    protected fun hideProgress() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideProgress()
        }
    }

    @JvmOverloads
    @Synchronized
    protected fun showProgress(tipStr: String = "Loading...") {
        if (activity is BaseActivity) {
            (activity as BaseActivity).showProgress(tipStr)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the host's progress indicator every time this view is torn down, whichever caller
        // showed it.
        hideProgress()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (!enter) {
            // While the parent fragment is being removed, an exiting child gets a 300 ms alpha 1→1
            // animation, so it stays fully visible for that time instead of vanishing.
            if (parentFragment != null && parentFragment!!.isRemoving) {
                val anim: Animation = AlphaAnimation(1f, 1f)
                anim.duration = 300
                return anim
            }
        }
        // Only the scale_in_center enter animation gets custom handling; every other case defers
        // to the default.
        if (nextAnim != com.qmuiteam.qmui.R.anim.scale_in_center || !enter) {
            return super.onCreateAnimation(transit, enter, nextAnim)
        }
        try {
            val animation: Animation = AnimationUtils.loadAnimation(context, nextAnim)
            animation.setAnimationListener(object : Animation.AnimationListener {
                var mOldTranslationZ: Float = 0f
                override fun onAnimationStart(animation: Animation) {
                    val view = view
                    if (view != null) {
                        mOldTranslationZ = ViewCompat.getTranslationZ(view)
                        // Raising translationZ to 100 draws the entering view above its siblings.
                        // The old value is restored 100 ms after the animation ends.
                        ViewCompat.setTranslationZ(view, 100f)
                    }
                }

                override fun onAnimationEnd(animation: Animation) {
                    val view = view
                    if (view != null) {
                        view.postDelayed({ ViewCompat.setTranslationZ(view, mOldTranslationZ) }, 100)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            return animation
        } catch (e: Exception) {
            // A failure to load the animation returns null, which means no animation is run.
            return null
        }
    }


    /**
     * 方法描述：页面跳转
     *
     * @param actStr 页面地址
     */
    protected fun doNavigationCustom(actStr: String): Postcard {

        // Returns the Postcard so callers can add extras before calling navigation(); doNavigation
        // navigates with none.
        return ARouter.getInstance()
            .build(actStr)
    }


    protected fun doNavigation(actStr: String) {
        doNavigationCustom(actStr).navigation()
    }

    protected fun addFragment(containtId: Int, fragment: Class<*>, needChildSupport: Boolean = false) {
        // needChildSupport chooses between the child manager and the manager that holds this
        // fragment.
        val fm: FragmentManager? = if (needChildSupport) childFragmentManager else fragmentManager

        fm?.let { manager ->
            val tagFm = fragment.simpleName
            try {
                val targetFm = manager.findFragmentByTag(fragment.simpleName)
                val transaction = manager.beginTransaction()
                // If the tag is new, the first visible fragment is hidden and a new instance is
                // added. A hidden fragment that is already added is shown in place of the visible
                // one. A hidden fragment that is not added is added. A fragment that is already
                // visible is left as is.
                if (targetFm == null) {

                    if (manager.fragments.isNotEmpty()) {
                        for (single in manager.fragments) {
                            if (single.isVisible) {
                                transaction.hide(single).add(containtId, fragment.newInstance() as Fragment, tagFm).commit()
                                break
                            }
                        }
                    } else {
                        transaction.add(containtId, fragment.newInstance() as Fragment, tagFm).commit()
                    }


                } else if (targetFm.isHidden) {
                    if (targetFm.isAdded) {
                        for (single in manager.fragments) {
                            if (single.isVisible) {
                                transaction.hide(single).show(targetFm).commit()
                                break
                            }
                        }
                    } else {
                        transaction.add(containtId, targetFm, tagFm).commit()
                    }
                } else {
                }
            } catch (e: Exception) {
                // Errors, such as newInstance failing on a class without a public no-argument
                // constructor, are printed and not rethrown.
                e.printStackTrace()
            }
        }
    }


    /**
     * 获取 owner 为 activity 的 viewModel
     */
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T? {
        // The ViewModel is scoped to the activity, so all fragments of that activity share one
        // instance. Returns null when the fragment is detached.
        return activity?.let { ViewModelProvider(it).get(modelClass) }
    }

}
