/*
 * Streams a remote container's screen into the render view through a cast session and sends it
 * key, volume, clipboard and clarity commands. Startup takes the container from the intent and
 * shows its cached screenshot. A camera permission check then leads to a config request, whose
 * result builds the session. Failures and long idle time open one error dialog whose confirm
 * retries the connection. Restart, reset, quick-new and model changes go through the view model.
 * On success they dispose the session and start the SSE client, and a matching SSE success event
 * reconnects 3 s later.
 */
package com.ixralia.castscreen.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.cscast.infrastructure.CommandCode;
import com.android.cscast.infrastructure.signal.branch.IdentityType;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hb.common.app.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.common.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.SseBean;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapParam;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapResultBean;
import com.hb.zhiwenshouji.viewmodel.ConnectPhoneViewModel;
import com.hjq.toast.Toaster;
import com.yjz.pullstream.listener.FailCode;
import com.yjz.pullstream.listener.SocketStateType;
import com.yjz.pullstream.listener.WebRTCStateType;
import com.ixralia.castscreen.databinding.ActivityScreenCastBinding;

import org.greenrobot.eventbus.EventBus;

import app.dialog.ConnectPhoneSettingDialog;
import app.dialog.CopyConfirmDialog;
import app.dialog.FloatViewSettingDialog;
import app.dialog.PermissionTipDialog;
import app.dialog.ScreenConnectErrorDialog;

import builder.CastSessionBuilder;

import callback.ActionListener2;

import castevent.CastEvent;
import castevent.CastEventListener;
import castevent.CastReport;
import castevent.CastReportListener;

import dialog.NavigationModeDialog;
import dialog.PermissionDeniedDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import event.EventMessage;

import log.Logger;

import permission.PermissionCallback;
import permission.PermissionUtils;

import prefs.PrefsStore;

import session.CastSession;

import tools.DeviceInfoHelper;

import util.NetworkMonitor;
import util.SafeClickListener;

import utils.NetworkHelper;

/**
 * Holds the connection state that the UI callbacks, view-model observers, session listeners and
 * EventBus handler all read and write. Every one of them runs on, or posts to, the UI thread
 * before touching views.
 */
@Route(path = "/castscreen/activity/ConnectPhoneActivity")
public class ConnectPhoneActivity extends BaseMVVMActivity<ActivityScreenCastBinding, ConnectPhoneViewModel> {

    /**
     * Registered in initViews and unregistered in onDestroy. Its only effect is the delayed retry
     * in onNetworkAvailable, and that retry is gated by retryPending.
     */
    private NetworkMonitor networkMonitor;
    private CastSessionBuilder sessionBuilder;
    /**
     * Null before the first connection and after disposeSession. Every command sender checks for
     * null, so taps, keys and volume presses are silently dropped while no session exists.
     */
    private CastSession castSession;
    /**
     * Comes from the "connect_phone" intent extra and is replaced when the user switches phones.
     * Many methods return early when it is null, including queryContainerStatus, requestScreenshot
     * and showConnectDialog.
     */
    private ContainerBean currentContainer;
    /**
     * Set only by the connectConfig observer. The retry paths use it to choose between
     * reconnecting at once and restarting from the permission check.
     */
    private ConnectConfigBean connectConfig;
    /**
     * Set true by any session Failure event and cleared on the first video frame. A
     * network-available callback reconnects only while it is true.
     */
    private boolean retryPending;
    /**
     * Records which lifecycle state was last sent to the session, so setPaused is called only when
     * the state actually changes.
     */
    private boolean paused = false;
    /**
     * A new dialog is built on every float-button click. The containers observer calls
     * setPhoneList on it without a null check, so loadContainers is only requested right after the
     * dialog is created.
     */
    private ConnectPhoneSettingDialog phoneListDialog;
    /**
     * Counts Home taps toward leaving the page. Starting from 1, taps at counts 1 to 4 send HOME
     * and the tap at count 5 calls finish(). Toasts at counts 3 and 4 show 2 and then 1 taps left.
     */
    private int clickCount = 1;
    /**
     * Cached from the first containers result, so later openings of the settings dialog fill it
     * without a new request.
     */
    private List<ContainerBean> containerList;
    /**
     * Requested at most once per null state, after the first frame, and handed to each new
     * settings dialog. It stays null until that request returns.
     */
    private List<ModelBean> modelList;
    private Gson gson;
    /**
     * A 2 s countdown that restarts itself in onFinish, so it fires every 2 s until cancelled in
     * onDestroy. Each touch on the stream restarts it from 2 s.
     */
    private CountDownTimer floatViewTimer;
    /**
     * At most one error dialog is kept. showConnectDialog dismisses any showing one before
     * creating the next.
     */
    private ScreenConnectErrorDialog errorDialog;
    /**
     * Starts at 1 and changes only when the session reports a CurrentClarity event. Picking a
     * clarity in the dialog does not write it here.
     */
    private int clarity = 1;
    /**
     * Round-trip time in milliseconds, converted from the seconds value in the "rtt" stats report.
     * For example, 0.045 becomes 45.
     */
    private int rttMs;

    @Override
    public ActivityScreenCastBinding inflateBinding() {
        return ActivityScreenCastBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public ConnectPhoneViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(ConnectPhoneViewModel.class);
    }

    /**
     * Runs the startup chain: read the container, show any cached screenshot at once, then begin
     * the permission check that leads to connecting.
     */
    @Override
    public void initData() {
        // If the extra is missing this is null. Then queryContainerStatus and showConnectDialog
        // both return early, so no connection is attempted and no error dialog appears.
        currentContainer = (ContainerBean) getIntent().getSerializableExtra("connect_phone");
        loadScreenshot();
        // Only a full grant reaches queryContainerStatus. Denial or a partial grant leaves the
        // page without a connection.
        checkCameraPermission();
    }

    /**
     * Wires every view listener, the network monitor and the float-button timer, then applies the
     * saved navigation-bar mode.
     */
    @Override
    public void initViews() {
        setFullScreen();
        // Stamps the start of activity. checkServiceTimeout measures idle time from this key, and
        // touches and the error dialog's confirm refresh it.
        PrefsStore.putLong("web_rtc_service_time", System.currentTimeMillis());
        networkMonitor = new NetworkMonitor(this);
        networkMonitor.setListener(new NetworkMonitor.Listener() {
            @Override
            public void onNetworkCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                Logger.debug("screens", "onNetworkCapabilitiesChanged-------->");
            }

            @Override
            public void onNetworkAvailable(Network network, String networkId) {
                Logger.debug("screens", "onNetworkAvailable-------->" + retryPending);
                // Waits 3 s, then checks retryPending on the UI thread through the view's message
                // queue. A network that comes back while nothing has failed triggers nothing.
                binding.llNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (retryPending) {
                            checkNetworkAndConnect();
                        }
                    }
                }, 3 * 1000);
            }

            @Override
            public void onNetworkLost(Network network) {
                Logger.debug("screens", "onNetworkLost-------->");
            }
        });
        if (networkMonitor != null) {
            networkMonitor.register();
        }
        // An empty listener makes the loading overlay clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        binding.loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //返回键
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (castSession != null) {
                    castSession.sendCommand(CommandCode.BACK);
                }
            }
        });
        //home键
        binding.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts toward finishing the page. A touch on the stream sets clickCount to 0, so
                // after touching the screen the sixth Home tap is the one that exits.
                if (clickCount >= 5) {
                    finish();
                } else {
                    if (castSession != null) {
                        castSession.sendCommand(CommandCode.HOME);
                    }
                    if (clickCount >= 3) {
                        Toaster.show(getResources().getString(R.string.exit_page, 5 - clickCount));
                    }
                    // Each tap posts its own reset to 1 after 10 s, and none is cancelled. The
                    // count therefore drops back 10 s after the first tap of a burst, even if taps
                    // continue.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickCount = 1;
                        }
                    }, 10 * 1000);
                }
                // Runs on the finishing tap too, which has no effect once finish() has been
                // called.
                clickCount += 1;
            }
        });
        //菜单键
        binding.ivTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (castSession != null) {
                    castSession.sendCommand(CommandCode.TASK);
                }
            }
        });
        //返回键
        binding.ivBackSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (castSession != null) {
                    castSession.sendCommand(CommandCode.BACK);
                }
            }
        });
        //Home键
        binding.ivHomeSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same exit count as the bottom bar, but its delayed reset writes 0
                // instead of 1. After that reset, six taps are needed to reach finish().
                if (clickCount >= 5) {
                    finish();
                } else {
                    if (castSession != null) {
                        castSession.sendCommand(CommandCode.HOME);
                    }
                    if (clickCount >= 3) {
                        Toaster.show(getResources().getString(R.string.exit_page, 5 - clickCount));
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickCount = 0;
                        }
                    }, 10 * 1000);
                }
                clickCount += 1;
            }
        });
        //菜单键
        binding.ivTaskSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (castSession != null) {
                    castSession.sendCommand(CommandCode.TASK);
                }
            }
        });
        //触摸监听
        binding.flTouch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN has effects. It resets the Home count, keeps the float button
                // fully shown, and refreshes the idle timestamp.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.debug("screens", "ACTION_DOWN------>");
                        clickCount = 0;
                        // Cancel followed by start restarts the 2 s countdown. The float button
                        // stays opaque with the default image until 2 s after the last touch, when
                        // onFinish applies the saved style.
                        floatViewTimer.cancel();
                        floatViewTimer.start();
                        binding.ivFloat.setVisibility(View.VISIBLE);
                        binding.ivFloat.setImageAlpha(255);
                        binding.ivFloat.setImageResource(R.drawable.ic_castscreen_floatview);
                        PrefsStore.putLong("web_rtc_service_time", System.currentTimeMillis());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Logger.debug("screens", "ACTION_MOVE------>");
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.debug("screens", "ACTION_UP------>");
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so this listener only observes
                // touches and the normal touch handling still runs.
                return false;
            }
        });
        //点击浮标
        binding.ivFloat.setOnClickListener(new SafeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug("screens", "悬浮按钮点击--------------->" + clarity + "---" + rttMs);
                // rttMs and clarity are copied in when the dialog opens. Only rtt is pushed to the
                // dialog afterwards, through setWifiSpeed.
                phoneListDialog = new ConnectPhoneSettingDialog(ConnectPhoneActivity.this, currentContainer, rttMs, clarity,
                        modelList, new ActionListener2() {
                    @Override
                    public void onAction(int i, String item) {
                        // Action codes from ConnectPhoneSettingDialog: 2 restart, 3 reset, 4 switch
                        // phone, 5 reconnect, 6 exit, 7 navigation mode, 8–11 clarity 1–4, 12 float
                        // button, 13 send clipboard, 14 change model.
                        if (i == 2) {
                            Logger.debug("screens", "云机重启--------------->");
                            // Restart, reset, reconnect, switch and model change share one
                            // sequence: show the loading view, request a fresh screenshot, then
                            // send the request 2 s later.
                            binding.loadingView.setVisibility(View.VISIBLE);
                            requestScreenshot();
                            binding.llNavigation.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.reStartPhone(currentContainer);
                                }
                            }, 2 * 1000);
                        }
                        if (i == 3) {
                            Logger.debug("screens", "云机重置--------------->");
                            binding.loadingView.setVisibility(View.VISIBLE);
                            requestScreenshot();
                            binding.llNavigation.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewModel.reSetPhone(currentContainer);
                                }
                            }, 2 * 1000);
                        }
                        if (i == 4) {
                            // For action 4 the item is a ContainerBean as JSON. An empty alias or
                            // a null current container skips the switch, but the dialog is still
                            // dismissed.
                            ContainerBean containerBean = new Gson().fromJson(item, ContainerBean.class);
                            if (!TextUtils.isEmpty(containerBean.getCtrAlias()) && currentContainer != null) {
                                if (containerBean.getCtrAlias().equals(currentContainer.getCtrAlias())) {
                                    Toaster.show(getResources().getString(R.string.castscreen_phone_connected));
                                } else {
                                    // Replacing currentContainer first means the config load, the
                                    // screenshot and the new session all target the chosen
                                    // container. startConnection disposes the old session before
                                    // building the new one.
                                    currentContainer = containerBean;
                                    binding.loadingView.setVisibility(View.VISIBLE);
                                    requestScreenshot();
                                    binding.llNavigation.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            queryContainerStatus();
                                        }
                                    }, 2 * 1000);
                                }
                            }
                            if (phoneListDialog != null) {
                                phoneListDialog.dismiss();
                            }
                        }
                        if (i == 5) {
                            binding.loadingView.setVisibility(View.VISIBLE);
                            requestScreenshot();
                            binding.llNavigation.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reconnect reloads the config instead of reusing
                                    // connectConfig, so the new session gets whatever the server
                                    // returns now, through the connectConfig observer.
                                    queryContainerStatus();
                                }
                            }, 2 * 1000);
                        }
                        if (i == 6) {
                            finish();
                        }
                        if (i == 7) {
                            new NavigationModeDialog(ConnectPhoneActivity.this, new ActionListener2() {
                                @Override
                                public void onAction(int i, String item) {
                                    showNavigationMode(i);
                                }
                            }).show();
                        }
                        if (i == 8) {
                            // Only the session's clarity changes here. The clarity field updates
                            // when the session answers with a CurrentClarity event.
                            if (castSession != null) {
                                castSession.setClarity(1);
                            }
                        }
                        if (i == 9) {
                            if (castSession != null) {
                                castSession.setClarity(2);
                            }
                        }
                        if (i == 10) {
                            if (castSession != null) {
                                castSession.setClarity(3);
                            }
                        }
                        if (i == 11) {
                            if (castSession != null) {
                                castSession.setClarity(4);
                            }
                        }
                        if (i == 12) {
                            new FloatViewSettingDialog(ConnectPhoneActivity.this).show();
                        }
                        if (i == 13) {
                            if (castSession != null) {
                                // The toast appears only when a session exists, so a copy made
                                // without a session gives no feedback.
                                castSession.sendClipboardText(item);
                                Toaster.show(getResources().getString(R.string.copy_tip));
                            }
                        }
                        if (i == 14) {
                            binding.loadingView.setVisibility(View.VISIBLE);
                            requestScreenshot();
                            binding.llNavigation.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // For action 14 the item string is passed as the chosen model
                                    // for the current container.
                                    viewModel.reSetModel(currentContainer, item);
                                }
                            }, 2 * 1000);
                        }
                    }

                    @Override
                    public void onActionChecked(int i, String item, boolean keepProxy) {
                        // Option 1 is the only checked action handled. Any other code is ignored.
                        if (i == 1) {
                            Logger.debug("screens", "一键新机--------------->");
                            binding.loadingView.setVisibility(View.VISIBLE);
                            requestScreenshot();
                            binding.llNavigation.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // For option 1, item and keepProxy are passed unchanged to
                                    // quickNew.
                                    viewModel.quickNew(currentContainer, item, keepProxy);
                                }
                            }, 2 * 1000);
                        }
                    }
                });
                phoneListDialog.show();
                // The dialog is shown first and filled afterwards, either at once from the cache
                // or later by the containers observer when the load returns.
                if (containerList == null) {
                    viewModel.loadContainers();
                } else {
                    phoneListDialog.setPhoneList(containerList);
                }
            }
        }));
        // Defaults to mode 2, the bottom navigation bar, when nothing is saved.
        showNavigationMode(PrefsStore.getInt("navigation_keys_type", 2));
        floatViewTimer = new CountDownTimer(2 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Restarting before doing the work makes the timer repeat every 2 s for the life
                // of the activity. onTick is intentionally empty.
                floatViewTimer.start();
                int alpha = PrefsStore.getInt("float_view_alpha", 255);
                // Hide value 1 shows the default image, 2 shows the left image and 3 hides the
                // button. Any other value keeps its current visibility and applies only the alpha.
                int hide = PrefsStore.getInt("float_view_hide", 1);
                binding.ivFloat.setImageAlpha(alpha);
                if (hide == 1) {
                    binding.ivFloat.setVisibility(View.VISIBLE);
                    binding.ivFloat.setImageResource(R.drawable.ic_castscreen_floatview);
                }
                if (hide == 2) {
                    binding.ivFloat.setVisibility(View.VISIBLE);
                    binding.ivFloat.setImageResource(R.drawable.ic_castscreen_floatview_left);
                }
                if (hide == 3) {
                    binding.ivFloat.setVisibility(View.GONE);
                }
                // The idle-time check piggybacks on this 2 s tick.
                checkServiceTimeout();
            }
        }.start();
    }

    /**
     * Connects each view-model result to the page. A config starts the session; operation results
     * either hand over to the SSE reconnect or undo the loading state; screenshot results update
     * the placeholder image.
     */
    @Override
    public void observeViewModel() {
        viewModel.connectConfig.observe(this, new Observer<ConnectConfigBean>() {
            @Override
            public void onChanged(ConnectConfigBean connectConfigBean) {
                // Every new config starts a fresh session, and startConnection disposes any
                // existing one first.
                connectConfig = connectConfigBean;
                startConnection();
            }
        });
        viewModel.connectConfigError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // The message text is ignored; the user always sees the generic connection-failure
                // tip.
                showConnectDialog(getResources().getString(R.string.castscreen_connect_fail_tip));
            }
        });
        // 获取手机列表
        viewModel.containers.observe(this, new Observer<List<ContainerBean>>() {
            @Override
            public void onChanged(List<ContainerBean> data) {
                containerList = data;
                // Also caches the list, so later openings of the settings dialog skip the request.
                phoneListDialog.setPhoneList(data);
            }
        });
        //云机重启
        viewModel.restartResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> data) {
                Logger.debug("screens", "投屏页-云机重启--------------->");
                // Only the first result entry is read. On success the loading view stays up until
                // the SSE success event triggers a reconnect and its first frame hides it. On
                // failure or an empty list the loading view and screenshot are hidden.
                if (data != null && data.size() > 0) {
                    PhoneReStartBean phoneReStartBean = data.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        saveSseTask(phoneReStartBean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_restart", phoneReStartBean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_restart_fail));
                        binding.loadingView.setVisibility(View.GONE);
                        binding.ivScreenshot.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_restart_fail));
                    binding.loadingView.setVisibility(View.GONE);
                    binding.ivScreenshot.setVisibility(View.GONE);
                }

            }
        });
        //云机重置
        viewModel.resetPhoneResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> data) {
                Logger.debug("screens", "投屏页-云机重置--------------->");
                // Uses the same success and failure handling as restart, with its own event type
                // and failure text.
                if (data != null && data.size() > 0) {
                    PhoneReStartBean phoneReStartBean = data.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        saveSseTask(phoneReStartBean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_reset", phoneReStartBean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_reset_fail));
                        binding.loadingView.setVisibility(View.GONE);
                        binding.ivScreenshot.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_reset_fail));
                    binding.loadingView.setVisibility(View.GONE);
                    binding.ivScreenshot.setVisibility(View.GONE);
                }

            }
        });
        //一键新机
        viewModel.quickNewResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> data) {
                Logger.debug("screens", "投屏页-一键新机--------------->");
                // Uses the same success and failure handling as restart. The event type
                // "phone_quicknew" is posted for the affected alias.
                if (data != null && data.size() > 0) {
                    PhoneReStartBean phoneReStartBean = data.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        saveSseTask(phoneReStartBean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_quicknew", phoneReStartBean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_one_key_newphone_fail));
                        binding.loadingView.setVisibility(View.GONE);
                        binding.ivScreenshot.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_one_key_newphone_fail));
                    binding.loadingView.setVisibility(View.GONE);
                    binding.ivScreenshot.setVisibility(View.GONE);
                }

            }
        });
        //更换机型
        viewModel.resetModelResult.observe(this, new Observer<List<PhoneReStartBean>>() {
            @Override
            public void onChanged(List<PhoneReStartBean> data) {
                Logger.debug("screens", "更换机型--------------->");
                // Uses the same success and failure handling as restart, posting
                // "phone_reset_model" on success.
                if (data != null && data.size() > 0) {
                    PhoneReStartBean phoneReStartBean = data.get(0);
                    if (phoneReStartBean != null && phoneReStartBean.isSuccess()) {
                        saveSseTask(phoneReStartBean.getCtrAlias());
                        EventBus.getDefault().post(new EventMessage("phone_reset_model", phoneReStartBean.getCtrAlias()));
                    } else {
                        Toaster.show(getResources().getString(R.string.phone_reset_model_Fail));
                        binding.loadingView.setVisibility(View.GONE);
                        binding.ivScreenshot.setVisibility(View.GONE);
                    }
                } else {
                    Toaster.show(getResources().getString(R.string.phone_reset_model_Fail));
                    binding.loadingView.setVisibility(View.GONE);
                    binding.ivScreenshot.setVisibility(View.GONE);
                }

            }
        });
        //获取机型
        viewModel.models.observe(this, new Observer<List<ModelBean>>() {
            @Override
            public void onChanged(List<ModelBean> data) {
                Logger.debug("screens", "getModelLiveData--------------->");
                // A null result leaves modelList null, so the next first frame requests the models
                // again.
                modelList = data;
            }
        });
        viewModel.screenCap.observe(this, new Observer<ScreenCapBean>() {
            @Override
            public void onChanged(ScreenCapBean data) {
                Logger.debug("screens", "getScreenCapLiveData--------------->");
                applyScreenCap(data);
            }
        });
        viewModel.screenCapError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errMsg) {
                Logger.debug("screens", "getScreenCapLiveData--------------->");
                // Passing null makes applyScreenCap fall back to the screenshot already stored on
                // the container.
                applyScreenCap(null);
            }
        });
    }

    /**
     * On denial it shows a dialog whose retry runs this method again and whose cancel closes the
     * page. On a partial grant it only shows a toast. On a full grant it shows loading and
     * requests the connection config.
     */
    private void requestCameraPermission() {
        PermissionUtils.request(this)
                .permission(Manifest.permission.CAMERA)
                .callback(new PermissionCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> deniedList, boolean never) {
                        Logger.debug("screens", "权限申请-onDenied-------------->" + never);
                        new PermissionDeniedDialog(ConnectPhoneActivity.this, new PermissionDeniedDialog.OnActionListener() {
                            @Override
                            public void onRetry() {
                                requestCameraPermission();
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        }).show();
                    }

                    @Override
                    public void onGranted(@NonNull List<String> grantedList, boolean allGranted) {
                        Logger.debug("screens", "权限申请-onGranted-------------->" + allGranted);
                        if (!allGranted) {
                            Toaster.show(getResources().getString(R.string.castscreen_please_manually_grant_permission));
                            Logger.debug("screens", "权限申请-未通过-------------->");
                            // 部分权限未正常授予
                        } else {
                            Logger.debug("screens", "权限申请-通过-------------->");
                            binding.loadingView.setVisibility(View.VISIBLE);
                            queryContainerStatus();
                        }
                    }
                });

    }

    /**
     * For one manufacturer string, it shows an explanation dialog first when the camera permission
     * is not yet held. Cancelling that dialog shows the connection-failure dialog. When the
     * permission is held, or on any other manufacturer, it requests directly.
     */
    private void checkCameraPermission() {
        String brand = DeviceInfoHelper.getManufacturer(this);
        if (brand.equals("huawei")) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                requestCameraPermission();
            } else {
                String title = getResources().getString(R.string.camera_apply_permission);
                String content = getResources().getString(R.string.connect_phone_apply_permission_tip);
                new PermissionTipDialog(this, title, content, new PermissionTipDialog.PermissionTipListener() {
                    @Override
                    public void onConfirm() {
                        requestCameraPermission();
                    }

                    @Override
                    public void cancel() {
                        showConnectFailure();
                    }
                }).show();
            }
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Backs the error dialog's confirm button. A quick availability check comes first, then the
     * asynchronous check whose callback result is handled on the UI thread. Both negative outcomes
     * reopen the error dialog with the network tip.
     */
    private void retryConnection() {
        if (NetworkHelper.isNetworkAvailable(this)) {
            NetworkHelper.checkNetwork(this, new NetworkHelper.NetworkCallback() {
                @Override
                public void onResult(boolean isAvailable) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAvailable) {
                                // The outer runnable already runs on the UI thread, so this inner
                                // runOnUiThread executes immediately.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (connectConfig != null) {
                                            startConnection();
                                        } else {
                                            checkCameraPermission();
                                        }
                                    }
                                });
                            } else {
                                String errorTip = getResources().getString(R.string.castscreen_connect_error_tip_one);
                                showConnectDialog(errorTip);
                            }
                        }
                    });
                }
            });
        } else {
            String errorTip = getResources().getString(R.string.castscreen_connect_error_tip_one);
            showConnectDialog(errorTip);
        }
    }

    /**
     * The silent version of retryConnection, used by the network-available callback and by
     * Reconnect events. On success it closes any error dialog and reconnects. On failure it does
     * nothing.
     */
    private void checkNetworkAndConnect() {
        if (NetworkHelper.isNetworkAvailable(this)) {
            NetworkHelper.checkNetwork(this, new NetworkHelper.NetworkCallback() {
                @Override
                public void onResult(boolean isAvailable) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAvailable) {
                                if (errorDialog != null) {
                                    errorDialog.dismiss();
                                }
                                if (connectConfig != null) {
                                    startConnection();
                                } else {
                                    checkCameraPermission();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Opens the idle error dialog once more than 1800000 ms, which is 30 minutes, have passed
     * since the last stamp. A missing key defaults to now, giving 0 elapsed. The dialog is not
     * reopened while one is already showing.
     */
    private void checkServiceTimeout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long start = PrefsStore.getLong("web_rtc_service_time", System.currentTimeMillis());
                if (System.currentTimeMillis() - start > 1800000) {
                    if (errorDialog == null || !errorDialog.isShowing()) {
                        // 弹出提示
                        String errorTip = getResources().getString(R.string.castscreen_connect_error_tip_two);
                        showConnectDialog(errorTip);
                    }
                }
            }
        });
    }

    /**
     * The only entry point for loading the connection config. Its result reaches startConnection
     * through the connectConfig observer.
     */
    private void queryContainerStatus() {
        if (currentContainer != null) {
            viewModel.loadConnectConfig(currentContainer);
        }
    }

    private void requestScreenshot() {
        if (currentContainer != null) {
            // Requests the screenshot of the current container only, using that container's own
            // service URL and sign. The result comes back through the screenCap observers.
            List<ScreenCapParam> params = new ArrayList<>();
            final ScreenCapParam param = new ScreenCapParam();
            param.setDest(currentContainer.getDest());
            param.setCtr_id(currentContainer.getCtrId());
            params.add(param);
            viewModel.loadScreenCap(currentContainer.getScreenshotServiceUrl(), currentContainer.getFpSign(), params);
        }
    }

    /**
     * Shows the first result whose container id matches the current one and whose screen is
     * non-null, and stores that screen on the container for later fallbacks. A non-empty result
     * with no match changes nothing. A null or empty result falls back to the stored screen.
     */
    private void applyScreenCap(final ScreenCapBean screenCapBean) {
        if (screenCapBean != null && screenCapBean.getResult() != null && screenCapBean.getResult().size() > 0) {
            for (final ScreenCapResultBean resultBean : screenCapBean.getResult()) {
                if (currentContainer != null && !TextUtils.isEmpty(currentContainer.getCtrId()) && currentContainer.getCtrId().equals(resultBean.getCtr_id())) {
                    if (resultBean.getScreen() != null) {
                        currentContainer.setScreen(resultBean.getScreen());
                        binding.ivScreenshot.setVisibility(View.VISIBLE);
                        Glide.with(this).load(resultBean.getScreen()).into(binding.ivScreenshot);
                        break;
                    }
                }
            }
        } else {
            if (currentContainer != null && !TextUtils.isEmpty(currentContainer.getScreen())) {
                binding.ivScreenshot.setVisibility(View.VISIBLE);
                Glide.with(this).load(currentContainer.getScreen()).into(binding.ivScreenshot);
            }
        }
    }

    /**
     * Shows the screenshot already stored on the container, without any request. It does nothing
     * when no container or no stored screen exists.
     */
    private void loadScreenshot() {
        if (currentContainer != null && !TextUtils.isEmpty(currentContainer.getScreen())) {
            binding.ivScreenshot.setVisibility(View.VISIBLE);
            Glide.with(this).load(currentContainer.getScreen()).into(binding.ivScreenshot);
        }
    }

    /**
     * Needs both currentContainer and connectConfig, and silently does nothing otherwise. Each
     * call replaces the session with a new one from the reused builder. The builder is released
     * only in onDestroy.
     */
    private void startConnection() {
        if (currentContainer != null && connectConfig != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            // The old session is disposed before the new one is built, so two sessions never run
            // at once.
            disposeSession();
            if (sessionBuilder == null) {
                sessionBuilder = new CastSessionBuilder();
            }
            // Every setter runs on each call, so a reused builder always carries the current
            // container id and the newest config.
            sessionBuilder
                    .setCtrId(currentContainer.getCtrId())
                    .setSignalServerUrl(connectConfig.getSignalServerUrl())
                    .setHostTurn(connectConfig.getHostTurn())
                    .setSpareTurn(connectConfig.getSpareTurn())
                    .setToken(connectConfig.getToken())
                    .setIdentityType(IdentityType.Android);
            castSession = sessionBuilder.build(ConnectPhoneActivity.this);
            // Handlers that touch views, dialogs or retryPending post to the UI thread with
            // runOnUiThread. The socket and WebRTC handlers do their own posting where needed.
            castSession.setEventListener(new CastEventListener() {
                @Override
                public void onEvent(@NonNull CastEvent event) {
                    if (event instanceof CastEvent.OnSocketStateChanged) {
                        CastEvent.OnSocketStateChanged onSocketStateChanged = (CastEvent.OnSocketStateChanged) event;
                        onSocketStateChanged(onSocketStateChanged.getState());
                        Logger.debug("screens", "OnSocketStateChanged--------->" + onSocketStateChanged.getState().getDescription());
                    }
                    if (event instanceof CastEvent.OnWebRTCStateChanged) {
                        CastEvent.OnWebRTCStateChanged onWebRTCStateChanged = (CastEvent.OnWebRTCStateChanged) event;
                        onWebRtcStateChanged(onWebRTCStateChanged.getState());
                        Logger.debug("screens", "OnWebRTCStateChanged--------->" + onWebRTCStateChanged.getState().getDescription());
                    }
                    if (event instanceof CastEvent.Failure) {
                        CastEvent.Failure failure = (CastEvent.Failure) event;
                        Logger.debug("screens", "Failure--------->" + failure.getCode() + "---" + failure.getMessage());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("screens", "处理所有失败的回调------->" + failure.getCode());
                                // Arms the network-available retry, which stays armed until a
                                // first frame arrives.
                                retryPending = true;
                                // A kick-out failure shows its own tip. Every other failure code
                                // shares the generic tip.
                                if (failure.getCode() == FailCode.KICK_OUT) {
                                    String errorTip = getResources().getString(R.string.castscreen_kickout_room_tip);
                                    showConnectDialog(errorTip);
                                } else {
                                    String errorTip = getResources().getString(R.string.castscreen_connect_fail_tip);
                                    showConnectDialog(errorTip);
                                }
                            }
                        });
                    }
                    if (event instanceof CastEvent.Reconnect) {
                        CastEvent.Reconnect reconnectState = (CastEvent.Reconnect) event;
                        Logger.debug("aaaaaa", "处理重连状态变化--------->" + reconnectState);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A fresh screenshot is requested before the network check, so the
                                // placeholder updates even when the network check fails and no
                                // reconnect follows.
                                requestScreenshot();
                                checkNetworkAndConnect();
                            }
                        });
                    }
                    if (event instanceof CastEvent.OnIceStateChanged) {
                        CastEvent.OnIceStateChanged onIceStateChanged = (CastEvent.OnIceStateChanged) event;
                        Logger.debug("screens", "OnIceStateChanged--------->" + onIceStateChanged.getState());
                    }
                    if (event instanceof CastEvent.OnConnectionChange) {
                        CastEvent.OnConnectionChange onConnectionChange = (CastEvent.OnConnectionChange) event;
                        Logger.debug("screens", "OnConnectionChange--------->" + onConnectionChange.getState());
                    }
                    if (event instanceof CastEvent.ConnectSuccess) {
                        CastEvent.ConnectSuccess connectSuccess = (CastEvent.ConnectSuccess) event;
                        Logger.debug("screens", "ConnectSuccess--------->" + connectSuccess.getData());
                    }
                    if (event instanceof CastEvent.CurrentClarity) {
                        CastEvent.CurrentClarity currentClarity = (CastEvent.CurrentClarity) event;
                        Logger.debug("screens", "CurrentClarity--------->" + currentClarity.getClarity());
                        clarity = currentClarity.getClarity();
                    }
                    if (event instanceof CastEvent.RemoteClipboard) {
                        CastEvent.RemoteClipboard remoteClipboard = (CastEvent.RemoteClipboard) event;
                        Logger.debug("screens", "云机剪切板内容回传--------->" + remoteClipboard.getContent());
                    }
                }
            });
            castSession.setReportListener(new CastReportListener() {
                @Override
                public void onReport(@NonNull CastReport report) {
                    if (report instanceof CastReport.OnCandidateTypeReport) {
                        CastReport.OnCandidateTypeReport onCandidateType = (CastReport.OnCandidateTypeReport) report;
                        Logger.debug("screens", "OnCandidateTypeReport--------->" + onCandidateType.getType().getDescription());
                    }
                    if (report instanceof CastReport.OnStatsReport) {
                        CastReport.OnStatsReport statsReport = (CastReport.OnStatsReport) report;
                        switch (statsReport.getName()) {
                            case "loss_rate":
                                break;
                            case "jitter":
                                break;
                            case "rtt":
                                // The stats value is in seconds and is scaled to whole
                                // milliseconds by truncation. For example, "0.1234" gives 123.
                                float rtt = Float.parseFloat(statsReport.getValue().toString());
                                rttMs = (int) (rtt * 1000);
                                // The dialog is only updated while it is showing, and the update
                                // is posted to the UI thread.
                                if (phoneListDialog != null && phoneListDialog.isShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            phoneListDialog.setWifiSpeed(rttMs);
                                        }
                                    });
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            // The render view is attached after both listeners are set.
            castSession.attachRenderView(binding.renderView);
        }
    }

    private void onSocketStateChanged(SocketStateType socketState) {
        // No socket state needs handling on this page
        switch (socketState) {
            default:
                break;
        }
    }

    /**
     * Only FIRST_FRAME changes state. ENTER_ROOM and CLOUD_NOT_AVAILABLE are logged, and any other
     * state falls through with no effect.
     */
    private void onWebRtcStateChanged(WebRTCStateType state) {
        switch (state) {
            case FIRST_FRAME:
                Logger.debug("screens", "第一帧-------------->");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.debug("screens", "onNetworkAvailable-5------->");
                        // Clearing retryPending stops later network-available callbacks from
                        // reconnecting a working stream.
                        retryPending = false;
                        hideLoadingViews();
                        // Models are requested only while modelList is null and a container
                        // exists.
                        if (modelList == null) {
                            if (currentContainer != null) {
                                viewModel.loadModel(currentContainer.getCtrId());
                            }
                        }
                    }
                });
                break;
            case ENTER_ROOM:
                Logger.debug("screens", "成功进入房间回调-------------->");
                break;
            case CLOUD_NOT_AVAILABLE:
                Logger.debug("screens", "当前云机不可用-------------->");
                break;
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. Only a confirm writes the
     * content to the local clipboard, under the label "label".
     */
    public void showCopyDialog(String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CopyConfirmDialog(ConnectPhoneActivity.this, new CopyConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("label", content);
                        cm.setPrimaryClip(mClipData);
                    }
                }).show();
            }
        });
    }

    /**
     * Adds the container alias to the stored "sse_task" set, where a duplicate alias leaves it
     * unchanged. It then disposes the current session and connects the SSE client; onEventMessage
     * reconnects once a matching success arrives.
     */
    private void saveSseTask(String ctrAlias) {
        Set<String> sseTask = PrefsStore.getStringSet("sse_task", null);
        if (sseTask == null) {
            sseTask = new HashSet<>();
        }
        sseTask.add(ctrAlias);
        PrefsStore.putStringSet("sse_task", sseTask);
        disposeSession();
        CommonApplication.sseClient.connect();
    }

    //处理连接失败
    public void showConnectFailure() {
        Logger.debug("screens", "connectFail------------>");
        String errorTip = getResources().getString(R.string.castscreen_connect_fail_tip);
        showConnectDialog(errorTip);
    }

    /**
     * Hides the loading view, shows the cached screenshot and asks for a fresh one, then opens a
     * new error dialog. Confirm restamps the idle time and retries; cancel closes the page.
     */
    private void showConnectDialog(String errorTip) {
        if (currentContainer == null) return;
        if (isFinishing() || isDestroyed()) return;
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        loadScreenshot();
        requestScreenshot();
        binding.loadingView.setVisibility(View.GONE);
        errorDialog = new ScreenConnectErrorDialog(this, errorTip, new ScreenConnectErrorDialog.ConnectErrorListener() {
            @Override
            public void onConfirm() {
                PrefsStore.putLong("web_rtc_service_time", System.currentTimeMillis());
                binding.loadingView.setVisibility(View.VISIBLE);
                retryConnection();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        errorDialog.show();
        // The failed session is disposed 2 s after the dialog appears, unless a retry has replaced
        // it by then.
        final CastSession failedSession = castSession;
        binding.llNavigation.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The comparison is by identity. If startConnection has already replaced the
                // session, this delayed dispose leaves the new session alone.
                if (castSession == failedSession) {
                    disposeSession();
                }
            }
        }, 2 * 1000);
    }

    /**
     * Safe to call repeatedly, because the field is cleared after dispose and a later call then
     * does nothing.
     */
    private void disposeSession() {
        if (castSession != null) {
            castSession.dispose();
            castSession = null;
        }
    }

    /**
     * The screenshot is only a placeholder while connecting, so both it and the loading view are
     * hidden once video arrives.
     */
    private void hideLoadingViews() {
        binding.ivScreenshot.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);

    }

    /**
     * Mode 1 hides both bars, 2 shows the bottom bar and 3 shows the side bar. Any other value
     * leaves both bars unchanged.
     */
    private void showNavigationMode(int type) {
        if (type == 1) {
            binding.llNavigation.setVisibility(View.GONE);
            binding.llNavigationSide.setVisibility(View.GONE);
        }
        if (type == 2) {
            binding.llNavigation.setVisibility(View.VISIBLE);
            binding.llNavigationSide.setVisibility(View.GONE);
        }
        if (type == 3) {
            binding.llNavigation.setVisibility(View.GONE);
            binding.llNavigationSide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Volume up and down are sent to the remote device and return false without calling super.
     * Every other key keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                sendVolumeDown();
                return false;
            case KeyEvent.KEYCODE_VOLUME_UP:
                sendVolumeUp();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void sendVolumeDown() {
        if (castSession != null) {
            castSession.sendCommand(CommandCode.VOICE_DOWN);
        }
    }

    private void sendVolumeUp() {
        if (castSession != null) {
            castSession.sendCommand(CommandCode.VOICE_ADD);
        }
    }

    /**
     * Resumes the session only after a recorded pause. If the session was created after onPause,
     * it was never paused and gets no call here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            if (castSession != null) {
                castSession.setPaused(false);
            }
            paused = false;
        }
    }

    /**
     * The flag is set even when no session exists, so the next onResume clears it without a
     * session call.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!paused) {
            if (castSession != null) {
                castSession.setPaused(true);
            }
            paused = true;
        }
    }

    /**
     * Cancelling the timer here is what stops its self-restart loop. The session is disposed last,
     * after the builder release and the dialog dismissals.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkMonitor != null) {
            networkMonitor.unregister();
        }
        if (sessionBuilder != null) {
            sessionBuilder.release();
        }
        if (phoneListDialog != null) {
            phoneListDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (floatViewTimer != null) {
            floatViewTimer.cancel();
        }
        disposeSession();
    }

    /**
     * Handles the SSE client events relayed over EventBus. Only a received event can reconnect; an
     * error shows the failure dialog and other types are only logged.
     */
    @Override
    public void onEventMessage(EventMessage event) {
        super.onEventMessage(event);
        String type = event.getType();
        switch (type) {
            case "sse_on_open":
                Logger.debug("screens", "sse-投屏页-连接成功------------>");
                break;
            case "sse_on_event_received":
                Object data = event.getData();
                String msg = data.toString();
                Logger.debug("screens", "sse-投屏页-数据传送------------>" + msg);
                // The reconnect waits 3 s and happens only when the parsed event is successful and
                // its alias equals the current container's. Events for other containers, or an
                // empty message, are ignored.
                binding.llNavigation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(msg)) {
                            if (gson == null) {
                                gson = new Gson();
                            }
                            SseBean sseBean = gson.fromJson(msg, SseBean.class);
                            if (sseBean != null && currentContainer != null && !TextUtils.isEmpty(currentContainer.getCtrAlias()) && currentContainer.getCtrAlias().equals(sseBean.getCtrAlias()) && sseBean.isSuccess()) {
                                Logger.debug("screens", "sse-投屏页-开始重新连接投屏------------>");
                                startConnection();
                            }
                        }
                    }
                }, 3 * 1000);
                break;
            case "sse_on_error":
                Logger.debug("screens", "sse-投屏页-连接失败------------>");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread because the error dialog touches views.
                        showConnectFailure();
                    }
                });
                break;
            case "sse_on_closed":
                Logger.debug("screens", "sse-投屏页-连接关闭-------------->");
                break;
        }
    }
}
