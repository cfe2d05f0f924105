/*
 * Base activity that builds a common screen shell from one immersive container binding, filling
 * its toolbar, content, no-network and footer slots with layout ids that subclasses return, then
 * runs initView, initOberve and initListener in that order. During onCreate it also listens on the
 * LiveDataBus for system events. Loading events show or hide a tip dialog, and failure events swap
 * the content for the empty layout or pop a message dialog. Each instance is added to
 * ActivityManagerUtil on create and handed back to it on destroy. It also offers helpers for
 * switching fragments, hiding the keyboard, one activity-result callback and launching activities.
 */
package com.lanvivio.common.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.lanvivio.common.R
import com.lanvivio.common.databinding.CommonLayoutContainerImmersiveBinding
import com.lanvivio.common.evenbus.BusEvent
import com.lanvivio.common.evenbus.BusLiveData
import com.lanvivio.common.evenbus.LiveDataBus
import com.lanvivio.common.evenbus.SysEvent
import com.lanvivio.common.utils.ActivityManagerUtil
import com.lanvivio.common.utils.click
import com.lanvivio.common.utils.gone
import com.lanvivio.common.utils.setStatusBarLightMode
import com.lanvivio.common.utils.setStatusBarTransparent
import com.lanvivio.common.utils.visible
import com.tbruyelle.rxpermissions3.RxPermissions

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Assigned only inside initContainerView, so when setContentLayout returns 0 this and the four
     * toolbar views stay uninitialized, and hideToolBar or showToolBar would throw.
     */
    protected open lateinit var binding: CommonLayoutContainerImmersiveBinding

    protected open lateinit var backBtn: ImageView
    protected open lateinit var rightBtn: TextView
    protected open lateinit var rightEdit: TextView
    protected open lateinit var title: TextView
    var mLlCotainer: FrameLayout? = null
    private var mFlToolBar: FrameLayout? = null
    private var mNoNetworkCotainer: FrameLayout? = null
    private var mFooterMenuView:FrameLayout? = null

    private var mTipDialog : QMUITipDialog? = null

    /**
     * Gates onLoading and onLoadDone; while false, network events never touch the tip dialog.
     */
    protected open var isEnableLoadDialog = false

    /**
     * When true, request failures and network errors replace the content with the empty layout
     * instead of showing a message dialog.
     */
    protected open var showNoNetwork  = false

    /**
     * Starts true and turns false only when the default setToolBarLayout runs; onCreate wires
     * ivBackBtn to finish only in that case.
     */
    private var isCustomToolBar = true

    lateinit var rxPermissions : RxPermissions

    protected open var enableLightMode = true

    protected open var enableTranslucent = true

    /**
     * Set when a failure swaps in the empty layout; a later success restores the content only
     * while this is true, and nothing here sets it back to false.
     */
    private var OnNetowrkOutline = false

    override fun onCreate(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        ActivityManagerUtil.getInstance().addActivity(this)

        // Register a live data for every system event type before observing
        for (kc in SysEvent::class.sealedSubclasses) {
            if (!LiveDataBus.liveDatas.containsKey(kc.java)) {
                LiveDataBus.liveDatas.putIfAbsent(kc.java, BusLiveData<BusEvent>())
            }
        }
        // The observer is bound to the live data keyed by the SysEvent base class, created here if
        // still absent.
        val liveData = LiveDataBus.liveDatas.getOrPut(SysEvent::class.java) { BusLiveData<BusEvent>() }
        (liveData as BusLiveData<BusEvent>).observe(this, Observer<BusEvent> {
            // Every event on this channel is cast to SysEvent, so posting any other BusEvent type
            // here throws ClassCastException.
            when (it as SysEvent) {
                is SysEvent.NetReqLoading -> onLoading()
                is SysEvent.NetReqSuccess -> {
                    if (OnNetowrkOutline) {
                        mLlCotainer.visible()
                        mNoNetworkCotainer.gone()
                    }

                    onLoadDone()
                }
                is SysEvent.NetReqFail -> {
                    if (showNoNetwork) {
                        OnNetowrkOutline = true
                        mLlCotainer.gone()
                        mNoNetworkCotainer.visible()
                    }

                    onLoadDone()
                }

                is SysEvent.NetworkError -> {
                    if (showNoNetwork) {
                        OnNetowrkOutline = true
                        mLlCotainer.gone()
                        mNoNetworkCotainer.visible()
                    }else{
                        // The dialog is built on whichever activity ActivityManagerUtil reports as
                        // current, which may not be this one.
                        QMUIDialog.MessageDialogBuilder(ActivityManagerUtil.getInstance().currentActivity())
                            .setMessage("Internet connect lost, Please check your WiFi or cellular.")
                            .addAction("OK"){ dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    // Every branch except loading ends with onLoadDone, so the tip dialog closes
                    // whether the request succeeded or failed.
                    onLoadDone()
                }
            }
        }, true)

        if (enableTranslucent){
            setStatusBarTransparent() //透明状态栏
        }

        setStatusBarLightMode(enableLightMode)
        // A zero layout id skips the whole shell; the subclass must then set its own content view.
        if (setContentLayout() != 0) {
            initContainerView()
        }

        if (!isCustomToolBar){
            // The empty catch lets a toolbar layout without ivBackBtn pass silently.
            try {
                val view = findViewById<ImageView>(R.id.ivBackBtn)
                view.click {
                    finish()
                }
            } catch (e:java.lang.Exception){

            }
        }
        // These hooks run after the shell is inflated, so views from the content layout can
        // already be looked up.
        initView()
        initOberve()
        initListener()
    }

    /**
     *  toolbar 默认
     */
    protected open fun setToolBarLayout(): Int {
        // Overriding without calling super leaves isCustomToolBar true, so the back button is not
        // wired automatically.
        isCustomToolBar = false
        return R.layout.common_toolbar_title
    }

    /**
     * Toggles the two containers by hand without changing OnNetowrkOutline.
     */
    fun showEmptyLayout(){
        mLlCotainer.gone()
        mNoNetworkCotainer.visible()
    }

    fun hideEmptyLayout(){
        mLlCotainer.visible()
        mNoNetworkCotainer.gone()
    }

    protected open fun setEmptyLayout(): Int {
        return R.layout.common_no_network
    }

    abstract fun initListener()


    abstract fun initOberve()


    abstract fun initView()

    protected abstract fun setContentLayout(): Int

    protected open fun setTitle():String{
        return ""
    }

    protected open fun setFooterMenuLayout():Int {
        return 0
    }

    protected open fun hideToolBar(){
        binding.toolBar.gone()
        // The top padding is 25dp, converted to pixels for the device density.
        mLlCotainer?.setPadding(0,QMUIDisplayHelper.dp2px(this,25),0,0)
    }

    protected open fun showToolBar(){
        binding.toolBar.visible()
    }

    private fun initContainerView() {
        binding = CommonLayoutContainerImmersiveBinding.inflate(layoutInflater)


        mFlToolBar = binding.flToolbarContainer
        mLlCotainer = binding.llContainer
        mNoNetworkCotainer = binding.llNoNetwork



        // setToolBarLayout and setTitle are each called more than once here, so overrides should
        // return the same value every time and have no side effects beyond that.
        if (setToolBarLayout() != 0) {
            LayoutInflater.from(this).inflate(setToolBarLayout(), mFlToolBar)
            if (setTitle().isNotEmpty()){
                binding.toolBar.findViewById<TextView>(R.id.common_tv_title).text = setTitle()
            }
        }else{
            // With no toolbar layout, both the toolbar and its frame are hidden.
            binding.toolBar.gone()
            mFlToolBar.gone()
        }
        LayoutInflater.from(this).inflate(setContentLayout(), mLlCotainer)
        LayoutInflater.from(this).inflate(setEmptyLayout(), mNoNetworkCotainer)

        mFooterMenuView = binding.flFooterMenu

        if (setFooterMenuLayout() != 0) {
            LayoutInflater.from(this).inflate(setFooterMenuLayout(), mFooterMenuView)
            mFooterMenuView?.visible()
        }else{
            mFooterMenuView?.gone()
        }

        // These lookups expect the toolbar layout to contain all four ids.
        title = binding.toolBar.findViewById(R.id.common_tv_title)
        backBtn = binding.toolBar.findViewById(R.id.ivBackBtn)
        rightBtn = binding.toolBar.findViewById(R.id.common_tv_button)
        rightEdit = binding.toolBar.findViewById(R.id.tv_edit)

        // The super call bypasses any setContentView override in a subclass.
        super.setContentView(binding.root)
    }

    protected fun onLoading(){
        if (isEnableLoadDialog) showProgress()
    }

    protected fun onLoadDone(){
        if (isEnableLoadDialog) hideProgress()
    }

    /**
     * 加载框
     */
    @JvmOverloads
    open fun showProgress(tipStr :String = "Loading...",iconType : Int = QMUITipDialog.Builder.ICON_TYPE_LOADING) {
        // The dialog is created once with the first arguments; later calls only reshow it, so
        // showProgress("Saving") after showProgress() still shows "Loading...".
        if (mTipDialog == null){
            mTipDialog = QMUITipDialog.Builder(this)
                .setTipWord(tipStr)
                .setIconType(iconType)
                .create()
            mTipDialog?.setCancelable(false)
            mTipDialog?.show()
        }else if(!mTipDialog!!.isShowing){
            mTipDialog?.show()
        }
    }

    open fun hideProgress() {
        // Only dismisses, keeping the instance for the next showProgress.
        mTipDialog?.dismiss()
    }

    protected fun addFragment(containtId: Int, fragment: Fragment) {
        // The tag is the simple class name, so a second instance of the same fragment class finds
        // the first one, and that first instance is shown instead.
        val  tag = fragment.javaClass.simpleName
        try {
            var mFragment = supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
            val transaction = supportFragmentManager.beginTransaction()
            if (mFragment == null){

                val list: List<Fragment> = supportFragmentManager.fragments
                // The hide of the visible fragment and the add go into one committed transaction.
                if (list.any { it.isVisible }) {
                    // Only the first visible fragment is hidden. When none is visible, the
                    // fragment is just added.
                    for (mF in list) {
                        if (mF.isVisible) {
                            transaction.hide(mF).add(containtId, fragment,
                                tag).commit()
                            break
                        }
                    }
                }else{
                    transaction.add(containtId, fragment,
                        tag).commit()
                }
            }else{

                // An existing fragment that is already visible falls through every branch and its
                // transaction is never committed.
                if (mFragment.isHidden){
                    if (mFragment.isAdded) {
                        val list: List<Fragment> = supportFragmentManager.fragments
                        for (mF in list) {
                            if (mF.isVisible) {
                                transaction.hide(mF).show(mFragment).commit()
                                break
                            }
                        }
                        // After the loop has committed, a visible fragment existed, so this guard
                        // cannot commit the same transaction twice.
                        if (list.none { it.isVisible }) transaction.show(mFragment).commit()
                    } else {
                        transaction.add(containtId, mFragment, tag).commit()
                    }

                }
            }
        }catch (e: Exception){
            // Failures such as committing after the state is saved throw IllegalStateException,
            // which is printed and swallowed here.
            e.printStackTrace()
        }




    }

    /**
     * 隐藏键盘
     */
    protected fun hideKeyBoard(): Boolean {
        // Returns false when no InputMethodManager is available; otherwise returns the manager's
        // own result, using the window token of the content root.
        var hideSoftInputFromWindow = false
        val im =
            this.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        if (im != null) {
            hideSoftInputFromWindow =
                im.hideSoftInputFromWindow(findViewById<View>(android.R.id.content)?.windowToken, 0)
        }
        return hideSoftInputFromWindow
    }

    /**
     * Only one observer is held; registering another replaces the previous one.
     */
    private var activityResultObserver: ((requestCode:Int,resultCode:Int, data: Intent?)->Unit)? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        activityResultObserver?.let {
            it(requestCode,resultCode,data)
        }
    }

    open fun observerActivityResult(observer:(requestCode:Int,resultCode:Int, data: Intent?)->Unit){
        this.activityResultObserver = observer
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the tip dialog after super.onDestroy so it does not outlive the activity
        // window.
        hideProgress()
        ActivityManagerUtil.getInstance().finishActivity(this)
    }


    /**
     * The default requestCode of -1 makes startActivityForResult behave like a plain start with no
     * result delivered; a given bundle travels as a Bundle extra under the key "data".
     */
    fun startA(clazz: Class<*>, requestCode :Int = -1,bundle: Bundle? = null){
        val i = Intent(this, clazz)
        bundle?.let {
            i.putExtra("data",it)
        }
        startActivityForResult(i, requestCode)
    }


}
